package com.ralvolia.feature.search3.ui.screen

import io.fentevan.api.FeedParams
import io.fentevan.repository.FeedRepositoryImpl
import io.fentevan.viewmodel.FeedUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Loads the first page of the feed of [feedParams] into [state]. The feed id is recorded and any
 * earlier error cleared before the fetch, so loading never shows a stale error; a failure keeps
 * the items already shown.
 */
internal suspend fun FeedRepositoryImpl.fetchFirstPage(
    feedParams: FeedParams,
    state: MutableStateFlow<FeedUiState>,
) {
    state.update { it.copy(feedId = feedParams.feedId, isLoading = true, error = null) }
    runCatching {
        getFeed(feedParams.appToken, feedParams.feedId)
    }.onSuccess { items ->
        // The feed is loaded in one page, so there is no next page to ask for.
        state.update { it.copy(items = items.data, isLoading = false, hasMore = false, nextLink = null) }
    }.onFailure { exception ->
        state.update { it.copy(isLoading = false, error = exception.message ?: "Unknown error occurred") }
    }
}
