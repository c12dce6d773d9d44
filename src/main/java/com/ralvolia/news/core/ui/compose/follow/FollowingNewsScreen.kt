package com.ralvolia.news.core.ui.compose.follow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Newspaper
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.article.model.Source2
import app.resources.StringIds
import com.ralvolia.news.core.ui.compose.util.rememberArticleCallbacks
import io.fentevan.ui.components.PaginatedLazyColumn
import io.fentevan.ui.components.UiStateContent
import org.koin.androidx.compose.koinViewModel
import velreno.VelreNo

/**
 * The following screen: a bar leading to the saved articles, the sources to browse and the saved
 * locations, above the sections of [viewModel]'s state (the first saved articles, the followed
 * sources and the saved locations). Removing a source or a location offers an undo snackbar.
 */
@Composable
fun FollowingNewsScreen(
    modifier: Modifier,
    snackbarHostState: SnackbarHostState,
    onArticlesClick: () -> Unit,
    onSourcesClick: () -> Unit,
    onLocationsClick: () -> Unit,
    onSourceClick: (Source2, String) -> Unit,
    onLocationClick: (VelreNo) -> Unit,
    viewModel: FollowingNewsViewModel = koinViewModel(),
) {
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The class name loses its prefix and then the suffixes Activity, Fragment and Screen, in that
    // order.
    val screenName = context.javaClass.simpleName
        .removePrefix("Eet").removeSuffix("Activity").removeSuffix("Fragment").removeSuffix("Screen")
    val articleCallbacks = rememberArticleCallbacks("FollowingNewsActivity")
    val onSourceRemove = remember(viewModel, scope, snackbarHostState) {
        RemoveCallback(viewModel, scope, snackbarHostState, context, 1)
    }
    val onLocationRemove = remember(viewModel, scope, snackbarHostState) {
        RemoveAndGetIndexCallback(viewModel, scope, screenName, snackbarHostState, context)
    }
    Column(modifier.fillMaxSize()) {
        FollowingNavigationBar(onArticlesClick, onSourcesClick, onLocationsClick)
        UiStateContent(uiState, Modifier.weight(1f)) { state ->
            PaginatedLazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 16.dp),
                content = FollowingListBuilder(
                    state = state,
                    articleRenderer = articleCallbacks,
                    onHeaderArticlesClick = onArticlesClick,
                    onHeaderSourcesClick = onSourcesClick,
                    onSourceItemClick = { source, name -> source?.let { onSourceClick(it, name) } },
                    onSourceRemove = onSourceRemove,
                    onHeaderLocationsClick = onLocationsClick,
                    onLocationRemove = onLocationRemove,
                    onLocationClick = { location -> location?.let(onLocationClick) },
                ),
            )
        }
    }
}

/** The three entries of the following screen: saved articles, sources and locations. */
@Composable
fun FollowingNavigationBar(onArticlesClick: () -> Unit, onSourcesClick: () -> Unit, onLocationsClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        FollowingNavigationItem(Icons.Filled.Bookmark, stringResource(StringIds.news_nav_articles), onArticlesClick, Modifier.weight(1f))
        FollowingNavigationItem(Icons.Filled.Newspaper, stringResource(StringIds.news_nav_sources), onSourcesClick, Modifier.weight(1f))
        FollowingNavigationItem(Icons.Filled.LocationOn, stringResource(StringIds.news_nav_locations), onLocationsClick, Modifier.weight(1f))
    }
}

@Composable
fun FollowingNavigationItem(icon: ImageVector, label: String, onClick: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier.clickable(onClick = onClick).padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = MaterialTheme.colorScheme.primary)
        Text(label, style = MaterialTheme.typography.labelMedium)
    }
}

/** A section's title and description; a tap shows the whole section. */
@Composable
fun FollowingHeader(title: Int, description: Int, onViewAll: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onViewAll).padding(16.dp, 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(stringResource(title), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(2.dp))
            Text(
                stringResource(description),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
    }
}

/** The line shown for a section with nothing in it; a tap leads where items are added. */
@Composable
fun FollowingEmpty(text: Int, onAction: () -> Unit) {
    Text(
        stringResource(text),
        modifier = Modifier.fillMaxWidth().clickable(onClick = onAction).padding(16.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/** A followed source: a tap browses it, the close button unfollows it. */
@Composable
fun SourceItem(source: Source2, onSourceClick: (Source2?, String) -> Unit, onRemove: (Source2) -> Unit) {
    FollowedRow(source.sourceName.trim(), null, { onSourceClick(source, source.sourceName) }) { onRemove(source) }
}

/** A saved location: a tap previews it, the close button removes it. */
@Composable
fun LocationItem(location: VelreNo, onLocationClick: (VelreNo?) -> Unit, onRemove: (VelreNo) -> Unit) {
    // The name is split at the first '-' only, so later dashes stay in the subtitle.
    val name = location.displayName
    val title = name.substringBefore('-').trim()
    val subtitle = if (name.contains('-')) name.substringAfter('-').trim() else null
    FollowedRow(title, subtitle, { onLocationClick(location) }) { onRemove(location) }
}

@Composable
private fun FollowedRow(title: String, subtitle: String?, onClick: () -> Unit, onRemoveClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyLarge)
            // A subtitle that is null or empty renders no second line.
            subtitle?.takeIf { it.isNotEmpty() }?.let {
                Text(it, maxLines = 1, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        IconButton(onClick = onRemoveClick) { Icon(Icons.Filled.Close, contentDescription = null) }
    }
}
