package com.ralvolia.feature.search3.ui.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.fentevan.viewmodel.FeedUiState

// Copies the feed UI state into the screen's local loading, data and error flags.
private fun syncFeedState(
    feedUiState: State<FeedUiState>,
    isLoading: MutableState<Boolean>,
    isLoadingMore: MutableState<Boolean>,
    hasData: MutableState<Boolean>,
    hasError: MutableState<Boolean>,
) {
    // Every call overwrites all four flags. hasData is false for an empty list, and any non-null
    // error sets hasError.
    isLoading.value = feedUiState.value.isLoading
    isLoadingMore.value = feedUiState.value.isLoadingMore
    hasData.value = feedUiState.value.items.isNotEmpty()
    hasError.value = feedUiState.value.error != null
}
