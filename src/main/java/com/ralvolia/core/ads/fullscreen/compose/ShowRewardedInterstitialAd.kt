/*
 * Shows a rewarded interstitial whose source is stored in the registry's appOpenAds map, matching
 * where the loader puts it. A RewardedInterstitialAdCallbackAdapter receives the source plus
 * wrappers that clear the map entry on show failure or close, so the next load starts a fresh
 * source. It acts only when isAdLoaded and shouldShowAd are true, the unit id is non-empty and an
 * activity is given.
 */
package com.ralvolia.core.ads.fullscreen.compose

import app.dallanix.LoadedAdRegistry as FullScreenAdManager
import android.app.Activity
import androidx.compose.runtime.MutableState
import com.ralvolia.core.ads.fullscreen.models.AdConfig
import com.ralvolia.core.ads.fullscreen.models.AdError
import com.ralvolia.core.ads.fullscreen.models.RewardItem
import com.ralvolia.core.ads.fullscreen.source.interstitial.RewardedInterstitialAdCallbackAdapter
import timber.log.Timber

fun showRewardedInterstitialAd(
    adConfig: AdConfig,
    activity: Activity?,
    screenName: String,
    rewardType: String,
    onAdShowing: () -> Unit,
    isAdLoaded: MutableState<Boolean>,
    shouldShowAd: MutableState<Boolean>,
    onReward: (amount: Int, type: String) -> Unit,
    onError: (String) -> Unit,
    onDismiss: (trackClosePerf: Boolean) -> Unit,
) {
    if (isAdLoaded.value && adConfig.adUnitId.isNotEmpty() && activity != null && shouldShowAd.value) {
        val adManager = fullScreenAdManager
        val onAdRewarded: (RewardItem) -> Unit = { reward ->
            onReward(reward.amount, reward.type)
        }
        val onAdFailedToShow: (AdError?) -> Unit = { error ->
            onError(error?.message ?: "Failed to show rewarded interstitial ad")
        }
        val onAdDismissed: () -> Unit = {
            onDismiss(true)
        }
        val key = FullScreenAdManager.buildKey(adConfig.adUnitId, screenName)
        val source = adManager.appOpenAds[key]
        if (source != null && source.ad != null) {
            val onShowFailed: (AdError?) -> Unit = { error ->
                adManager.appOpenAds.remove(key)
                onAdFailedToShow(error)
            }
            // Closing removes the entry first, then reports onDismiss(true) through onAdDismissed.
            val onClosed: () -> Unit = {
                adManager.appOpenAds.remove(key)
                onAdDismissed()
            }
            val callback = RewardedInterstitialAdCallbackAdapter(source, onAdShowing, onShowFailed, onClosed, onAdRewarded)
            source.ad?.setAdEventCallback(callback)
            // The source's ad is read again after the callback is set; a null ad clears the entry
            // and reports the default message.
            val ad = source.ad
            if (ad != null) {
                ad.show(activity, callback)
            } else {
                Timber.d("showAd: no ad to show")
                onShowFailed(null)
            }
        } else {
            // A missing source or ad leaves the map as is and reports "Failed to show rewarded
            // interstitial ad".
            Timber.d("showRewardedInterstitialAd: ad not ready for $key")
            onAdFailedToShow(null)
        }
    }
}
