package app.ads

import com.ralvolia.core.ads.view.EetNativeAdSize
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback

/**
 * Load callback of a [NativeAdManager]: results are logged through the manager's tracker. A loaded
 * ad is cached on the UI thread (CallbackRunnable kind 0); each failure retries after the next delay
 * of NativeAdManager.retryDelaysMs. Once every delay is used, the count starts over and no retry
 * is scheduled.
 */
class NativeAdManagerLoadCallback(private val manager: NativeAdManager) : NativeAdLoaderCallback {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        manager.requestParams.onNativeAdLoaded(nativeAd)
        manager.loading = false
        manager.retryCount = 0
        val activity = manager.activityRef.get()
        if (activity == null) {
            // Nobody can show it any more.
            nativeAd.destroy()
            return
        }
        nativeAd.adEventCallback = manager.requestParams
        val templateId = when (manager.adSize) {
            EetNativeAdSize.BANNER -> "banner_template"
            EetNativeAdSize.FULL -> "full_template"
            EetNativeAdSize.MEDIUM -> "medium_template"
        }
        activity.runOnUiThread(CallbackRunnable(0, activity, templateId, nativeAd, manager))
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        manager.requestParams.onAdFailedToLoad(adError)
        manager.loading = false
        val delays = NativeAdManager.retryDelaysMs
        if (manager.retryCount >= delays.size) {
            manager.retryCount = 0
            return
        }
        val delay = delays[manager.retryCount]
        manager.retryCount++
        manager.ready = true
        manager.mainHandler.postDelayed(manager.reloadTask, delay)
    }
}
