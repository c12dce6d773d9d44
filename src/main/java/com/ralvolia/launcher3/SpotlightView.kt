package com.ralvolia.launcher3

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import bindings.TextBindingAdapters
import com.android.launcher3.Launcher
import flowlayout.LayoutCompleteListener
import timber.log.Timber
import units.dpToPx
import units.spToPx

class SpotlightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    /**
     * All four must be assigned before use; reading one that is unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onDismissed:  () -> Unit
    lateinit var swipeUpTarget: View
    lateinit var longPressTarget: View
    lateinit var swipeRightTarget: View


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Timber.d("onAttachedToWindow: ")


        val mLayoutCompleteListener = LayoutCompleteListener(this) {
        }



        viewTreeObserver.addOnGlobalLayoutListener(mLayoutCompleteListener)
    }


    companion object {
        private const val DEFAULT_INDEX = 0

        /**
         * Visibility turns on at the start so the 200 ms alpha ramp is seen. It animates from the
         * current alpha, not from 0.
         */
        fun fadeIn(view: View) {
            view.animate().alpha(1f).setDuration(200)
                .withStartAction { view.isVisible = true }.start()
        }

        /**
         * Visibility turns off only after alpha reaches 0, so the view stays laid out during the
         * fade.
         */
        fun fadeOut(view: View) {
            view.animate().alpha(0f).setDuration(200)
                .withEndAction { view.isVisible = false }.start()
        }


        /**
         * Options are built in three layers: fixed defaults, then theme attributes that fall back
         * to those defaults, then spotlight values. Later assignments win, so theme values for any
         * field set again in the spotlight block have no effect.
         */
        fun createPrompt(
            launcher: Launcher,
            target: View,
            primaryText: String,
            secondaryText: String,
            listener: Se.g_2
        ): Se.f_2 {
            val resourceFinder = androidx.work.impl.model.g_2(launcher)
            val options = Se.f_2()

            // Defaults before the theme is applied
            options.f = Color.WHITE
            // Alpha 179 of 255 is about 70% opaque white.
            options.g = Color.argb(179, 255, 255, 255)
            options.h = Color.argb(244, 63, 81, 181)
            options.i = Color.WHITE
            options.q = true
            options.v = true
            options.w = true
            options.D = PorterDuff.Mode.MULTIPLY
            options.E = true
            options.F = Gravity.START
            options.G = Gravity.START
            val defaultBackground = Ue.a_2()
            defaultBackground.j = Paint()
            defaultBackground.j.isAntiAlias = true
            defaultBackground.f = PointF()
            defaultBackground.h = PointF()
            defaultBackground.l = Path()
            options.I = defaultBackground
            options.J = Ve.a_2()
            val promptText = Te.c_2()
            promptText.a = RectF()
            options.K = promptText
            options.a = resourceFinder
            // Sizes are in dp converted to pixels; for example, 44 dp at density 2.0 gives an 88
            // px focal radius.
            val density = launcher.resources.displayMetrics.density
            options.j = 44.0f * density
            options.k = 22.0f * density
            options.l = 18.0f * density
            options.m = 400.0f * density
            options.n = 40.0f * density
            options.o = 20.0f * density
            options.u = density * 16.0f

            // Values from the prompt theme
            val value = TypedValue()
            launcher.theme.resolveAttribute(Se.l_2.MaterialTapTargetPromptTheme, value, true)
            val array = launcher.obtainStyledAttributes(value.resourceId, Se.n_2.PromptView)
            options.f = array.getColor(Se.n_2.PromptView_mttp_primaryTextColour, options.f)
            options.g = array.getColor(Se.n_2.PromptView_mttp_secondaryTextColour, options.g)
            options.d = array.getString(Se.n_2.PromptView_mttp_primaryText)
            options.e = array.getString(Se.n_2.PromptView_mttp_secondaryText)
            options.h = array.getColor(Se.n_2.PromptView_mttp_backgroundColour, options.h)
            options.i = array.getColor(Se.n_2.PromptView_mttp_focalColour, options.i)
            options.j = array.getDimension(Se.n_2.PromptView_mttp_focalRadius, options.j)
            options.k = array.getDimension(Se.n_2.PromptView_mttp_primaryTextSize, options.k)
            options.l = array.getDimension(Se.n_2.PromptView_mttp_secondaryTextSize, options.l)
            options.m = array.getDimension(Se.n_2.PromptView_mttp_maxTextWidth, options.m)
            options.n = array.getDimension(Se.n_2.PromptView_mttp_textPadding, options.n)
            options.o = array.getDimension(Se.n_2.PromptView_mttp_focalToTextPadding, options.o)
            options.u = array.getDimension(Se.n_2.PromptView_mttp_textSeparation, options.u)
            options.v = array.getBoolean(Se.n_2.PromptView_mttp_autoDismiss, options.v)
            options.w = array.getBoolean(Se.n_2.PromptView_mttp_autoFinish, options.w)
            options.x = array.getBoolean(Se.n_2.PromptView_mttp_captureTouchEventOutsidePrompt, options.x)
            options.t = array.getBoolean(Se.n_2.PromptView_mttp_captureTouchEventOnFocal, options.t)
            options.B = array.getInt(Se.n_2.PromptView_mttp_primaryTextStyle, options.B)
            options.C = array.getInt(Se.n_2.PromptView_mttp_secondaryTextStyle, options.C)
            val primaryFontFamily = array.getString(Se.n_2.PromptView_mttp_primaryTextFontFamily)
            options.y = TextBindingAdapters.resolveTypeface(
                array.getInt(Se.n_2.PromptView_mttp_primaryTextTypeface, 0), options.B, primaryFontFamily
            )
            val secondaryFontFamily = array.getString(Se.n_2.PromptView_mttp_secondaryTextFontFamily)
            options.z = TextBindingAdapters.resolveTypeface(
                array.getInt(Se.n_2.PromptView_mttp_secondaryTextTypeface, 0), options.C, secondaryFontFamily
            )
            options.A = array.getString(Se.n_2.PromptView_mttp_contentDescription)
            array.getColor(Se.n_2.PromptView_mttp_iconColourFilter, options.h)
            array.getColorStateList(Se.n_2.PromptView_mttp_iconTint)
            // Map the icon tint mode attribute to a PorterDuff mode
            val tintMode = array.getInt(Se.n_2.PromptView_mttp_iconTintMode, -1)
            val defaultTintMode = options.D
            options.D = when (tintMode) {
                3 -> PorterDuff.Mode.SRC_OVER
                5 -> PorterDuff.Mode.SRC_IN
                9 -> PorterDuff.Mode.SRC_ATOP
                14 -> PorterDuff.Mode.MULTIPLY
                15 -> PorterDuff.Mode.SCREEN
                16 -> PorterDuff.Mode.valueOf("ADD")
                else -> defaultTintMode
            }
            val targetId = array.getResourceId(Se.n_2.PromptView_mttp_target, 0)
            array.recycle()
            // A theme target is used only if a view with that id exists; options.c is replaced by
            // the target argument further down.
            if (targetId != 0) {
                options.c = launcher.findViewById<View>(targetId)
                if (options.c != null) {
                    options.b_4 = true
                }
            }
            val content = launcher.findViewById<View>(android.R.id.content)
            if (content != null) {
                // The content view must have a parent here, because casting a null parent to View
                // throws.
                options.H = content.parent as View
            }
            options.p = AccelerateDecelerateInterpolator()
            options.q = false

            // Spotlight style
            options.h = 0xC0000000.toInt()
            options.t = true
            options.x = false
            // Alpha 0x80 is 128 of 255, about 50% white.
            options.i = 0x80FFFFFF.toInt()
            options.o = dpToPx(32)
            // The focal radius is half the target width, for example 60 px for a 120 px target. It
            // is 0 if the target is not yet laid out.
            options.j = target.width / 2.0f
            options.d = primaryText
            options.f = Color.WHITE
            options.F = Gravity.START or Gravity.CENTER_VERTICAL
            options.k = spToPx(22)
            options.y = Typeface.DEFAULT
            options.B = Typeface.NORMAL
            val spotlightBackground = Ue.b_2()
            spotlightBackground.h = Paint()
            spotlightBackground.h.isAntiAlias = true
            spotlightBackground.f = RectF()
            spotlightBackground.g = RectF()
            spotlightBackground.j = PointF()
            spotlightBackground.k = Path()
            options.I = spotlightBackground
            options.J = Ve.a_2()
            options.r = listener
            options.e = secondaryText
            options.g = Color.WHITE
            options.G = Gravity.START or Gravity.CENTER_VERTICAL
            options.l = spToPx(16)
            options.z = Typeface.DEFAULT_BOLD
            options.C = Typeface.NORMAL
            options.c = target
            options.b_4 = true
            options.u = dpToPx(4)
            return options
        }
    }
}
