/*
 * Fetches the page at the snapshot's next link and appends it to the loaded items, with
 * isLoadingMore set for the duration of the request.
 */
package com.ralvolia.feature.search3.ui.screen

import io.fentevan.viewmodel.FeedUiState
import kotlinx.coroutines.flow.update

/**
 * currentState must hold a non-null nextLink, which LoadNextPageAction checks before launching.
 */
internal suspend fun NewsContentViewModel.loadNextPageBody(currentState: FeedUiState) {
        _mutableState.update {
            it.copy(
                isLoadingMore = true,
            )
        }
        runCatching {
            feedRepository.getNextPage(feedParams.appToken, currentState.nextLink!!)
        }.onSuccess { feedResponse ->
            _mutableState.update {
                // A reset that replaced the next link meanwhile makes this page stale: it is
                // dropped and only the loading flag is cleared.
                if (it.nextLink != currentState.nextLink) return@update it.copy(isLoadingMore = false)
                // Example: 20 items plus a 10-item page give 30 items, and a null links.next sets
                // hasMore to false, which ends paging.
                it.copy(
                    items = it.items + feedResponse.data,
                    isLoadingMore = false,
                    hasMore = feedResponse.links.next != null,
                    nextLink = feedResponse.links.next,
                )
            }
        }.onFailure { exception ->
            _mutableState.update {
                // A failed page keeps the loaded items, hasMore and nextLink, so a later load can
                // try the same link again.
                it.copy(
                    isLoadingMore = false,
                    error = exception.message ?: "Failed to load more items",
                )
            }
        }
    }
