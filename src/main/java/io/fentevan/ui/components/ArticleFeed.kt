/*
 * Wraps a paginated lazy column in a Material 3 pull-to-refresh box, so one list handles both
 * refreshing at the top and paging at the end. A list state supplied by the caller is passed
 * through. Without one, the column gets a remembered state of its own. The caller builds the rows
 * through the content lambda on the list scope.
 */
package io.fentevan.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralvolia.core.ui.components.lists.PaginatedLazyColumn

/**
 * A pull-to-refresh article list: pulling runs [onRefresh] while [isRefreshing] shows the
 * indicator, and [onLoadMore] asks for the next page near the end of the list (see
 * PaginatedLazyColumn).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticleFeed(
    modifier: Modifier = Modifier,
    listState: LazyListState? = null,
    contentPadding: PaddingValues = PaddingValues(),
    isLoadingMore: Boolean,
    onLoadMore: () -> Unit,
    loadMoreThreshold: Int = 3,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    // The box takes the caller's modifier and the inner column always fills it, so the feed's size
    // is set from outside.
    PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = onRefresh, modifier = modifier) {
        // loadMoreThreshold, which defaults to 3, is passed on unchanged. PaginatedLazyColumn
        // decides when to call onLoadMore.
        PaginatedLazyColumn(
            modifier = Modifier.fillMaxSize(),
            loadMoreThreshold = loadMoreThreshold,
            isLoadingMore = isLoadingMore,
            contentPadding = contentPadding,
            state = listState ?: rememberLazyListState(),
            onLoadMore = onLoadMore,
            content = content,
        )
    }
}
