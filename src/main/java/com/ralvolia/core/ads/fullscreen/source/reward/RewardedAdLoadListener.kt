/*
 * Feeds the SDK's rewarded ad load result into the holder the source shares, whose activeAd then
 * serves that ad, and passes each outcome on to the holder's reporting listener.
 */
package com.ralvolia.core.ads.fullscreen.source.reward

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd

import timber.log.Timber

/**
 * Every outcome clears isLoading. Success records the ad and its load time before the listener is
 * told.
 */
class RewardedAdLoadListener(val holder: AdMobRewardedAdSource) : AdLoadCallback<RewardedAd> {

    override fun onAdLoaded(ad: RewardedAd) {
        holder.rewardedAd = ad
        // Starts the hour that activeAd allows: an ad loaded at time t is returned until t +
        // 3,600,000 ms, then null.
        holder.loadedAt = System.currentTimeMillis()
        holder.isLoading = false
        holder.listener.onAdLoaded(ad)
        Timber.d("RewardedAd loaded: ${holder.config.adUnitId}")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Failure also drops any earlier ad, so activeAd is null afterwards even if that ad had
        // not expired.
        holder.rewardedAd = null
        holder.loadedAt = 0
        holder.isLoading = false
        holder.listener.onAdFailedToLoad(adError)
        Timber.w("RewardedAd failed to load: $adError")
    }
}
