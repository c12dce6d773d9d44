/*
 * A no-argument function that scrolls a pager with animation, launched in the given scope. Index 0
 * always scrolls to page 0. Indexes 1 and 2 target pages 0 and 1, and any other index targets page
 * 2. These three scroll only when the pager is not already on the target page.
 */
package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerSyncAction(
    private val index: Int,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
) : () -> Unit {

    /**
     * Uses index 0, so invoking it scrolls to page 0 even when page 0 is already shown.
     */
    constructor(scope: CoroutineScope, pagerState: PagerState) : this(0, pagerState, scope)

    override fun invoke() {
        when (index) {
            0 -> {
                scope.launch {
                    pagerState.animateScrollToPage(0)
                }
            }
            1 -> {
                // For example, index 2 with currentPage 1 launches nothing.
                if (pagerState.currentPage != 0) {
                    scope.launch {
                        pagerState.animateScrollToPage(0)
                    }
                }
            }
            2 -> {
                if (pagerState.currentPage != 1) {
                    scope.launch {
                        pagerState.animateScrollToPage(1)
                    }
                }
            }
            else -> {
                if (pagerState.currentPage != 2) {
                    scope.launch {
                        pagerState.animateScrollToPage(2)
                    }
                }
            }
        }
    }
}
