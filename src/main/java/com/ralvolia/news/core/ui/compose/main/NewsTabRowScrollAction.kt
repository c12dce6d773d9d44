/*
 * A function object that, when invoked, launches an animated scroll of the pager to one fixed page
 * in the given scope.
 */
package com.ralvolia.news.core.ui.compose.main

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NewsTabRowScrollAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { pagerState.animateScrollToPage(page) }
    }
}
