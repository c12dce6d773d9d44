/*
 * Keeps at most one loaded native ad for an activity that is held only weakly, and drives loading
 * and teardown through a main-thread handler. loadAd builds a request through AdRequestFactory and
 * hands it to loaderCallback. The shown CallbackRunnable kind 0 wraps a loaded ad in a
 * TemplateView, adds it to loadedAds and calls loadAd again. reloadTask clears ready and calls
 * loadAd. destroyAds releases every cached ad and resets the load state.
 */
package app.ads

import ads.NativeAdTracker
import app.ads2.AdRequestFactory
import app.lottie.cache.TaggedHolder

import android.app.Activity
import android.os.Handler
import android.os.Looper

import com.ralvolia.core.ads.view.EetNativeAdSize
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest

import java.lang.ref.WeakReference

import timber.log.Timber

class NativeAdManager(
    activity: Activity,
    val adSize: EetNativeAdSize,
    val adUnitId: String,
    screenName: String,
    eventSuffix: String,
    additionalAttrs: Map<String, Any>
) {
    init {
        Timber.d("init - $this")
    }

    var ready: Boolean = false
    var adListener: TaggedHolder? = null

    /**
     * Held weakly so the manager does not keep the activity alive; once it is collected, loadAd
     * returns without requesting.
     */
    val activityRef = WeakReference(activity)
    var loading = false
    var retryCount = 0
    val requestParams: NativeAdTracker = NativeAdTracker(
        adUnitId = adUnitId,
        adSize = adSize,
        screenName = screenName,
        eventSuffix = eventSuffix,
        additionalAttrs = additionalAttrs
    )

    val mainHandler: Handler = Handler(Looper.getMainLooper())
    val reloadTask: Runnable = DeferredRunnable(this, 0)

    val loadedAds: MutableList<CachedAd> = ArrayList(1)
    val loaderCallback = NativeAdManagerLoadCallback(this)

    /**
     * Each view is destroyed and the ad's event callback is cleared before the ad itself is
     * destroyed. Then pending what-0 messages are dropped and loading and retryCount are reset, so
     * the next loadAd can start a fresh request.
     */
    fun destroyAds() {
        for (cached: CachedAd in loadedAds) {
            val templateView: TemplateView = cached.classicUnit
            val nativeAd: NativeAd = cached.nativeAd

            templateView.destroyNativeAdView()
            nativeAd.adEventCallback = null
            nativeAd.destroy()
        }
        loadedAds.clear()
        mainHandler.removeMessages(0)
        loading = false
        retryCount = 0
    }

    fun loadAd() {
        // Skips the request while one is in flight or while an ad is already cached.
        if (loading || loadedAds.size >= 1) return
        val activity = activityRef.get() ?: return

        loading = true
        val request: NativeAdRequest = AdRequestFactory.createNativeAdRequest(activity, adUnitId, adSize)
        NativeAdLoader.load(request, loaderCallback)
    }

    companion object {
        val retryDelaysMs: LongArray = longArrayOf(1000L, 3000L, 5000L, 25000L, 60000L, 300000L)
    }
}
