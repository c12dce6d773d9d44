/*
 * Emits an error state with no data, except for cancellation, which is rethrown to end collection.
 */
package com.ralvolia.news.core.ui.compose.local

import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.UiState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UiState<LocationItemsState>>.emitLocationError(e: Throwable) {
    if (e is CancellationException) throw e
    emit(ErrorUiState(e, null))
}
