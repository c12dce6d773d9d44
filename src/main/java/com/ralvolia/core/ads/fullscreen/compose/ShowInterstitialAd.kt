/*
 * Shows a loaded interstitial for one unit and screen, taking the holder from the registry's
 * interstitialAds map. Its event listener is wrapped so that dismissal also clears the entry and
 * calls onAdClosed. It runs only when isAdLoaded and shouldShowAd are both true and an activity is
 * given; otherwise it returns without any callback.
 */
package com.ralvolia.core.ads.fullscreen.compose

import app.dallanix.LoadedAdRegistry as FullScreenAdManager
import android.app.Activity
import androidx.compose.runtime.MutableState
import com.ralvolia.core.ads.fullscreen.models.AdConfig
import com.ralvolia.core.ads.fullscreen.models.AdError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import timber.log.Timber

fun showInterstitialAd(
    activity: Activity?,
    adConfig: AdConfig,
    screenName: String,
    onAdClosed: () -> Unit,
    isAdLoaded: MutableState<Boolean>,
    shouldShowAd: MutableState<Boolean>,
    onAdFailed: (String) -> Unit
) {
    if (isAdLoaded.value && shouldShowAd.value && activity != null) {
        val adManager = fullScreenAdManager
        val onAdFailedToShow: (AdError?) -> Unit = {
            onAdFailed(it?.message ?: "Failed to show interstitial ad")
        }
        val key = FullScreenAdManager.buildKey(adConfig.adUnitId, screenName)
        val holder = adManager.interstitialAds[key]
        // A missing holder, or one without an ad, is reported as a show failure with the default
        // message and leaves the map untouched.
        if (holder != null && holder.ad != null) {
            val onShowFailed: (AdError?) -> Unit = { error ->
                adManager.interstitialAds.remove(key)
                onAdFailedToShow(error)
            }
            // Events from the shown ad go to the holder's own callback.
            // Dismissal also drops the entry, so a later load creates a new holder, and then tells
            // the caller that the ad closed.
            holder.ad?.setAdEventCallback(object : InterstitialAdEventCallback by holder.listener {
                override fun onAdDismissedFullScreenContent() {
                    holder.listener.onAdDismissedFullScreenContent()
                    adManager.interstitialAds.remove(key)
                    onAdClosed()
                }
            })
            // The ad is read again after the callback is set; if it is null, the entry is removed
            // before the failure is reported.
            val ad = holder.ad
            if (ad != null) {
                ad.show(activity)
            } else {
                onShowFailed(null)
            }
        } else {
            Timber.d("showInterstitialAd: Interstitial ad not ready for $key")
            onAdFailedToShow(null)
        }
    }
}
