/*
 * Starts a rewarded interstitial load for a source using the basic request builder, keeping its
 * loading flag up until RewardedInterstitialAdLoadCallback settles the result.
 */
package com.ralvolia.core.ads.fullscreen.source.interstitial

import android.app.Activity

import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd

import app.ads2.AdRequestFactory

import timber.log.Timber

internal fun AdMobRewardedInterstitialAdSource.loadAd(activity: Activity) {
    loading = true
    // A throw while building or sending the request drops the loading flag in onFailure, since no
    // load is pending then.
    runCatching {
        val adRequest = AdRequestFactory.createBasicAdRequest(activity, config.adUnitId)
        RewardedInterstitialAd.load(adRequest, RewardedInterstitialAdLoadCallback(this))
    }.onSuccess {
        // Reports only that the request went out; the loaded ad comes later through the callback.
        listener.onAdRequestStarted(config.adUnitId)
    }.onFailure {
        loading = false
        com.bytedance.sdk.openadsdk.ac.a_2.v("RewardedInterstitialAd load failure", it)
        Timber.e(it, "RewardedInterstitialAd load failed: ${it.message}")
    }
}
