/*
 * Holds the search screen's state as LiveData. Each accepted tryIncrementRequestCount call bumps a
 * counter, and results asks the search service for a fresh load on every counter change. A
 * separate enabled flag, combined with lastQuery, decides enabledState.
 */
package com.ralvolia.feature.search.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import service.SearchService

class SearchContentViewModel(val searchService: SearchService) : ViewModel() {

    private val requestCount = MutableLiveData<Int>()

    private val queryInput = MutableLiveData<String>()

    val queryLiveData = queryInput

    private var maxRequests = Int.MAX_VALUE

    var lastQuery: String? = null

    val results = requestCount.switchMap { queryData ->
        searchService.loadResult()
    }

    val searchEnabled = MutableLiveData(true)

    val enabledState = searchEnabled.switchMap { enabled ->
        liveData {
            // A null or blank lastQuery counts as having no suggestion result, so enabledState
            // then simply mirrors enabled.
            val hasSuggestionResult = lastQuery?.isNotBlank() ?: false
            emit(enabled && !hasSuggestionResult)
        }
    }

    fun tryIncrementRequestCount(): Boolean {
        // Refusal starts once the counter reaches maxRequests, and with Int.MAX_VALUE as the cap
        // the increment below can never overflow.
        if (requestCount.value != null && requestCount.value!! >= maxRequests) return false
        if (requestCount.value != null) {
            requestCount.value = requestCount.value!! + 1
        } else {
            requestCount.value = 1
        }
        return true
    }

}
