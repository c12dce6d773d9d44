/*
 * Runs one of three actions on an untyped payload, chosen by kind: 0 starts the next activity of
 * an AppOpenAdActivity, 1 hides a binding's continue subtitle after 400 ms, and any other value
 * builds a full-size NativeAdTracker from a NativeAdOverlayState.
 */
package com.ralvolia.core.ads.activity

import android.view.View
import ads.NativeAdTracker
import com.ralvolia.core.ads.view.EetNativeAdSize
import timber.log.Timber
import databinding.ActivityNativeAdOverlayBinding as OverlayBinding

class AdLambda(
    private val payload: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // The payload is cast without a check, so a kind that does not match the payload's type
        // throws ClassCastException.
        return when (kind) {
            0 -> {
                Timber.d("onCreate: AppOpenAd hidden")
                (payload as AppOpenAdActivity).startNextActivity()
            }

            1 -> {
                val b = payload as OverlayBinding
                b.continueSubtitle.postDelayed(
                    {
                        b.continueSubtitle.visibility = View.GONE
                    },
                    400,
                )
                // postDelayed returns a Boolean, so Unit is returned in its place.
                Unit
            }

            else -> {
                val holder = payload as NativeAdOverlayState
                NativeAdTracker(
                    adUnitId = holder.adUnitId,
                    adSize = EetNativeAdSize.FULL,
                    screenName = holder.screenName,
                    additionalAttrs = holder.extras,
                    listener = NativeAdLoadListener(holder),
                )
            }
        }
    }

}
