/*
 * Loads the first page of articles for a location on the IO dispatcher and publishes it as a
 * success state, sorted with LocationDistanceComparator(0), or publishes an error state on
 * failure.
 */
package com.ralvolia.news.core.ui.compose.location

import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.UiStateSuccess
import velreno.VelreNo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * hasMore becomes false once the page reaches the page count, e.g. page 2 of 2.
 */
internal suspend fun PreviewArticlesViewModel.loadArticles(location: VelreNo) {
    // Cancellation is rethrown rather than shown, so a cancelled load ends the coroutine instead
    // of replacing the state with an error.
    runCatching {
        withContext(Dispatchers.IO) { fetchFirstPage(articleFilter, location) }
    }.fold(
        onSuccess = { fetched ->
            hasMore = fetched.page < fetched.pageCount
            _articles.value = UiStateSuccess(data = fetched.data.sortedWith(LocationDistanceComparator(0)))
        },
        onFailure = { error ->
            if (error is CancellationException) throw error
            _articles.value = ErrorUiState<Any>(error, null)
        },
    )
}
