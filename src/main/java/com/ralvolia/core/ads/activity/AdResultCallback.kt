/*
 * Acts as one function object for three unrelated callbacks, choosing its behaviour by kind and
 * casting target and argument to the types that kind expects. A target or argument of the wrong
 * type throws ClassCastException.
 */
package com.ralvolia.core.ads.activity

import androidx.activity.OnBackPressedCallback
import app.adapters.BaseActivity2
import com.android.launcher3.AdLoadResultRunnable
import databinding.ActivityNativeAdOverlayBinding
import insets.EdgeInsets

class AdResultCallback(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val activity = target as NativeAdOverlayActivity
                p1 as OnBackPressedCallback
                if (activity.pending) {
                    activity.animateOut()
                }
            }
            1 -> {
                val binding = target as ActivityNativeAdOverlayBinding
                val insets = p1 as EdgeInsets
                val adFrame = binding.adFrame
                // Only the bottom padding follows the inset. The other sides keep their current
                // values, so a repeated inset replaces the old one instead of adding to it.
                adFrame.setPadding(
                    adFrame.paddingLeft,
                    adFrame.paddingTop,
                    adFrame.paddingRight,
                    insets.bottom
                )
            }
            else -> {
                val activity = target as BaseActivity2
                // A null error means success. NativeAdOverlayLauncher builds this case with kind
                // 2.
                val error = p1 as Throwable?
                activity.runOnUiThread(AdLoadResultRunnable(error))
            }
        }
    }
}
