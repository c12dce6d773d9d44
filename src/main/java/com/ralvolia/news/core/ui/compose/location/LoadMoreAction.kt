/*
 * Fetches the page after the current one for a location, appends it to the articles already shown,
 * sorted with LocationDistanceComparator(1), then clears the loading-more flag.
 */
package com.ralvolia.news.core.ui.compose.location

import com.ralvolia.core.ui.state.UiStateSuccess
import velreno.VelreNo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PreviewArticlesViewModel.loadMore(location: VelreNo) {
    // A failure other than cancellation leaves the articles and the paging counters unchanged.
    runCatching {
        val nextPage = page + 1
        val fetched = withContext(Dispatchers.IO) { fetchNextPage(articleFilter, location, nextPage) }
        // The location changed while loading: drop this page without touching any state
        if (this.location != location) return
        // The page counter advances only once the page is kept, e.g. from 1 to 2 after page 2
        // arrives.
        page = nextPage
        hasMore = fetched.page < fetched.pageCount
        fetched
    }.fold(
        onSuccess = { fetched ->
            val existing = (_articles.value as? UiStateSuccess<*>)?.data as? List<*> ?: emptyList<Any?>()
            _articles.value = UiStateSuccess(
                data = existing + fetched.data.sortedWith(LocationDistanceComparator(1)),
            )
        },
        onFailure = { error ->
            if (error is CancellationException) throw error
        },
    )
    _isLoadingMore.value = false
}
