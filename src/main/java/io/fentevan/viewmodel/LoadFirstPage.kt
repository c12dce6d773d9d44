/*
 * Fetches the first page on the IO dispatcher, appends it to items and publishes a success
 * snapshot, or publishes an error state; cancellation is rethrown so it still propagates.
 */
package io.fentevan.viewmodel

import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiStateSuccess
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PagedStateViewModel.loadFirstPage(request: PageRequest) {
    mutableState.value = LoadingState(null)
    runCatching { withContext(Dispatchers.IO) { fetchPage(request) } }
        .onSuccess { list ->
            items.addAll(list)
            // An empty first page sets hasMore to false.
            hasMore = list.isNotEmpty()
            // toList publishes a copy, so later appends to items do not change this state.
            mutableState.value = UiStateSuccess(items.toList())
        }
        .onFailure { e ->
            if (e is CancellationException) throw e
            mutableState.value = ErrorUiState(e, null)
        }
}
