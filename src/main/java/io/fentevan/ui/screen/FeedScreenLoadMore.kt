/*
 * Watches the staggered grid's layout and asks the view model for the next page once the last
 * visible item is within three positions of the end.
 */
package io.fentevan.ui.screen

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.snapshotFlow
import io.fentevan.viewmodel.FeedViewModel
import io.fentevan.viewmodel.loadMore
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun observeNearEnd(
    gridState: LazyStaggeredGridState,
    feedViewModel: FeedViewModel,
) {
    // Because the total is part of the pair, a list that grows while still near the end emits
    // again and can trigger a further load.
    snapshotFlow {
        val total = gridState.layoutInfo.totalItemsCount
        // Example: with a total of 20, a last index of 17 gives 17 >= 17, so the end counts as
        // near.
        val last = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        (last >= total - 3) to total
    }
        .distinctUntilChanged()
        .collect { (nearEnd, _) -> if (nearEnd) feedViewModel.loadMore() }
}
