package com.ralvolia.core.ui.components.lists

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A LazyColumn that shows [loadingItem] after its content while [enabled] is set.
 *
 * Specific note: loadMore lambda is called when the end of the list is visible
 */
@Composable
public fun EndlessLazyColumn(
    modifier: Modifier,
    count: Int,
    enabled: Boolean,
    padding: PaddingValues,
    arrangement: Arrangement.Vertical,
    alignment: Alignment.Horizontal = Alignment.Start,
    listState: LazyListState,
    content: LazyListScope.() -> Unit,
    loadingItem: @Composable LazyItemScope.() -> Unit,
    loadMore: () -> Unit,
) {
    // Read inside the collector, so it sees the latest count and callback.
    val currentCount by rememberUpdatedState(count)
    val currentLoadMore by rememberUpdatedState(loadMore)

    // This is keyed on listState only, so the collector survives recomposition and restarts only
    // for a different state.
    LaunchedEffect(listState) {
        // snapshotFlow emits only when the last visible index changes, so scrolling within the
        // same end does not repeat the call. An empty list showing the loading item gives index 0,
        // which is at least -1, so loadMore fires at once.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastVisibleIndex ->
                if (lastVisibleIndex != null && lastVisibleIndex >= currentCount - 1) {
                    // This can run twice at the end: once at index count - 1, then again when the
                    // loading item at index count comes into view.
                    currentLoadMore()
                }
            }
    }

    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = padding,
        verticalArrangement = arrangement,
        horizontalAlignment = alignment,
    ) {
        content()
        if (enabled) {
            item(content = loadingItem)
        }
    }
}

/**
 * A LazyRow that repeats [listItems] endlessly.
 *
 * @param listItems The data list to render.
 * @param listItem The composable block defining how each item appears; it gets the item and its index in [listItems].
 * @param modifier Modifier for sizing and layout control.
 * @param listState Controls the scroll position and state.
 * @param padding Outer padding of the list.
 * @param arrangement Horizontal spacing configuration between items.
 * @param alignment Vertical alignment for all items.
 * @param flingBehavior Scrolling physics.
 * @param userScrollEnabled Whether the user can scroll the list.
 * @param overscrollEffect Effect shown when scrolling past the bounds.
 */
@Composable
public fun <T> LoopingLazyRow(
    listItems: List<T>,
    listItem: @Composable (item: T, index: Int) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLoopingListState(listItems.size),
    padding: PaddingValues,
    arrangement: Arrangement.Horizontal,
    alignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
) {
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = padding,
        horizontalArrangement = arrangement,
        verticalAlignment = alignment,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        overscrollEffect = overscrollEffect,
    ) {
        // listItems must not be empty, because each virtual index is taken modulo its size.
        items(Int.MAX_VALUE, itemContent = loopedItemContent(listItems, listItem))
    }
}

/**
 * Starts the list in the middle of the virtual range, on an index that maps to the first item,
 * so it can be scrolled in both directions.
 */
@Composable
public fun rememberLoopingListState(count: Int): LazyListState {
    // With count 5, 1073741823 - 3 = 1073741820, a multiple of 5 that maps to item 0. A count of 0
    // skips the modulo, which would divide by zero.
    return rememberLazyListState(
        initialFirstVisibleItemIndex = if (count > 0) Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % count else 0,
    )
}
