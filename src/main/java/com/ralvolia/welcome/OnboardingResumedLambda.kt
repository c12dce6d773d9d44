/*
 * Performs the continue step: it moves the pager forward one page, updating the view model first,
 * or ends onboarding on the last page.
 */
package com.ralvolia.welcome

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnboardingResumedLambda(
    val pagerState: PagerState,
    val activity: OnboardingActivity,
    val coroutineScope: CoroutineScope,
) : () -> Unit {

    override fun invoke() {
        val current = pagerState.currentPage
        val canScrollAhead = pagerState.canScrollForward
        // On the final page canScrollForward is false, so the same press starts the launcher
        // instead of scrolling.
        if (canScrollAhead) {
            val next = current + 1
            activity.viewModel.setCurrentPage(next)
            coroutineScope.launch {
                pagerState.animateScrollToPage(next)
            }
        } else {
            activity.startLauncherAndFinish()
        }
    }
}
