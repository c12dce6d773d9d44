package com.ralvolia.news.launcher.welcome

/**
 * The action code picks the behaviour: 0 to 5 are handled below, and any other value goes to
 * Google sign-in.
 */
class OnboardingActionHandler(private val activity: NewsOnboardingActivity, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                // Below the selection threshold nothing happens, not even click tracking.
                if (activity.getViewModel2().hasEnoughSelected()) {
                    activity.getViewModel2().persistSelectedSources()

                    // persistSelectedSources only launches the saves, so onContinue runs before
                    // they finish.
                    activity.onContinue()
                }
            }

            // Same as 0, but the click is tracked first and only when the threshold is met.
            1 -> {
                if (activity.getViewModel2().hasEnoughSelected()) {
                    NewsOnboardingActivity.trackButtonClick(activity)

                    activity.getViewModel2().persistSelectedSources()
                    activity.onContinue()
                }
            }

            2 -> {
                NewsOnboardingActivity.trackButtonClick(activity)
                activity.onSkip()
            }

            3 -> {
                NewsOnboardingActivity.trackButtonClick(activity)
                activity.onSkip()
            }

            4 -> {
                NewsOnboardingActivity.trackButtonClick(activity)
                activity.onPrevious()
            }

            5 -> {
                NewsOnboardingActivity.trackButtonClick(activity)
                activity.onFinish()
            }

            else -> {
                NewsOnboardingActivity.trackButtonClick(activity)
                NewsOnboardingActivity.handleGoogleSignIn(activity)
            }
        }
    }
}
