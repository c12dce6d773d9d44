/*
 * On submit, logs and saves the query as a suggestion, clears the query text in viewModel, then
 * sends SearchSubmit with the submitted text to eventSink.
 */
package com.ralvolia.feature.search3.ui.screen

import com.ralvolia.feature.search2_alt.ui.main.SearchHistoryViewModel
import com.ralvolia.feature.search2_alt.ui.main.SearchRequest
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel
import timber.log.Timber

// Search submitted: (query).
class SearchSubmitHandler(
    val queryHandler: SearchHistoryViewModel,
    val viewModel: SearchViewModel,
    val eventSink: SearchScreenState,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // A non-String argument throws here, before anything is logged, saved or sent.
        val query = arg as String
        Timber.d("onSearch: $query")
        queryHandler.saveSuggestion(query)
        viewModel.onQueryChanged(android.text.SpannableStringBuilder(""))
        eventSink.sendEvent(SearchSubmit(query))
    }
}
