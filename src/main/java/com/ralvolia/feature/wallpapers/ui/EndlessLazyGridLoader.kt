/*
 * Watches a lazy grid's layout and calls loadMore through a BooleanCollector when the grid reaches
 * its last item. snapshotFlow re-reads isAtEnd whenever the layout info it reads changes, and
 * distinctUntilChanged passes on only the flips between true and false.
 */
package com.ralvolia.feature.wallpapers.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import com.ralvolia.core.ui.components.lists.BooleanCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class EndlessLazyGridLoader(
    private val state: LazyGridState,
    private val loadMore: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = snapshotFlow { state.isAtEnd() }.distinctUntilChanged()
        flow.collect(BooleanCollector(loadMore, 1))
    }

    companion object {
        // True when the last visible item is the final item of the grid and not its first one
        fun LazyGridState.isAtEnd(): Boolean {
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
            // Example: with 20 items and index 19 visible last this is true, while a grid whose
            // only item is index 0 or one with nothing visible gives false.
            return lastVisibleItem != null && lastVisibleItem.index != 0 && lastVisibleItem.index == layoutInfo.totalItemsCount - 1
        }
    }
}
