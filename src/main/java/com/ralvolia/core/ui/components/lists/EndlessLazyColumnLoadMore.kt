/*
 * Calls loadMore when the lazy list scrolls near its end: the layout check becomes a snapshot
 * flow, deduplicated and debounced, and collecting it suspends until cancelled.
 */
package com.ralvolia.core.ui.components.lists

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

internal class EndlessLazyColumnLoadMore(
    private val state: LazyListState,
    private val buffer: Int,
    private val loadMore: () -> Unit
) {

    suspend operator fun invoke() {
        snapshotFlow {
            val lastVisibleItem = state.layoutInfo.visibleItemsInfo.lastOrNull()
            // Example: 20 items, buffer 3, last visible index 17 gives true; index 0 never
            // triggers.
            lastVisibleItem != null &&
                lastVisibleItem.index != 0 &&
                lastVisibleItem.index >= state.layoutInfo.totalItemsCount - buffer
        }
            .distinctUntilChanged()
            .debounce(500)
            .collect { shouldLoadMore ->
                if (shouldLoadMore) loadMore()
            }
    }
}
