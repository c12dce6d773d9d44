package com.ralvolia.news.launcher.welcome

import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.Composer
import intro.AppUtils
import app.util3.CommonUtils
import org.slf4j.helpers.g_2
import app.input.KoinContainer
import app.util.AppHelpers

/**
 * screenIndex selects the onboarding page. Each page gets a click handler with a fixed action
 * code.
 */
class OnboardingScreenContent(private val activity: NewsOnboardingActivity, private val screenIndex: Int) :
    Function3<q_2, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: q_2, composer: Composer, row: Int) {
        // Skips only when the masked flags equal 16 and the composer allows skipping.
        if ((row and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        when (screenIndex) {
            0 -> {
                // Each page uses its own group key, so a handler remembered for one page is never
                // handed to another.
                composer.startReplaceGroup(-1927133538)
                val changed = composer.changedInstance(activity)
                var onClickAction = composer.rememberedValue()
                // A new handler is made only for a different activity instance or when nothing is
                // stored yet. Otherwise the same object is passed down across recompositions.
                if (changed || onClickAction === Composer.Empty) {
                    // Action 3 tracks the click, then skips.
                    onClickAction = OnboardingActionHandler(activity, 3)
                    composer.updateRememberedValue(onClickAction)
                }
                composer.endReplaceGroup()
                AppUtils.SetDefaultContent(onClickAction as () -> Unit, composer, 0)
            }

            1 -> {
                composer.startReplaceGroup(-1927118831)
                val changed = composer.changedInstance(activity)
                var onClickAction = composer.rememberedValue()
                if (changed || onClickAction === Composer.Empty) {
                    // Action 4 tracks the click, then goes back.
                    onClickAction = OnboardingActionHandler(activity, 4)
                    composer.updateRememberedValue(onClickAction)
                }
                composer.endReplaceGroup()
                KoinContainer.PermissionScreen(onClickAction as () -> Unit, composer, 0)
            }

            2 -> {
                composer.startReplaceGroup(-1927110611)
                val changed = composer.changedInstance(activity)
                var onClickAction = composer.rememberedValue()
                if (changed || onClickAction === Composer.Empty) {
                    // Action 5 tracks the click, then finishes.
                    onClickAction = OnboardingActionHandler(activity, 5)
                    composer.updateRememberedValue(onClickAction)
                }
                composer.endReplaceGroup()
                CommonUtils.LocationPermissionScreen(onClickAction as () -> Unit, composer, 0)
            }

            3 -> {
                // Read outside the remembered group, so it is fetched on every composition of this
                // page.
                val viewModel = activity.getViewModel2()

                composer.startReplaceGroup(-1927092950)
                val changed = composer.changedInstance(activity)
                var onClickAction = composer.rememberedValue()
                if (changed || onClickAction === Composer.Empty) {
                    // Action 1 continues only with at least 5 sources selected. It tracks the
                    // click, then saves the selection.
                    onClickAction = OnboardingActionHandler(activity, 1)
                    composer.updateRememberedValue(onClickAction)
                }
                composer.endReplaceGroup()
                AppHelpers.WelcomeContent(viewModel, onClickAction as () -> Unit, composer, 0)
            }

            else -> {
                composer.startReplaceGroup(-1927076317)
                val changed = composer.changedInstance(activity)
                var onClickAction = composer.rememberedValue()
                if (changed || onClickAction === Composer.Empty) {
                    // Code 6 has no branch of its own in the handler, so it falls through to
                    // Google sign-in.
                    onClickAction = OnboardingActionHandler(activity, 6)
                    composer.updateRememberedValue(onClickAction)
                }
                composer.endReplaceGroup()
                g_2.h(onClickAction as () -> Unit, composer, 0)
            }
        }
    }
}
