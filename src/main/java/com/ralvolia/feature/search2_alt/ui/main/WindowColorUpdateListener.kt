/*
 * Runs on each animator frame and applies the animated colour to the SearchActivity window
 * background and its surfaceVariantColor.
 */
package com.ralvolia.feature.search2_alt.ui.main

import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable

internal class WindowColorUpdateListener(val activity: SearchActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values; any other type throws ClassCastException here.
        val animatedValue = animation.animatedValue as Int
        activity.window.setBackgroundDrawable(ColorDrawable(animatedValue))
        activity.surfaceVariantColor = animatedValue
    }
}
