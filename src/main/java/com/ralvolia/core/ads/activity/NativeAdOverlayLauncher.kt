/*
 * Builds the intent that opens NativeAdOverlayActivity ahead of a destination intent. It also
 * preloads the overlay's native ad into the single state held in NativeAdOverlayActivity.adHolder.
 * loadAd2 reports every outcome through a kind-2 AdResultCallback, passing null for success.
 */
package com.ralvolia.core.ads.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import app.adapters.BaseActivity2
import timber.log.Timber
import java.util.concurrent.TimeUnit

object NativeAdOverlayLauncher {
    fun createIntent(
        context: Context,
        destinationIntent: Intent,
        destinationName: String? = null,
        title: String? = null,
        iconBitmap: Bitmap? = null
    ): Intent {
        Timber.d("createIntent ${context} ${destinationIntent} ${destinationName} ${title} ${iconBitmap}")
        return Intent(context, NativeAdOverlayActivity::class.java)
            .putExtra("destination_intent", destinationIntent)
            .putExtra("destination_name", destinationName)
            .putExtra("title", title)
            .putExtra(
                "icon", iconBitmap.takeIf { (it?.rowBytes ?: 0) * (it?.height ?: 0) < 100 * 1024 })
    }

    fun loadAd2(activity: BaseActivity2, adUnitId: String, screenName: String) {
        Timber.d("loadAd ${activity} ${adUnitId} ${screenName}")
        val callback = AdResultCallback(activity, 2)
        if (!com.bumptech.glide.c_2.F(activity)) {
            callback(IllegalStateException("Ads are disabled"))
            return
        }
        if (isAdFresh()) {
            callback(null)
            return
        }
        // The holder is created once and reused, so later calls with another ad unit or screen
        // still load for the first one's.
        if (NativeAdOverlayActivity.adHolder == null) {
            NativeAdOverlayActivity.adHolder = NativeAdOverlayState(activity, adUnitId, screenName)
        }
        NativeAdOverlayActivity.adHolder!!.loadAd(callback)
    }

    fun isAdFresh(): Boolean {
        val holder = NativeAdOverlayActivity.adHolder ?: return false
        if (holder.nativeAd == null) {
            return false
        }
        // Fresh means loaded within the last 30 minutes, inclusive. A holder with no ad is never
        // fresh.
        return System.currentTimeMillis() - holder.loadedAtMillis <= TimeUnit.MINUTES.toMillis(30L)
    }
}
