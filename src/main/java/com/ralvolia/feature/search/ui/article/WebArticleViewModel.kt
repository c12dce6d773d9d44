/*
 * Holds the state for both article screens. _contentState carries the single article that the
 * article activity loads, while loadingFlow carries the sponsored-content pages fetched by
 * setSponsoredContentRequest. contentState is the same flow object as _contentState. Both flows
 * start as Loading and are written from Dispatchers.Default.
 */
package com.ralvolia.feature.search.ui.article

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.feature.search.data.model.SponsoredContentRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import repository.SearchRepository
import state.Loading

@StabilityInferred(parameters = 0)
class WebArticleViewModel(
    val searchRepository: SearchRepository
) : ViewModel() {

    val _contentState = MutableStateFlow<Any>(Loading)

    val contentState = _contentState

    val loadingFlow = MutableStateFlow<Any>(Loading)

    val requestState = mutableStateOf<SponsoredContentRequest?>(value = null)

    fun setSponsoredContentRequest(request: SponsoredContentRequest) {
        AppLogger.debug("setSponsoredContentRequest: request = [$request]")
        // A repeated request is only reloaded when it asks for the first page again
        if (requestState.value != request || request.startFrom == 1) {
            requestState.value = request
            viewModelScope.launch(Dispatchers.Default) {
                loadingFlow.value = searchRepository.getSponsoredContent(request)
            }
        }
    }
}
