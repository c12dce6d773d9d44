/*
 * Moves the onboarding pager back one page when a back request is pending and the pager can scroll
 * backward.
 */
package com.ralvolia.welcome

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnboardingBackAction(
    val onBackForPage: State<Int?>,
    val pagerState: PagerState,
    val activity: OnboardingActivity,
    private val coroutineScope: CoroutineScope,
) {

    suspend fun execute() {
        val backPage = onBackForPage.value
        // Only the request's presence is checked; its page number is unused, and the move is
        // always one page back.
        if (backPage != null) {
            val canScrollbackance = pagerState.canScrollBackward
            if (canScrollbackance) {
                val current = pagerState.currentPage
                val previous = current - 1
                // The view model index changes at once, before the animation runs; from page 2 it
                // becomes 1 immediately.
                activity.viewModel.setCurrentPage(previous)
                coroutineScope.launch {
                    pagerState.animateScrollToPage(previous)
                }
            }
        }
    }
}
