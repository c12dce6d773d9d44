/*
 * Starts a next-page load in viewModelScope only when no page load is running, more pages exist
 * and a next link is set.
 */
package com.ralvolia.feature.search3.ui.screen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class LoadNextPageAction(private val repository: NewsContentViewModel) : () -> Unit {

    override fun invoke() {
        val state = repository._mutableState.value
        if (!state.isLoadingMore && state.hasMore && state.nextLink != null) {
            // The state snapshot is passed so the loader can tell whether a reset replaced the
            // next link.
            repository.viewModelScope.launch { repository.loadNextPageBody(state) }
        }
    }
}
