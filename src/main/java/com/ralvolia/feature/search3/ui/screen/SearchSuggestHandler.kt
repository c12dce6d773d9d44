package com.ralvolia.feature.search3.ui.screen

import com.ralvolia.feature.search2.ui.main.suggest.AutocompleteSuggestItem
import com.ralvolia.feature.search2.ui.main.suggest.SearchHistorySuggestItem
import com.ralvolia.feature.search2_alt.ui.main.SearchHistoryViewModel
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel

import app.suggest.Suggestion

/**
 * Every suggestion type sends the click event; only typed and history items are saved to the
 * search history first. The parameter types are those its one caller (ads.nativead.DispatchLambda
 * kind 5) passes; [viewModel] is kept for that caller and not used here.
 */
fun SearchSuggestHandler(
    historyViewModel: SearchHistoryViewModel,
    viewModel: SearchViewModel,
    onQuerySubmit: SearchScreenState,
): (Suggestion, Int) -> Unit = { item: Suggestion, position: Int ->
    // Typed and history suggestions are remembered as recent searches
    if (item is AutocompleteSuggestItem || item is SearchHistorySuggestItem) {
        historyViewModel.saveSuggestion(item.text)
    }
    onQuerySubmit.sendEvent(SuggestItemClick(item, position))
}
