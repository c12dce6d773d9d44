/*
 * Links a lazy list's scroll position to a paged view model: a derived near-end flag and the
 * model's loading flag feed a snapshot flow that asks for the next page. The effect is keyed only
 * on the list state, and the load callback is read through updated state, so it need not restart
 * to see a new callback.
 */
package io.fentevan.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import io.fentevan.viewmodel.PagedStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A lazy list of [content] that asks [viewModel] for its next page when the last visible item
 * comes within three items of the end and no page is loading.
 */
@Composable
fun PaginatedLazyColumn(
    modifier: Modifier = Modifier,
    viewModel: PagedStateViewModel? = null,
    contentPadding: PaddingValues = PaddingValues(),
    content: LazyListScope.() -> Unit,
) {
    val listState = rememberLazyListState()
    val nearEnd = remember(listState) {
        derivedStateOf {
            val info = listState.layoutInfo
            // With 20 items, a last visible index of 17 or more counts as near; an empty list
            // never does.
            info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - 3
        }
    }
    // Without a view model, a remembered flow fixed at true keeps this flag on, so no load is ever
    // requested.
    val isLoadingMore = (viewModel?.isLoading ?: remember { MutableStateFlow(true) }).collectAsState()
    val onLoadMore = rememberUpdatedState<() -> Unit> { viewModel?.loadNextPage() }
    LaunchedEffect(listState) { observeNearEnd(nearEnd, isLoadingMore, onLoadMore) }
    LazyColumn(modifier = modifier, state = listState, contentPadding = contentPadding, content = content)
}

private suspend fun observeNearEnd(
    nearEnd: androidx.compose.runtime.State<Boolean>,
    currentIsLoadingMore: androidx.compose.runtime.State<Boolean>,
    currentOnLoadMore: androidx.compose.runtime.State<() -> Unit>,
) {
    snapshotFlow { nearEnd.value to currentIsLoadingMore.value }
        .collect { (near, loading) ->
            if (near && !loading) {
                // Fires each time the pair becomes near and not loading, e.g. again once a page
                // finishes while still near the end.
                currentOnLoadMore.value()
            }
        }
}
