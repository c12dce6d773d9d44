/*
 * Exposes the trending searches as UI state: a flow that fetches them from the trends API is
 * turned into uiState inside viewModelScope.
 */
package com.ralvolia.feature.search3.ui.components.suggest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.resultAsUiStateCatching
import com.ralvolia.feature.search3.data.model.TrendingSearchRow
import kotlinx.coroutines.flow.flow
import com.ralvolia.feature.search2.ui.main.suggest.TrendingSearchSuggestItem
import googlesearch.GoogleSearchTrendsApi

class TrendingSearchViewModel(private val googleTrendsApi: GoogleSearchTrendsApi) : ViewModel() {
    internal val api: GoogleSearchTrendsApi get() = googleTrendsApi
    internal var items: List<TrendingSearchSuggestItem>? = null

    /**
     * Each collection of the flow calls getTrendingData once and emits its result; the state
     * starts as a LoadingState holding an empty list.
     */
    val uiState = flow { emit(googleTrendsApi.getTrendingData()) }
        .resultAsUiStateCatching(viewModelScope, LoadingState(emptyList<TrendingSearchSuggestItem>()))
}
