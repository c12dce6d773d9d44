package com.ralvolia.news.launcher.welcome

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.input.KoinContainer
import app.util.AppHelpers

/**
 * screenIndex selects the onboarding page. Each page gets a click handler with a fixed action
 * code.
 */
class OnboardingScreenContent(private val activity: NewsOnboardingActivity, private val screenIndex: Int) {
    @Composable
    fun Content() {
        when (screenIndex) {
            0 -> {
                // Each page uses its own group key, so a handler remembered for one page is never
                // handed to another.
                // A new handler is made only for a different activity instance or when nothing is
                // stored yet. Otherwise the same object is passed down across recompositions.
                val onClickAction = remember(activity) {
                    // Action 3 tracks the click, then asks for the default home role.
                    OnboardingActionHandler(activity, 3)
                }
                SetDefaultContent(onClickAction)
            }

            1 -> {
                val onClickAction = remember(activity) {
                    // Action 4 tracks the click, then asks for the notification permission.
                    OnboardingActionHandler(activity, 4)
                }
                KoinContainer.NotificationPermissionPage(onClickAction)
            }

            2 -> {
                val onClickAction = remember(activity) {
                    // Action 5 tracks the click, then asks for the location permission.
                    OnboardingActionHandler(activity, 5)
                }
                LocationPermissionScreen(onClickAction)
            }

            3 -> {
                // Read outside the remembered group, so it is fetched on every composition of this
                // page.
                val viewModel = activity.viewModel2

                val onClickAction = remember(activity) {
                    // Action 1 continues only with at least 5 sources selected. It tracks the
                    // click, then saves the selection.
                    OnboardingActionHandler(activity, 1)
                }
                AppHelpers.WelcomeContent(viewModel, onClickAction)
            }

            else -> {
                val onClickAction = remember(activity) {
                    // Code 6 has no branch of its own in the handler, so it falls through to
                    // Google sign-in.
                    OnboardingActionHandler(activity, 6)
                }
                OnboardingFinishContent(onClickAction)
            }
        }
    }
}
