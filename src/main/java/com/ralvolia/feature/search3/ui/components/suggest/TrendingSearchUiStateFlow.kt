/*
 * Emits the trending-search list once, either as a success state or as an error state that carries
 * the caught exception. The list is cached on the view model, so the network is queried only until
 * a call succeeds.
 */
package com.ralvolia.feature.search3.ui.components.suggest

import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import com.ralvolia.feature.search2.ui.main.suggest.TrendingSearchSuggestItem
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class TrendingSearchUiStateFlow(
    private val viewModel: TrendingSearchViewModel
) : suspend (FlowCollector<UiState<List<TrendingSearchSuggestItem>>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<UiState<List<TrendingSearchSuggestItem>>>) {
        val data = runCatching {
            // Loaded once, then served from the view model's cache
            if (viewModel.items == null) {
                val country = Locale.getDefault().country
                // The request is executed synchronously. A null body, channel or item list leaves
                // the cache null and fails with "no data", so the next call retries.
                val response = viewModel.api.trendingSearches(country).execute().body()
                val items = response
                    ?.channel?.items?.map { TrendingSearchSuggestItem(it) }
                viewModel.items = items
                items ?: error("no data")
            } else {
                viewModel.items!!
            }
        }

        // A failure never propagates to the collector; it becomes an ErrorUiState with null data.
        val error = data.exceptionOrNull()
        if (error == null) {
            collector.emit(UiStateSuccess(data.getOrThrow()))
        } else {
            collector.emit(ErrorUiState<List<TrendingSearchSuggestItem>>(error, null))
        }
    }
}
