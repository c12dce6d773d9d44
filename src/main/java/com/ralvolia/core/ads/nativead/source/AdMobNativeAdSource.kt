/*
 * Loads a single AdMob native ad as a suspend call and wraps it in an EetDisplayNativeAdView. The
 * returned number is the configured rpm divided by 1000, or Double.MIN_VALUE when loading fails. A
 * NativeAdTracker built from the config logs the request, receives the load result and becomes the
 * ad's event callback. view stays null until a load succeeds. destroy detaches the tracker,
 * releases the ad and view, and resets both fields to null.
 */
package com.ralvolia.core.ads.nativead.source

import android.content.Context
import android.view.View
import ads.NativeAdTracker
import com.ralvolia.core.analytics.AnalyticsManager2
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import app.extensions.removeFromParent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.ads2.AdRequestFactory
import timber.log.Timber

class AdMobNativeAdSource(
    private val config: NativeAdConfig,
    eventSuffix: String = "",
    eventParams: Map<String, Any> = emptyMap()
) : NativeAdSource() {

    /**
     * This field and adView are the state that destroy releases.
     */
    private var nativeAd: NativeAd? = null
    private var adView: View? = null

    override val view: View?
        get() = adView

    private val tracker: NativeAdTracker = NativeAdTracker(
        adUnitId = config.adUnit,
        adSize = config.adSize,
        screenName = config.screenName,
        eventSuffix = eventSuffix,
        additionalAttrs = eventParams
    )

    override fun destroy() {
        try {
            // The tracker is detached before the ad is destroyed, so it stops being the ad's event
            // callback.
            nativeAd?.adEventCallback = null
            nativeAd?.destroy()
            nativeAd = null
            adView?.removeFromParent()
            adView = null
        } catch (e: Throwable) {
            Timber.e(e, "destroy: error cleaning up ad, ${e.message}")
        }
    }

    override suspend fun loadAd(context: Context): Double {
        Timber.d("loadAd: config=$config")
        AnalyticsManager2.instance.logEvent(tracker.eventNames.requested, tracker.baseParams)
        val ad = runCatching {
            // This bridges the callback-based NativeAdLoader to a suspend call. A load failure
            // resumes with an exception, which runCatching turns into the Double.MIN_VALUE return.
            suspendCancellableCoroutine<NativeAd> { continuation ->
                val adRequest = AdRequestFactory.createNativeAdRequest(
                    context = context,
                    adUnitId = config.adUnit,
                    adSize = config.adSize,
                )
                // Load callback that resumes the continuation
                NativeAdLoader.load(
                    adRequest,
                    object : NativeAdLoaderCallback {
                        override fun onNativeAdLoaded(nativeAd: NativeAd) {
                            // If the caller was cancelled before the ad arrived, nothing will take
                            // the ad, so it is destroyed at once.
                            if (!continuation.isActive) {
                                nativeAd.destroy()
                                return
                            }
                            tracker.onNativeAdLoaded(nativeAd)
                            nativeAd.adEventCallback = tracker
                            continuation.resume(nativeAd)
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            tracker.onAdFailedToLoad(adError)
                            continuation.resumeWithException(IllegalStateException(adError.message))
                        }
                    }
                )
            }
        }.getOrElse { e ->
            Timber.e(e, "loadAd: failed to load ad, ${e.message}")
            return Double.MIN_VALUE
        }
        // The view is created on the main thread, because Android views are built on the UI
        // thread.
        adView = withContext(Dispatchers.Main) {
            EetDisplayNativeAdView(context, null, 0, null).apply {
                nativeAdView.nativeAd = ad
            }
        }
        nativeAd = ad
        // Dividing rpm by 1000 gives the value of one ad: rpm 2.5 returns 0.0025, and the default
        // Double.MAX_VALUE returns about 1.8e305.
        return config.rpm / 1000
    }
}
