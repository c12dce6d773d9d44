/*
 * Handles the events of the spotlight tutorial's prompts. Each prompt gets an instance whose kind
 * selects which of the SpotlightView's three hint views it fades and which analytics type it
 * reports. The sequence gets one more instance, whose only job is to tear the overlay down.
 * SpotlightView.showPrompts creates all of them and passes itself as view, and the fade helpers
 * they call live in SpotlightView's companion. Teardown runs through detach, which ends in the
 * view's onDismissed callback.
 */
package com.ralvolia.launcher3

import com.ralvolia.core.analytics.AnalyticsManager2
import app.extensions.removeFromParent
import timber.log.Timber
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence

/**
 * Kind 0 picks the swipe-up target and kind 1 the long-press target. Every other value, including
 * the 2 and 3 passed by showPrompts, falls to the swipe-right branch. The kind 3 instance is
 * registered only as the sequence listener, though.
 */
class PromptStateListener(val view: SpotlightView, val kind: Int): MaterialTapTargetPrompt.PromptStateChangeListener,
    MaterialTapTargetSequence.SequenceCompleteListener {
    /**
     * All three branches behave the same way: state 1 fades in and logs, state 3 calls prompt.finish(),
     * state 5 fades out, and any other state is ignored.
     */
    override fun onPromptStateChanged(prompt: MaterialTapTargetPrompt, state: Int) {
        when (kind) {
            0 -> {
                when (state) {
                    1 -> {
                        com.ralvolia.launcher3.SpotlightView.fadeIn(view.swipeUpTarget)
                        AnalyticsManager2.logEvent(
                            "spotlight_screen",
                            mapOf("key" to "launcher", "type" to "swipe_up")
                        )
                    }
                    3 -> prompt.finish()
                    5 -> com.ralvolia.launcher3.SpotlightView.fadeOut(view.swipeUpTarget)
                }
            }
            1 -> {
                when (state) {
                    1 -> {
                        SpotlightView.fadeIn(view.longPressTarget)
                        AnalyticsManager2.logEvent(
                            "spotlight_screen",
                            mapOf("key" to "launcher", "type" to "long_press")
                        )
                    }
                    3 -> prompt.finish()
                    5 -> SpotlightView.fadeOut(view.longPressTarget)
                }
            }
            else -> {
                when (state) {
                    1 -> {
                        SpotlightView.fadeIn(view.swipeRightTarget)
                        AnalyticsManager2.logEvent(
                                "spotlight_screen",
                                mapOf("key" to "launcher", "type" to "swipe_right")
                        )
                    }
                    3 -> prompt.finish()
                    5 -> SpotlightView.fadeOut(view.swipeRightTarget)
                }
            }
        }
    }


    /** The end of the prompt sequence (kind 3) removes the overlay. */
    override fun onSequenceComplete() = detach()

    /**
     * Children are cleared and the overlay leaves its parent before onDismissed runs, so the
     * callback sees the view already detached. onDismissed is lateinit, so calling detach before
     * the host assigns it throws UninitializedPropertyAccessException.
     */
    fun detach() {
        AnalyticsManager2.logEventOnce("spotlight_complete", mapOf("key" to "launcher"))
        Timber.d("detachSelf: ")
        view.removeAllViews()
        view.removeFromParent()
        view.onDismissed()
    }
}
