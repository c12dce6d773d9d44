/*
 * Holds the state of one native ad slot: the loaded ad, when it loaded, whether a load is running,
 * and which callback to notify. loadAd passes the lazily built adRequest tracker to NativeAdLoader
 * as the listener for the load result. When loadAd fails to start, callback and loading are reset
 * at once, so a later call can try again.
 */
package com.ralvolia.core.ads.activity

import app.adapters.BaseActivity2
import ads.NativeAdTracker
import app.ads2.AdRequestFactory
import com.ralvolia.core.ads.consent.AdConsentChecker
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.core.analytics.AnalyticsManager
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import timber.log.Timber

class NativeAdOverlayState(
    val context: BaseActivity2,
    val adUnitId: String,
    val screenName: String
) {
    val extras = LinkedHashMap<String, Any?>()
    /**
     * Built on first use from AdLambda kind 2 and cast to NativeAdTracker. It serves as the load
     * listener and, once an ad loads, as that ad's event callback.
     */
    val adRequest by lazy { AdLambda(this, 2).invoke() as NativeAdTracker }

    var callback: AdResultCallback? = null
    var loading: Boolean = false
    var nativeAd: NativeAd? = null
    var loadedAtMillis: Long = 0

    fun loadAd(callback: AdResultCallback) {
        Timber.tag("NativeAdOverlayActivity").d("loadAd()")
        // The callback is replaced even while a load is running, so only the latest caller hears
        // the result and earlier callers are never notified.
        this.callback = callback
        if (loading) {
            return
        }
        loading = true
        if (AdConsentChecker.isInitialized) {
            try {
                NativeAdLoader.load(
                    AdRequestFactory.createNativeAdRequest(context, adUnitId, EetNativeAdSize.FULL),
                    this.adRequest
                )
                // The requested event is logged only after NativeAdLoader.load returns without
                // throwing.
                val nativeAdRequest = this.adRequest
                AnalyticsManager.logEvent(
                    nativeAdRequest.eventNames.requested, nativeAdRequest.baseParams
                )
            } catch (t: Throwable) {
                Timber.e(t, "loadAd: error loading ad, ${t.message}")
                AnalyticsManager.logExceptionSimple(RuntimeException("Error loading ad"))
                // The callback is cleared after use here, unlike on the listener paths, which
                // leave it set.
                this.callback?.invoke(RuntimeException("Error loading ad"))
                this.callback = null
                this.loading = false
            }
        } else {
            Timber.w("loadAd: AdMob SDK not initialized")
            this.callback?.invoke(RuntimeException("AdMob SDK not initialized"))
            this.callback = null
            this.loading = false
        }
    }
}
