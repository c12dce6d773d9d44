/*
 * Loads the main screen state on the IO dispatcher and publishes loading, then success or error,
 * through the view model's mutable state.
 */
package com.ralvolia.news.core.ui.compose.main

import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiStateSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    internal suspend fun NewsMainViewModel.load() {
        mutableState.value = LoadingState(last = null)
        // runCatching also catches coroutine cancellation, so the failure branch rethrows it
        // rather than showing it as an error.
        runCatching {
            withContext(Dispatchers.IO) {
                loadMainState()
            }
        }.onSuccess { data ->
            mutableState.value = UiStateSuccess(data = data)
        }.onFailure { error ->
            if (error is CancellationException) throw error
            mutableState.value = ErrorUiState(error = error, null)
        }
    }
