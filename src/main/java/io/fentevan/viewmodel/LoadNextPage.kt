package io.fentevan.viewmodel

import com.ralvolia.core.ui.state.UiStateSuccess
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PagedStateViewModel.loadNextPage(nextReq: PageRequest) {
    try {
        // Cancellation is rethrown; other failures are dropped, leaving the current state
        // unchanged.
        runCatching { withContext(Dispatchers.IO) { fetchPage(nextReq) } }
            .onFailure { e -> if (e is CancellationException) throw e }
            // The page request steps back, so scrolling again retries the failed page.
            .onFailure { pageFailed(nextReq) }
            .onSuccess { list ->
                hasMore = list.isNotEmpty()
                // Only append items whose key is not already loaded
                val existing = items.map { keyOf(it) }.toSet()
                val unique = list.filter { keyOf(it) !in existing }
                items.addAll(unique)
                mutableState.value = UiStateSuccess(items.toList())
            }
    } finally {
        // Runs on success, failure and cancellation, so the loading flag is always cleared.
        mutableLoading.value = false
    }
}
