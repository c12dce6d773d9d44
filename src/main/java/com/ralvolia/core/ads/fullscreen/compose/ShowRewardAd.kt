/*
 * Shows a loaded rewarded ad through an AdMobRewardedCallback built from the holder and local
 * handlers. These handlers turn a RewardItem into onReward(amount, type), an error into onError
 * text, and dismissal into onDismiss(true). Nothing happens unless isAdLoaded and shouldShowAd are
 * true, the unit id is non-empty and an activity is given.
 */
package com.ralvolia.core.ads.fullscreen.compose

import app.dallanix.LoadedAdRegistry as FullScreenAdManager
import android.app.Activity
import androidx.compose.runtime.MutableState
import com.ralvolia.core.ads.fullscreen.models.AdConfig
import com.ralvolia.core.ads.fullscreen.models.AdError
import com.ralvolia.core.ads.fullscreen.models.RewardItem
import com.ralvolia.core.ads.fullscreen.source.reward.AdMobRewardedCallback
import timber.log.Timber

fun showRewardAd(
    adConfig: AdConfig,
    activity: Activity?,
    screenName: String,
    rewardType: String,
    onAdShowing: () -> Unit,
    isAdLoaded: MutableState<Boolean>,
    shouldShowAd: MutableState<Boolean>,
    onReward: (amount: Int, type: String) -> Unit,
    onError: (String) -> Unit,
    onDismiss: (trackClosePerf: Boolean) -> Unit
) {
    if (isAdLoaded.value && adConfig.adUnitId.isNotEmpty() && activity != null && shouldShowAd.value) {
        val adManager = fullScreenAdManager
        val onAdRewarded: (RewardItem) -> Unit = { reward ->
            onReward(reward.amount, reward.type)
        }
        val onAdFailedToShow: (AdError?) -> Unit = { error ->
            onError(error?.message ?: "Failed to show ad")
        }
        val onAdDismissed: () -> Unit = {
            onDismiss(true)
        }
        val key = FullScreenAdManager.buildKey(adConfig.adUnitId, screenName)
        val holder = adManager.rewardAds[key]
        if (holder != null && holder.rewardedAd != null) {
            // A failed show drops the keyed holder so the next load builds a new one.
            val onShowFailed: (AdError?) -> Unit = { error ->
                adManager.rewardAds.remove(key)
                onAdFailedToShow(error)
            }
            // The callback gets the onShowFailed wrapper rather than the bare onAdFailedToShow, so
            // errors it reports through that handler also clear the entry.
            val callback = AdMobRewardedCallback(holder, onAdShowing, onShowFailed, onAdDismissed, onAdRewarded)
            holder.rewardedAd?.setAdEventCallback(callback)
            val ad = holder.rewardedAd
            if (ad != null) {
                ad.show(activity, callback)
            } else {
                Timber.d("showAd: no ad to show")
                onShowFailed(null)
            }
        } else {
            // A missing holder only reports the error, here the text "Failed to show ad", and
            // leaves the map unchanged.
            onAdFailedToShow(null)
        }
    }
}
