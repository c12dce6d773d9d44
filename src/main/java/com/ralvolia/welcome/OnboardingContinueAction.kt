/*
 * Advances onboarding when a continue request is pending. The step is deferred to
 * OnboardingResumedLambda, which runs once the activity's lifecycle is at least RESUMED.
 */
package com.ralvolia.welcome

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope

class OnboardingContinueAction(
    val onContinueForPage: State<Int?>,
    val activity: OnboardingActivity,
    val pagerState: PagerState,
    val coroutineScope: CoroutineScope,
) {

    suspend fun execute() {
        val continuePage = onContinueForPage.value
        // The requested page number itself is never read.
        if (continuePage != null) {
            val lambda = OnboardingResumedLambda(pagerState, activity, coroutineScope)
            // Advance the pager only once the activity is at least resumed
            activity.lifecycle.withResumed(lambda)
        }
    }
}
