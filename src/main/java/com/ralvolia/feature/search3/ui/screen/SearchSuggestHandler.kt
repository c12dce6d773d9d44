package com.ralvolia.feature.search3.ui.screen

import com.ralvolia.feature.search2.ui.main.suggest.AutocompleteSuggestItem
import com.ralvolia.feature.search2.ui.main.suggest.SearchHistorySuggestItem
import com.ralvolia.feature.search2_alt.ui.main.SearchAltViewModel
import com.ralvolia.feature.search2_alt.ui.main.SearchPage
import com.ralvolia.feature.search2_alt.ui.main.SearchQueryState

import app.suggest.Suggestion

/**
 * Every suggestion type switches to the results page and sends the click event; only typed and
 * history items change the query text first.
 */
fun SearchSuggestHandler(
    queryState: SearchQueryState,
    viewModel: SearchAltViewModel,
    onQuerySubmit: SearchScreenState,
): (Suggestion, Int) -> Unit = { item: Suggestion, position: Int ->
    // Typed and history suggestions replace the current query text
    if (item is AutocompleteSuggestItem || item is SearchHistorySuggestItem) {
        queryState.setQuery(item.text)
    }
    viewModel.page.value = SearchPage.Results
    onQuerySubmit.sendEvent(SuggestItemClick(item, position))
}
