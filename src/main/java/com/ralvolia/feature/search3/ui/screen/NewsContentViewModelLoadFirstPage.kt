/*
 * Fetches the first feed page and writes the outcome into the view model's state flow, after first
 * marking loading and clearing any old error.
 */
package com.ralvolia.feature.search3.ui.screen

import kotlinx.coroutines.flow.update

internal suspend fun NewsContentViewModel.loadFirstPageBody() {
        // Setting feedId before the fetch ties the state to the requested feed even if the call
        // fails.
        _mutableState.update {
            it.copy(
                feedId = feedParams.feedId,
                isLoading = true,
                error = null,
            )
        }
        // Any exception thrown by getFeed goes to the onFailure branch rather than out of this
        // function.
        runCatching {
            feedRepository.getFeed(feedParams.appToken, feedParams.feedId)
        }.onSuccess { feedResponse ->
            _mutableState.update {
                // generationTimestamp comes from the first meta value. hasMore and nextLink both follow
                // links.next.
                it.copy(
                    generationTimestamp = feedResponse.meta.timestamps[0],
                    items = feedResponse.data,
                    isLoading = false,
                    hasMore = feedResponse.links.next != null,
                    nextLink = feedResponse.links.next,
                )
            }
        }.onFailure { exception ->
            _mutableState.update {
                // On failure, items from an earlier load stay, and a null exception message falls
                // back to a fixed text.
                it.copy(
                    isLoading = false,
                    error = exception.message ?: "Unknown error occurred",
                )
            }
        }
    }
