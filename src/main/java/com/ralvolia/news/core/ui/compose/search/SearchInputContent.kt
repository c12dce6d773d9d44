/*
 * Shows a search field with a back button above a list of suggestions read from
 * SearchInputViewModel. Each edit writes the field text to viewModel.queryFlow, and the
 * suggestions StateFlow is collected back into the list, so the view model decides what the list
 * holds. Keyboard search and trending taps both pass through one trimming check before
 * onQuerySearch, while source taps go straight to onSourceSelected. SourceItem and TrendingItem
 * draw the two kinds of row.
 */
package com.ralvolia.news.core.ui.compose.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Newspaper
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.article.model.Source2
import app.resources.StringIds
import io.fentevan.ui.components.UiStateContent
import org.koin.androidx.compose.koinViewModel

/**
 * The news search box: the query field (focused on entry) above the suggestions of [viewModel],
 * sources matching the text or, with no text, the trending searches. Submitting searches the
 * trimmed text; an empty query does nothing. A source suggestion opens that source, a trending
 * one searches it.
 */
@Composable
fun SearchInputContent(
    modifier: Modifier,
    onSourceSelected: (Source2) -> Unit,
    onQuerySearch: (String) -> Unit,
    onBack: () -> Unit,
    viewModel: SearchInputViewModel = koinViewModel(),
) {
    // rememberSaveable keeps the typed text across configuration changes and recreation,
    // separately from queryFlow.
    var text by rememberSaveable { mutableStateOf("") }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and the
    // list recomposes on each new value.
    val suggestions by viewModel.suggestions.collectAsStateWithLifecycle()
    val focusRequester = remember { FocusRequester() }
    // The effect is keyed on the remembered FocusRequester, so focusSearchField runs once each
    // time the screen enters composition, not on every recomposition.
    LaunchedEffect(focusRequester) { focusSearchField(focusRequester) }
    // The text is trimmed before the empty check. "  rain " calls onQuerySearch("rain"), while "
    // " trims to "", so takeIf gives null and nothing is called.
    val onSearch = { query: String -> query.trim().takeIf { it.isNotEmpty() }?.let(onQuerySearch) }
    Column(modifier.fillMaxSize()) {
        // The back button and the field share one row. The field's weight(1f) gives it all the
        // width the button leaves.
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            TextField(
                value = text,
                onValueChange = { newQuery ->
                    text = newQuery
                    // Empty text is stored as null in queryFlow, while the field keeps the raw
                    // empty string.
                    viewModel.queryFlow.value = newQuery.takeIf { it.isNotEmpty() }
                },
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
                placeholder = { Text(stringResource(StringIds.news_search_the_news)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch(text) }),
            )
        }
        // UiStateContent receives the suggestions state and draws the list through this lambda.
        // weight(1f) gives the list the height below the search row.
        UiStateContent(suggestions, Modifier.weight(1f)) { items ->
            LazyColumn(Modifier.fillMaxSize()) {
                // Rows are built by index with no keys, and ItemContent gets the whole list along
                // with the index. A source tap reaches onSourceSelected only when the item is a
                // NewsSourceSuggestion; any other type is ignored. A trending tap goes through
                // onSearch, so its query is trimmed and an empty one does nothing.
                items(items.size) { index ->
                    ItemContent(
                        items, index,
                        onSourceClick = { (it as? NewsSourceSuggestion)?.let { suggestion -> onSourceSelected(suggestion.source) } },
                        onTrendingClick = { onSearch(it.query) },
                    )
                }
            }
        }
    }
}

/** A news source suggestion; a tap opens the source. */
@Composable
internal fun SourceItem(suggestion: NewsSourceSuggestion, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area is tappable too.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Filled.Newspaper, contentDescription = null, modifier = Modifier.size(24.dp))
        // Only the icon and the query are shown; subtitle, imageUrl and link are not read here.
        Text(suggestion.query, style = MaterialTheme.typography.bodyLarge)
    }
}

/** A trending search suggestion; a tap searches it. */
@Composable
internal fun TrendingItem(suggestion: TrendingSearchSuggestion, onClick: () -> Unit) {
    // Delegates to TrendingSearchSuggestionItem with the same click handler.
    TrendingSearchSuggestionItem(suggestion, onClick)
}
