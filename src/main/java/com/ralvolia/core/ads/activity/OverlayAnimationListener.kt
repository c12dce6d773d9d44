package com.ralvolia.core.ads.activity

import android.view.View
import android.view.animation.Animation
import databinding.ActivityNativeAdOverlayBinding as OverlayBinding

/**
 * Follows the slide-in of the overlay's continue button: the button is shown when its animation
 * starts and, once it has arrived, a tap on it continues to the destination.
 */
class OverlayAnimationListener(
    private val binding: OverlayBinding,
    private val activity: NativeAdOverlayActivity,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        binding.continueButton.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {
        binding.continueButton.setOnClickListener { activity.startDestinationAndFinish() }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
