/*
 * Copies native ad load results into a shared NativeAdOverlayState. Both outcomes clear loading
 * and notify the state's current callback, with an exception on failure and null on success.
 */
package com.ralvolia.core.ads.activity

import ads.NativeAdEventAdapter
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import timber.log.Timber

class NativeAdLoadListener(private val state: NativeAdOverlayState) : NativeAdEventAdapter() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Timber.tag("NativeAdOverlayActivity").e("onNativeAdLoadFailed: $adError")
        state.nativeAd = null
        state.loading = false
        state.callback?.invoke(IllegalStateException(adError.message))
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        Timber.tag("NativeAdOverlayActivity").d("onNativeAdLoaded: $nativeAd")
        // The state's lazily built tracker receives this ad's events.
        nativeAd.adEventCallback = state.adRequest
        state.nativeAd = nativeAd
        state.loading = false
        // isAdFresh measures the ad's age from this time.
        state.loadedAtMillis = System.currentTimeMillis()
        state.callback?.invoke(null)
    }
}
