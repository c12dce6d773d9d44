/*
 * A full-screen overlay that teaches three launcher gestures through a sequence of tap-target
 * prompts. Once it is attached and laid out, it builds one prompt per target view (swipe up, long
 * press, swipe right). Each prompt has a PromptStateListener that fades its target in and out and
 * logs analytics, and a final listener detaches the overlay when the sequence ends. The host must
 * set the three target views and onDismissed before attaching, because all are lateinit and are
 * read during showPrompts or teardown. The companion supplies the fade helpers and the shared
 * prompt styling.
 */
package com.ralvolia.launcher3

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.android.launcher3.Launcher
import flowlayout.LayoutCompleteListener
import timber.log.Timber
import units.dpToPx
import units.spToPx
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence
import com.android.launcher3.R
import com.ralvolia.core.analytics.AnalyticsManager2
import app.extensions.removeFromParent
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.CirclePromptFocal

class SpotlightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Invoked last by PromptStateListener.detach, after the overlay has left its parent. The
     * launcher-missing path in showPrompts does not call it.
     */
    lateinit var onDismissed:  () -> Unit
    /**
     * Each target is both the anchor a prompt circles and the hint view its listener fades. The
     * listener's kind must therefore match the target the prompt is built on.
     */
    lateinit var swipeUpTarget: View
    lateinit var longPressTarget: View
    lateinit var swipeRightTarget: View

    /** Whether the layout runs right to left; the swipe-right hint then points the other way. */
    public override fun isRtl(): Boolean = super.isRtl()


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Timber.d("onAttachedToWindow: ")


        // Prompts wait for a global layout pass because createPrompt sizes the focal from
        // target.width, which is still 0 before the views are measured.
        val mLayoutCompleteListener = LayoutCompleteListener(this) {
            showPrompts()
        }



        viewTreeObserver.addOnGlobalLayoutListener(mLayoutCompleteListener)
    }


    /** Shows the three prompts in turn; the overlay detaches itself once the last one finishes. */
    fun showPrompts() {
            val spotlightView = this
            // The prompt builder needs the Launcher as its host. Without one, the overlay only
            // clears its children and removes itself.
            val launcher = Launcher.getLauncher(spotlightView.context)
            if (launcher == null) {
                Timber.e("onAttachedToWindow: couldn't get launcher")
                Timber.d("detachSelf: ")
                spotlightView.removeAllViews()
                spotlightView.removeFromParent()
                Unit
            } else {
                AnalyticsManager2.logEvent("spotlight_started", mapOf("key" to "launcher"))
                // Prompts appear in the order they are added, and kinds 0, 1 and 2 select the same
                // target each prompt is anchored to.
                val sequence = MaterialTapTargetSequence()
                sequence.addPrompt(
                    SpotlightView.createPrompt(
                        launcher, spotlightView.swipeUpTarget,
                        spotlightView.context.getString(R.string.launcher_overlay_swipe_up_primary),
                        spotlightView.context.getString(R.string.launcher_overlay_swipe_up_secondary),
                        PromptStateListener(spotlightView, 0)
                    )
                )
                sequence.addPrompt(
                    SpotlightView.createPrompt(
                        launcher, spotlightView.longPressTarget,
                        spotlightView.context.getString(R.string.launcher_overlay_long_press_primary),
                        spotlightView.context.getString(R.string.launcher_overlay_long_press_secondary),
                        PromptStateListener(spotlightView, 1)
                    )
                )
                val swipeRightPrimary = spotlightView.context.getString(R.string.launcher_overlay_swipe_right_primary)
                // Only the secondary text has an RTL variant; the primary text is shared.
                val swipeRightSecondary = if (spotlightView.isRtl()) {
                    spotlightView.context.getString(R.string.launcher_overlay_swipe_right_secondary_rtl)
                } else {
                    spotlightView.context.getString(R.string.launcher_overlay_swipe_right_secondary)
                }
                sequence.addPrompt(
                    SpotlightView.createPrompt(
                        launcher, spotlightView.swipeRightTarget,
                        swipeRightPrimary,
                        swipeRightSecondary,
                        PromptStateListener(spotlightView, 2)
                    )
                )
                // This instance's kind goes unused; only its onSequenceComplete matters, and that
                // runs detach.
                sequence.setSequenceCompleteListener(PromptStateListener(spotlightView, 3))
                if (sequence.size() > 0) {
                    sequence.showFromIndex(0)
                } else {
                    PromptStateListener(spotlightView, 3).onSequenceComplete()
                }
                Unit
            }
    }

    companion object {
        private const val DEFAULT_INDEX = 0

        /**
         * Visibility is switched on at the start so the 200 ms alpha rise is seen. fadeOut below
         * hides the view only at the end, so its fall is seen too.
         */
        fun fadeIn(view: View) {
            view.animate().alpha(1f).setDuration(200)
                .withStartAction { view.isVisible = true }.start()
        }

        fun fadeOut(view: View) {
            view.animate().alpha(0f).setDuration(200)
                .withEndAction { view.isVisible = false }.start()
        }


        /**
         * Options are built in three layers: fixed defaults, then theme attributes that fall back
         * to those defaults (both done by the library builder from MaterialTapTargetPromptTheme),
         * then spotlight values. Later assignments win, so theme values for any field set again in
         * the spotlight block have no effect.
         */
        fun createPrompt(
            launcher: Launcher,
            target: View,
            primaryText: String,
            secondaryText: String,
            listener: MaterialTapTargetPrompt.PromptStateChangeListener
        ): MaterialTapTargetPrompt.Builder {
            // The Launcher activity hosts the prompt. The builder is returned unbuilt, and the
            // sequence in showPrompts decides when it shows.
            val options = MaterialTapTargetPrompt.Builder(launcher)
            options.setAnimationInterpolator(AccelerateDecelerateInterpolator())
            options.setIdleAnimationEnabled(false)

            // Spotlight style
            options.setBackgroundColour(0xC0000000.toInt())
            options.setCaptureTouchEventOnFocal(true)
            options.setCaptureTouchEventOutsidePrompt(false)
            // 0x80FFFFFF exceeds Int.MAX_VALUE, so Kotlin types the literal as Long; toInt() keeps
            // the same ARGB bits, here white at alpha 0x80 (128 of 255).
            options.setFocalColour(0x80FFFFFF.toInt())
            options.setFocalPadding(dpToPx(32).toFloat())
            // Example: a 120 px wide target gives a 60 px focal radius, which is why prompts are
            // built only after layout.
            options.setFocalRadius(target.width / 2.0f)
            options.setPrimaryText(primaryText)
            options.setPrimaryTextColour(Color.WHITE)
            options.setPrimaryTextGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            options.setPrimaryTextSize(spToPx(22).toFloat())
            options.setPrimaryTextTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            options.setPromptBackground(RectanglePromptBackground())
            options.setPromptFocal(CirclePromptFocal())
            options.setPromptStateChangeListener(listener)
            options.setSecondaryText(secondaryText)
            options.setSecondaryTextColour(Color.WHITE)
            options.setSecondaryTextGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            options.setSecondaryTextSize(spToPx(16).toFloat())
            options.setSecondaryTextTypeface(Typeface.DEFAULT_BOLD, Typeface.NORMAL)
            options.setTarget(target)
            options.setTextSeparation(dpToPx(4).toFloat())
            return options
        }
    }
}
