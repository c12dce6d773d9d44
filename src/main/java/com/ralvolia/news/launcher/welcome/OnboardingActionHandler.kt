/*
 * Runs the work of one onboarding button, chosen by the integer action fixed at construction,
 * through the activity's methods and its source view model. Actions 0 and 1 act only once enough
 * sources are selected. Both then save the selection and call firstResultHandler. Each other
 * action tracks the click and then calls one activity method. Any value outside 0 through 5 falls
 * to the last branch.
 */
package com.ralvolia.news.launcher.welcome

class OnboardingActionHandler(private val activity: NewsOnboardingActivity, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                // Below minSelectedCount selected sources the tap does nothing: nothing is saved
                // and the page stays.
                if (activity.viewModel2.hasEnoughSelected()) {
                    activity.viewModel2.persistSelectedSources()

                    // persistSelectedSources only launches the saves, so the next page is requested before
                    // they finish.
                    activity.firstResultHandler()
                }
            }

            1 -> {
                // Unlike action 0, this tap is tracked, and only after the check passes, so a
                // rejected tap is never counted.
                if (activity.viewModel2.hasEnoughSelected()) {
                    NewsOnboardingActivity.trackButtonClick(activity)

                    activity.viewModel2.persistSelectedSources()
                    activity.firstResultHandler()
                }
            }

            // Actions 2 and 3 run the same steps.
            2 -> {
                NewsOnboardingActivity.trackButtonClick(activity)
                activity.autoTriggerSad()
            }

            3 -> {
                NewsOnboardingActivity.trackButtonClick(activity)
                activity.autoTriggerSad()
            }

            4 -> {
                NewsOnboardingActivity.trackButtonClick(activity)
                activity.thirdResultHandler()
            }

            5 -> {
                NewsOnboardingActivity.trackButtonClick(activity)
                activity.secondResultHandler()
            }

            else -> {
                // Reached by 6 and by every other value outside 0 through 5.
                NewsOnboardingActivity.trackButtonClick(activity)
                activity.requestGoogleSignIn()
            }
        }
    }
}
