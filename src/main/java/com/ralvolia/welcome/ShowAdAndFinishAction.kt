/*
 * Callback that delegates to the activity's finishAndLaunch.
 */
package com.ralvolia.welcome

class ShowAdAndFinishAction(private val activity: OnboardingActivity) : () -> Unit {

    override fun invoke() {
        activity.finishAndLaunch()
    }
}
