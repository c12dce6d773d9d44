package io.fentevan.viewmodel

import androidx.lifecycle.viewModelScope
import app.feed.config.FeedParamsHolder
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads the next page and appends items. No-ops if [FeedUiState.isLoadingMore]
 * is already true or [FeedUiState.nextLink] is null.
 */
fun FeedViewModel.loadMore() {
    val current = mutableUiState.value
    if (current.isLoadingMore || current.nextLink == null) return
    viewModelScope.launch {
        mutableUiState.update { it.copy(isLoadingMore = true) }
        runCatching {
            // current is the snapshot checked above, so nextLink is non-null here.
            feedRepository.getNextPage(FeedParamsHolder.feedParams.appToken, checkNotNull(current.nextLink))
        }.onSuccess { response ->
            mutableUiState.update {
                // A refresh (loadFeed) that replaced the next link meanwhile makes this page stale:
                // it is dropped and only the loading flag is cleared.
                if (it.nextLink != current.nextLink) return@update it.copy(isLoadingMore = false)
                // Appends to the latest items rather than the snapshot. A null next link ends
                // paging.
                it.copy(
                    items = it.items + response.data,
                    hasMore = response.links.next != null,
                    nextLink = response.links.next,
                    isLoadingMore = false,
                )
            }
        }.onFailure { e ->
            mutableUiState.update {
                // Loaded items stay. The message goes into the same error field the snackbar
                // shows.
                it.copy(
                    isLoadingMore = false,
                    error = e.message ?: "Failed to load more items",
                )
            }
        }
    }
}
