/*
 * Takes the SDK's interstitial load result and writes it into the source's shared fields (ad,
 * loadedAt, loading) before notifying the source's listener.
 */
package com.ralvolia.core.ads.fullscreen.source.interstitial

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd

import timber.log.Timber

class InterstitialAdLoadCallback(val source: AdMobInterstitialAdSource) : AdLoadCallback<InterstitialAd> {

    override fun onAdLoaded(ad: InterstitialAd) {
        // The fields are set before the listener call, so a listener reading the source already
        // sees the new ad and timestamp.
        source.ad = ad
        source.loadedAt = System.currentTimeMillis()
        source.loading = false
        source.listener.onAdLoaded(ad)
        Timber.d("Interstitial ad loaded: ${source.config.adUnitId} - ${source.tag}")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // On failure any earlier ad is dropped and loadedAt goes back to 0, so the source is left
        // with no ad.
        source.ad = null
        source.loadedAt = 0
        source.loading = false
        source.listener.onAdFailedToLoad(adError)
        Timber.w("Interstitial ad failed to load: $adError")
    }
}
