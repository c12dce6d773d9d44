/*
 * Exposes sponsored links as a StateFlow of UI state: a cold flow that calls sponsoredLinkUiState
 * with the search service is turned into state shared through viewModelScope.
 */
package com.ralvolia.feature.search3.ui.components.links

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.resultAsUiStateCatching
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import search.remote.SearchService

class SponsoredLinkViewModel(
    val searchService: SearchService,
    val httpClient: OkHttpClient,
) : ViewModel() {

    /**
     * The flow body runs only once collected. LoadingState(null) is passed to
     * resultAsUiStateCatching as the initial state, and any collection launched in viewModelScope
     * stops when the ViewModel is cleared.
     */
    val uiState: StateFlow<UiState<List<SponsoredLink>>> = flow {
        sponsoredLinkUiState(searchService)
    }.resultAsUiStateCatching(viewModelScope, LoadingState(null))

}
