/*
 * Draws a worm-style page indicator: a row of dots plus one filled dot that moves over them on
 * springs. Colours start from the theme primary and can be overridden by XML attributes or by the
 * setters, which restyle existing dots in place. createDot inflates each dot and applyDotStyle
 * paints it, reading the shared dotColor, strokeColor and strokeWidth fields. Dot size, spacing,
 * corner radius, the dot list and the pager come from BaseDotsIndicator.
 */
package com.ralvolia.feature.welcome2.indicator

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.ralvolia.core.theme.ThemeAttrs
import dotsindicator.BaseDotsIndicator
import dotsindicator.DotsIndicatorType
import dotsindicator.WormPropertyCompat
import dotsindicatorpager.ViewPagerAdapter
import welcomeres.WelcomeDrawableRes
import welcomeres.WelcomeIdRes
import welcomeres.WelcomeLayoutRes
import welcomeres.WelcomeStyleableRes

class WelcomeDotsIndicator(context: Context, attrs: AttributeSet?): BaseDotsIndicator(context, attrs, 0) {

    private val container: LinearLayout = LinearLayout(context)

    private var strokeWidth = 0f

    private var dotColor = 0
    private var strokeColor = 0

    /**
     * Inflated layout of the moving filled dot. Both spring animations act on this whole layout,
     * not on the inner image.
     */
    var dotView: ViewGroup? = null
    private var wormDot: ImageView? = null

    private var translationXAnimation: SpringAnimation? = null
    private var wormAnimation: SpringAnimation? = null


    init {

        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Horizontal padding of 24 dp, which is 66 px at density 2.75 after toInt truncation.
        // Turning clipToPadding off lets children draw inside the padding.
        val padding =
            (container.resources.displayMetrics.density * 24).toInt()

        setPadding(padding, 0, padding, 0)
        clipToPadding = false
        container.layoutParams = params
        container.orientation = LinearLayout.HORIZONTAL

        addView(container)

        // Default stroke width is 2 dp, for example 5.5 px at density 2.75, which applyDotStyle
        // truncates to 5 px.
        strokeWidth = container.resources.displayMetrics.density * 2


        dotColor = ThemeAttrs.getColorPrimary(context)
        strokeColor = dotColor

        attrs?.let {

            val a: TypedArray = context.obtainStyledAttributes(
                it,
                WelcomeStyleableRes.WelcomeDotsIndicator
            )
            dotColor = a.getColor(
                WelcomeStyleableRes.WelcomeDotsIndicator_dotsColor,
                dotColor
            )

            // The fallback is the dotColor just read, so an XML dot colour also becomes the stroke
            // colour when no stroke colour is given.
            strokeColor = a.getColor(
                WelcomeStyleableRes.WelcomeDotsIndicator_dotsStrokeColor,
                dotColor
            )
            strokeWidth = a.getDimension(
                WelcomeStyleableRes.WelcomeDotsIndicator_dotsStrokeWidth,
                strokeWidth
            )

            a.recycle()
        }

        if (isInEditMode) {
            setCurrentPosition(5)
            addView(createDot(isStroke = false))
        }

        val viewPagerAdapter = pager

        // The worm dot is built when no pager is attached or when the adapter's view group already
        // has children. A pager present here must be a ViewPagerAdapter, or the cast throws.
        if(viewPagerAdapter == null
            || (viewPagerAdapter as ViewPagerAdapter).viewGroup.childCount != 0) {

            if (wormDot != null && indexOfChild(wormDot) != -1) {
                removeView(wormDot)
            }

            //Initial worm dot
            dotView = createDot(isStroke = false)

            wormDot = dotView!!.findViewById(WelcomeIdRes.worm_dot)
            addView(dotView)

            //Translation animation
            translationXAnimation = SpringAnimation(
                dotView,
                DynamicAnimation.TRANSLATION_X
            )

            // Both springs start aiming at 0 with no bounce and a stiffness of 300. That stiffness
            // lies between the library's low (200) and medium (1500) presets, so movement settles
            // without overshoot.
            translationXAnimation!!.spring = SpringForce(0f).apply {
                dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
                stiffness = 300f
            }

            //Worm animation
            wormAnimation = SpringAnimation(dotView, WormPropertyCompat(this))

            wormAnimation!!.spring = SpringForce(0f).apply {
                dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
                stiffness = 300f
            }
        }
    }

    private fun createDot(isStroke: Boolean): ViewGroup {

        val inflater =
            LayoutInflater.from(context)
        val dotLayout: ViewGroup = inflater.inflate(
            WelcomeLayoutRes.welcome_wizard_activity_indicator_dot,
            this,
            false
        ) as ViewGroup
        dotLayout.layoutDirection =
            View.LAYOUT_DIRECTION_LTR

        val dot: View = dotLayout.findViewById(WelcomeIdRes.worm_dot)
        dot.setBackgroundResource(
            if (isStroke) WelcomeDrawableRes.welcome_indicator_stroke_background else WelcomeDrawableRes.welcome_indicator_background
        )

        val params = dot.layoutParams as RelativeLayout.LayoutParams
        val size = dotsSize.toInt()
        params.width = size
        params.height = size
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)

        // Each dot gets a margin on both sides, so adjacent dots sit 2 × dotsSpacing apart, for
        // example 8 px for a spacing of 4 px. Size and spacing are truncated to whole pixels.
        val dotSpacing = dotsSpacing.toInt()
        params.setMargins(dotSpacing, 0, dotSpacing, 0)
        applyDotStyle(dot, isStroke)

        return dotLayout
    }

    private fun applyDotStyle(view: View, isStroke: Boolean) {
        // The dot background must be a GradientDrawable, or this cast throws.
        val background: GradientDrawable = view.background as GradientDrawable
        // Outline dots get only a stroke and filled dots only a solid colour. The other property
        // keeps whatever the drawable already had.
        if (isStroke) {
            background.setStroke(
                strokeWidth.toInt(),
                strokeColor
            )
        } else {
            background.setColor(dotColor)
        }
        background.cornerRadius = dotsCornerRadius
    }

    override fun getType(): DotsIndicatorType {
        return DotsIndicatorType.WORM
    }

    /**
     * Does nothing until the worm dot exists, and then recolours only that dot.
     */
    fun setDotIndicatorColor(color: Int) {
        if (wormDot == null) {
            return
        }
        dotColor = color
        applyDotStyle(wormDot!!, false)
    }

    /**
     * Stores the width and restyles every entry of dots as an outline. A null entry throws at the
     * !! operator.
     */
    fun setDotsStrokeWidth(newStrokeWidth: Float) {
        strokeWidth = newStrokeWidth
        for (dot: ImageView? in dots) {
            applyDotStyle(dot!!, true)
        }
    }

    fun setStrokeDotsIndicatorColor(color: Int) {
        strokeColor = color
        for (dot: ImageView? in dots) {
            applyDotStyle(dot!!, true)
        }
    }

    companion object {
        const val defaultValue = 0
    }

}
