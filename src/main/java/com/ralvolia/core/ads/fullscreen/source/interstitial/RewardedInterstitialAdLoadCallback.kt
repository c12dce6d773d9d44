/*
 * Takes the SDK's rewarded interstitial load result, records the ad, its load time and the loading
 * state on the source, then notifies the source's listener.
 */
package com.ralvolia.core.ads.fullscreen.source.interstitial

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd

import timber.log.Timber

class RewardedInterstitialAdLoadCallback(val source: AdMobRewardedInterstitialAdSource) : AdLoadCallback<RewardedInterstitialAd> {

    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        // The source's state is updated before the listener call so the listener sees the fresh ad
        // and timestamp.
        source.ad = ad
        source.loadedAt = System.currentTimeMillis()
        source.loading = false
        source.listener.onAdLoaded(ad)
        Timber.d("RewardedInterstitialAd loaded: ${source.config.adUnitId}")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // A failed load drops any earlier ad, resets loadedAt to 0 and ends loading before the
        // listener hears about it.
        source.ad = null
        source.loadedAt = 0
        source.loading = false
        source.listener.onAdFailedToLoad(adError)
        Timber.w("RewardedInterstitialAd failed to load: $adError")
    }

}
