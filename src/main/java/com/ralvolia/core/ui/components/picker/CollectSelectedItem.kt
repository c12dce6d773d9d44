/*
 * Reports the item visibleItemsMiddle places past the list's first visible index each time that
 * item changes, suspending while collection runs.
 */
package com.ralvolia.core.ui.components.picker

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

private suspend fun collectSelectedItem(
    listState: LazyListState,
    visibleItemsMiddle: Int,
    items: List<String>,
    onSelectedItemChange: (String) -> Unit
) {
    // A first visible index of 4 with visibleItemsMiddle 2 yields items[6], and equal strings in a
    // row are emitted only once.
    snapshotFlow { listState.firstVisibleItemIndex }
        .map { items[it + visibleItemsMiddle] }
        .distinctUntilChanged()
        .collect { onSelectedItemChange(it) }
}
