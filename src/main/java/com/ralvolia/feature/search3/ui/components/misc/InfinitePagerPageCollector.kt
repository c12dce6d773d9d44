/*
 * Turns an infinite pager's current page into an index within a finite list and reports it,
 * suspending until the calling scope is cancelled.
 */
package com.ralvolia.feature.search3.ui.components.misc

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectCurrentPage(
    pagerState: PagerState,
    onPageSelected: (Int) -> Unit,
    pagerItems: List<Any>,
) {
    // With 3 items, page 7 maps to 1; snapshotFlow drops repeated values, so only changes reach
    // the callback.
    snapshotFlow { if (pagerItems.isEmpty()) -1 else pagerState.currentPage % pagerItems.size }.collect { actualPage ->
        // Defensive check - ensure actualPage is within bounds
        if (actualPage < 0 || actualPage >= pagerItems.size) return@collect

        onPageSelected(actualPage)
    }
}
