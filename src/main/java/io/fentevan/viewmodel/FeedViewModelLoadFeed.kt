/*
 * Marks the feed as loading, fetches a page for feedId and cursor, then writes either the
 * response's paging fields or an error.
 */
package io.fentevan.viewmodel

import androidx.lifecycle.viewModelScope
import io.fentevan.repository.fetchFeed
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads the first page of the feed, replacing any previously loaded items.
 */
fun FeedViewModel.loadFeed() {
    viewModelScope.launch {
        mutableUiState.update { it.copy(requestedCursor = cursor, isLoading = true, error = null) }
        runCatching {
            feedRepository.fetchFeed(feedId, cursor)
        }.onSuccess { response ->
            mutableUiState.update {
                // A null links.next sets hasMore to false and nextLink to null, so loadMore
                // returns early.
                it.copy(
                    items = response.data,
                    cursor = response.meta.cursor[0],
                    hasMore = response.links.next != null,
                    nextLink = response.links.next,
                    isLoading = false,
                )
            }
        }.onFailure { e ->
            mutableUiState.update {
                // Items and cursor keep their old values on failure.
                it.copy(
                    isLoading = false,
                    error = e.message ?: "Unknown error occurred",
                )
            }
        }
    }
}
