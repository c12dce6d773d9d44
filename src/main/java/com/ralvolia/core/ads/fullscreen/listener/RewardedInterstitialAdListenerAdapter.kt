package com.ralvolia.core.ads.fullscreen.listener

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAdEventCallback

/**
 * Load, show and reward callbacks of a rewarded interstitial ad in one type. Load success and
 * failure default to no-ops, so subclasses override only the outcomes they handle.
 */
abstract class RewardedInterstitialAdListenerAdapter : AdLoadCallback<RewardedInterstitialAd>,
    RewardedInterstitialAdEventCallback, OnUserEarnedRewardListener {
    override fun onAdLoaded(ad: RewardedInterstitialAd) {}
    override fun onAdFailedToLoad(adError: LoadAdError) {}

    /** A load was requested for [adUnitId]; no response has arrived yet. */
    open fun onAdRequestStarted(adUnitId: String) {}
}
