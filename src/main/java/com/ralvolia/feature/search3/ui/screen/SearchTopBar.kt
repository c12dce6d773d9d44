/*
 * Draws the search screen's top search bar from a SearchRequest and sends its input to the view
 * models. The expanded state is not stored here. It is recomputed from the request on each
 * composition, so typing or clearing only shows once the view model publishes a new request. Query
 * edits and expand toggles go to two remembered SearchBarListener objects, and a submitted query
 * goes to a SearchSubmitHandler. The suggestion rows are filled by a DispatchLambda over the given
 * suggestions.
 */
package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ads.nativead.DispatchLambda
import app.suggest.Suggestion
import com.ralvolia.feature.search2_alt.ui.main.SearchHistoryViewModel
import com.ralvolia.feature.search2_alt.ui.main.SearchRequest
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel
import com.ralvolia.feature.search3.R

/**
 * Search bar area (source form of [SearchBarSection]): a full-width box holding a SearchBar whose
 * input is bound to the query of [searchScreenViewModel] and whose expanded content lists the
 * given history/suggestions. [orientation] 2 also pads the bar by the navigation bar insets.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchTopBar(
    orientation: Int,
    searchState: SearchRequest?,
    searchScreenViewModel: SearchViewModel,
    cornerRadius: Dp,
    shadowElevation: Dp,
    focusRequester: FocusRequester,
    suggestionsViewModel: SearchHistoryViewModel,
    articleEventSink: SearchScreenState,
    interactionSource: MutableInteractionSource,
    suggestions: List<Suggestion>?,
) {
    // ifEmpty turns an empty query into null. So a null request, a null query and
    // SearchRequest.EMPTY (query "") all give activeQuery null, a collapsed bar and the bottom
    // padding below. A query "ne" gives "ne" and an expanded bar.
    val activeQuery = searchState?.query?.ifEmpty { null }
    // Expanded is derived from the request alone; the bar reports toggles through onExpandedChange.
    val expanded = activeQuery != null
    // Keyed on the view model, so recompositions reuse one listener instance for the lambdas
    // below. A different view model gives new listeners.
    val onQueryChange = remember(searchScreenViewModel) { SearchBarListener(searchScreenViewModel, 1) }
    val onExpandedChange = remember(searchScreenViewModel) { SearchBarListener(searchScreenViewModel, 0) }
    // Rebuilt only when one of the three keys changes; the input field's onSearch forwards the
    // submitted text to it.
    val onSearch = remember(suggestionsViewModel, searchScreenViewModel, articleEventSink) {
        SearchSubmitHandler(suggestionsViewModel, searchScreenViewModel, articleEventSink)
    }

    // isTraversalGroup makes accessibility services visit the box's children together, and
    // traversalIndex 0f on the bar orders it within that group.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .then(if (orientation == 2) Modifier.navigationBarsPadding() else Modifier)
            // While the bar is collapsed it keeps a bottom padding.
            .then(if (activeQuery == null) Modifier.padding(bottom = 8.dp) else Modifier)
            .semantics { isTraversalGroup = true },
    ) {
        // The same expanded value goes to the input field and to the bar, so the two cannot
        // disagree.
        SearchBar(
            inputField = {
                SearchBarDefaults.InputField(
                    query = searchState?.query.orEmpty(),
                    onQueryChange = { onQueryChange(it) },
                    onSearch = { onSearch(it) },
                    expanded = expanded,
                    onExpandedChange = { onExpandedChange(it) },
                    modifier = Modifier.focusRequester(focusRequester),
                    placeholder = { Text(stringResource(R.string.search)) },
                    leadingIcon = { Icon(Icons.Outlined.Search, contentDescription = null) },
                    trailingIcon = {
                        if (searchState?.searchText.orEmpty().isNotEmpty()) {
                            // Clearing sends an empty query through the same listener as typing.
                            // Once the view model reflects it, activeQuery becomes null and the
                            // bar collapses.
                            IconButton(onClick = { onQueryChange("") }) {
                                Icon(Icons.Outlined.Clear, contentDescription = null)
                            }
                        }
                    },
                    interactionSource = interactionSource,
                )
            },
            expanded = expanded,
            onExpandedChange = { onExpandedChange(it) },
            modifier = Modifier
                .align(Alignment.TopCenter)
                .semantics { traversalIndex = 0f },
            shape = RoundedCornerShape(cornerRadius),
            tonalElevation = 0.dp,
            shadowElevation = shadowElevation,
        ) {
            // The lambda built by DispatchLambda is applied to this LazyListScope to add the rows;
            // a null suggestions list adds none.
            LazyColumn {
                // One row per suggestion (history, autocomplete, ...); clicks go to the history
                // and screen view models.
                DispatchLambda(5, suggestions.orEmpty(), suggestionsViewModel, searchScreenViewModel, articleEventSink)(this)
            }
        }
    }
}
