package com.ralvolia.feature.search2.ads.cache

import android.view.View
import app.ads.holder.NativeAdHolder
import com.ralvolia.core.ads.nativead.NativeAdLoadState
import timber.log.Timber

/**
 * Callback for when a native ad is ready to be displayed.
 * @param receiver The receiver of the callback.
 */
internal class NativeAdReadyCallback(private val receiver: SearchAdsCache) : Function2<NativeAdLoadState, View, Unit> {
    override fun invoke(loader: NativeAdLoadState, view: View) {
        Timber.d("onReady: ${loader}")
        val preloadedAd = NativeAdHolder(loader, view)
        // Locks on the queue itself. A full queue makes add() throw, and runCatching silently
        // drops that ad.
        synchronized(receiver.preloadedAds) {
            Timber.d("enqueue: ${preloadedAd}")
            runCatching {
                receiver.preloadedAds.add(preloadedAd)
            }
        }
        // Clearing the loader and resetting retries before replenishAds makes the next load start
        // again from attempt 0.
        receiver.pendingLoader = null
        receiver.retryCount = SearchAdsCache.initialAttempt
        receiver.replenishAds()
    }
}
