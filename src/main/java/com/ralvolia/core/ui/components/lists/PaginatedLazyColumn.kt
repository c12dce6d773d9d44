package com.ralvolia.core.ui.components.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier

/**
 * A lazy column that asks for the next page: [onLoadMore] runs when the last visible item comes
 * within [loadMoreThreshold] items of the end while no page is loading.
 */
@Composable
fun PaginatedLazyColumn(
    modifier: Modifier = Modifier,
    loadMoreThreshold: Int = 3,
    isLoadingMore: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    state: LazyListState = rememberLazyListState(),
    onLoadMore: () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    val nearEnd by remember(state, loadMoreThreshold) {
        derivedStateOf {
            val info = state.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: return@derivedStateOf false
            info.totalItemsCount > 0 && last >= info.totalItemsCount - 1 - loadMoreThreshold
        }
    }
    val currentIsLoadingMore by rememberUpdatedState(isLoadingMore)
    val currentOnLoadMore by rememberUpdatedState(onLoadMore)

    // The pair is emitted only on change, so each entry into the end zone while idle loads once.
    LaunchedEffect(state) {
        snapshotFlow { nearEnd to currentIsLoadingMore }.collect { (near, loading) ->
            if (near && !loading) currentOnLoadMore()
        }
    }

    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        content = content,
    )
}
