/*
 * Shows a filterable list of sources and lets the user follow, block or allow each one. The view
 * model's state feeds UiStateContent. Its loaded items are narrowed to SourceItem rows that match
 * a filter held only in this composition. The chips change that filter, and each row's star and
 * block buttons call handlers built on the same view model. The first load starts only while the
 * view model still reports its loading state. A source's shown state comes from its flags, and
 * blocked outranks followed.
 */
package com.ralvolia.news.core.ui.compose.browse

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.article.model.Source2
import app.resources.StringIds
import com.ralvolia.core.ui.state.LoadingState
import io.fentevan.domain.model.SourceState
import io.fentevan.ui.components.PaginatedLazyColumn
import io.fentevan.ui.components.UiStateContent
import model.SourceItem
import model.toSource2
import org.koin.androidx.compose.koinViewModel

/**
 * The sources found in recent articles with the user's choice for each: a filter (all, allowed,
 * blocked, followed) above one row per source. A tap on a source opens it; its star follows or
 * unfollows it and its block button blocks or allows it.
 */
@Composable
fun BrowseSourcesContent(
    modifier: Modifier,
    onSourceClick: (Source2) -> Unit,
    viewModel: BrowseSourcesViewModel? = null,
) {
    // A view model passed in is used as given; otherwise Koin resolves one.
    val sourcesViewModel = viewModel ?: koinViewModel()
    val state by sourcesViewModel.state.collectAsStateWithLifecycle()
    // The filter starts at ALL and lives only in remember, so it is not kept when the screen is
    // recreated.
    val filterState = remember { mutableStateOf(SourceFilter.ALL) }
    val onFilter = remember(filterState) { SourceFilterUpdater(filterState) }
    // Each handler is remembered per view model, so a different view model gets new handlers. The
    // integer picks the action, and the toggles below use 0 to block, 1 to allow and 2 to follow.
    val onBlock = remember(sourcesViewModel) { SourceActionHandler(sourcesViewModel, 0) }
    val onAllow = remember(sourcesViewModel) { SourceActionHandler(sourcesViewModel, 1) }
    val onFollow = remember(sourcesViewModel) { SourceActionHandler(sourcesViewModel, 2) }
    // This is keyed on the view model and loads only while the state is still LoadingState. A
    // return to composition with data already loaded therefore does not reload.
    LaunchedEffect(sourcesViewModel) {
        if (sourcesViewModel.state.value is LoadingState) sourcesViewModel.loadFirstPage(SourcesRequest())
    }
    Column(modifier.fillMaxSize()) {
        // Reading filterState.value here recomposes the chips and the list whenever the filter
        // changes.
        FilterChips(filterState.value, onFilter)
        // The weight gives the list all height left below the chips, and retry asks again for the
        // first page. A filter with no state keeps every source. Any other filter keeps only
        // sources whose derived state equals it, so a source both blocked and followed appears
        // under BLOCKED, not FOLLOWED.
        UiStateContent(state, Modifier.weight(1f), onRetry = { sourcesViewModel.loadFirstPage(SourcesRequest()) }) { items ->
            val sources = items.filterIsInstance<SourceItem>()
                .filter { filterState.value.state == null || it.state == filterState.value.state }
            PaginatedLazyColumn(Modifier.fillMaxSize(), sourcesViewModel) {
                for (source in sources) {
                    // The source id is the item key, so ids must be unique within the list, since
                    // lazy lists reject duplicate keys.
                    item(key = source.sourceId) {
                        // Both buttons toggle. Tapping the star on a followed source allows it,
                        // which drops the follow, and tapping block on a blocked source also
                        // allows it.
                        SourceRow(
                            source,
                            onClick = { onSourceClick(source.toSource2()) },
                            onFollow = { if (source.isFollowed) onAllow(source) else onFollow(source) },
                            onBlock = { if (source.isBlocked) onAllow(source) else onBlock(source) },
                        )
                    }
                }
            }
        }
    }
}

/** The state a source's flags give it: blocked wins, then followed, else allowed. */
internal val SourceItem.state: SourceState
    get() = when {
        // Blocked is checked first, so it wins over followed.
        isBlocked -> SourceState.BLOCKED
        isFollowed -> SourceState.FOLLOWED
        else -> SourceState.ALLOWED
    }

/**
 * The when must cover every entry, so a new SourceFilter entry needs a chip label here before the
 * code compiles.
 */
private val SourceFilter.label: Int
    get() = when (this) {
        SourceFilter.ALL -> StringIds.news_source_filter_all
        SourceFilter.ALLOWED -> StringIds.news_source_filter_allowed
        SourceFilter.BLOCKED -> StringIds.news_source_filter_blocked
        SourceFilter.FOLLOWED -> StringIds.news_source_filter_followed
    }

@Composable
private fun SourceRow(source: SourceItem, onClick: () -> Unit, onFollow: () -> Unit, onBlock: () -> Unit) {
    // A tap anywhere on the row outside the two icon buttons runs onClick, because the buttons
    // handle their own taps.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(start = 16.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the name the width the buttons leave. A long name stays on one line and
        // ends in an ellipsis.
        Text(
            source.sourceName,
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyLarge,
        )
        // The star is filled and tinted primary only while the source is followed.
        IconButton(onClick = onFollow) {
            Icon(
                if (source.isFollowed) Icons.Filled.Star else Icons.Outlined.StarBorder,
                contentDescription = stringResource(StringIds.news_source_filter_followed),
                tint = if (source.isFollowed) MaterialTheme.colorScheme.primary else LocalContentColor.current,
            )
        }
        // The block glyph never changes: only its tint shows the state, error when blocked and
        // outlineVariant otherwise.
        IconButton(onClick = onBlock) {
            Icon(
                Icons.Filled.Block,
                contentDescription = stringResource(StringIds.news_source_filter_blocked),
                tint = if (source.isBlocked) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.outlineVariant,
            )
        }
    }
}

/** The row of source filter chips; [filter] is selected, a tap hands its filter to [onFilterChange]. */
@Composable
internal fun FilterChips(filter: SourceFilter, onFilterChange: (SourceFilter) -> Unit) {
    // Horizontal scrolling keeps chips reachable when they are wider than the screen.
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // There is one chip per entry, in declaration order, and only the entry equal to the
        // current filter is selected.
        for (entry in SourceFilter.entries) {
            FilterChip(
                selected = filter == entry,
                onClick = { onFilterChange(entry) },
                label = { Text(stringResource(entry.label)) },
            )
        }
    }
}
