/*
 * Starts an interstitial load for a source and raises its loading flag, which
 * InterstitialAdLoadCallback later clears on either outcome.
 */
package com.ralvolia.core.ads.fullscreen.source.interstitial

import android.app.Activity

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd

import app.ads2.AdRequestFactory

import timber.log.Timber

internal fun AdMobInterstitialAdSource.loadAd(activity: Activity) {
    loading = true
    // If building or starting the request throws, the flag is reset below because the request
    // never started.
    runCatching {
        val adRequest = AdRequestFactory.createAdRequest(activity, config.adUnitId)
        InterstitialAd.load(adRequest, InterstitialAdLoadCallback(this))
    }.onSuccess {
        Timber.d("loadAd: ad requested")
        // Success here only means the request was sent; the ad itself arrives later through the
        // callback.
        listener.onAdRequestStarted(config.adUnitId)
    }.onFailure {
        Timber.e(it, "loadAd: failed to load InterstitialAd, ${it.message ?: ""}")
        com.bytedance.sdk.openadsdk.ac.a_2.v("failed to load InterstitialAd", it)
        loading = false
    }
}
