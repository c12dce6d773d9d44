package io.fentevan.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.config.FeedParamsHolder
import io.fentevan.repository.FeedRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Feed screen ViewModel.
 * Uses MutableStateFlow + viewModelScope for reactive UI state management with pagination support.
 */
class FeedViewModel(
    internal val feedRepository: FeedRepositoryImpl
) : ViewModel() {

    val mutableUiState = MutableStateFlow(FeedUiState())
    val uiState: StateFlow<FeedUiState> = mutableUiState.asStateFlow()

    val feedId: String = ""
    val cursor: String = ""

    /**
     * Load more items using saved nextLink.
     * Guarded: only loads if not already loading, has more, and has nextLink.
     */
    fun loadMore() {
        val currentState = mutableUiState.value
        // Returns early while a page is loading, after the last page, or before any link has been
        // saved.
        if (currentState.isLoadingMore || !currentState.hasMore || currentState.nextLink == null) return

        viewModelScope.launch {
            // Keeps later calls out at the guard until this request finishes.
            mutableUiState.update { it.copy(isLoadingMore = true) }
            runCatching {
                // Uses the link captured when the call was made. The guard proves it is non-null.
                feedRepository.getNextPage(FeedParamsHolder.feedParams.appToken, currentState.nextLink)
            }.onSuccess { page ->
                mutableUiState.update {
                    // A refresh (loadFeed) that replaced the next link meanwhile makes this page
                    // stale: it is dropped and only the loading flag is cleared.
                    if (it.nextLink != currentState.nextLink) return@update it.copy(isLoadingMore = false)
                    // A page without nextLink ends paging. On failure, items and nextLink stay as
                    // they were, so a later call retries the same link.
                    it.copy(
                        items = it.items + page.data,
                        hasMore = page.links.next != null,
                        nextLink = page.links.next,
                        isLoadingMore = false
                    )
                }
            }.onFailure { error ->
                mutableUiState.update { it.copy(isLoadingMore = false, error = error.message) }
            }
        }
    }
}
