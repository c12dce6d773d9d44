package com.ralvolia.core.ads.appopen.source

import android.app.Activity
import android.content.Context
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback

/**
 * One app-open ad slot: the ad unit, the screen it is shown on and the extra analytics [params].
 * [load] fills [appOpenAd]; [show] presents it once and clears it.
 */
class AppOpenAdSource(
    val adUnitId: String,
    val screenName: String,
    val params: Map<String, Any?> = emptyMap(),
) {
    var appOpenAd: AppOpenAd? = null

    private var onHidden: (() -> Unit)? = null

    val isLoaded: Boolean
        get() = appOpenAd != null

    /** The analytics parameters of every event of this slot: ad unit, screen and [params]. */
    val baseParams: Map<String, Any?>
        get() = mapOf("ad_unit_id" to adUnitId, "screen_name" to screenName) + params

    /** The parameters of the last loaded ad's response (ad source, network). */
    var responseParams: Map<String, Any?> = emptyMap()

    /** The held ad, under the name its load callback uses. */
    var ad: AppOpenAd?
        get() = appOpenAd
        set(value) {
            appOpenAd = value
        }

    /** Loads an ad for [adUnitId] (loadAd); returns 0.0 once loaded, throws with the SDK's message when the load fails. */
    suspend fun load(context: Context): Double = loadAd(context)

    /** Drops the held ad so the next [load] fetches a new one. */
    fun reset(context: Context) {
        appOpenAd?.setAdEventCallback(null)
        appOpenAd = null
    }

    /** [block] runs when the ad shown next is dismissed. */
    fun onAdHidden(block: () -> Unit) {
        onHidden = block
    }

    /** Shows the held ad on [activity]; without one, the hidden callback runs at once. */
    fun show(activity: Activity) {
        val ad = appOpenAd
        if (ad == null) {
            onHidden?.invoke()
            return
        }
        ad.setAdEventCallback(object : AppOpenAdEventCallback {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                onHidden?.invoke()
            }
        })
        ad.show(activity)
    }

    /** Shows the held ad on [activity]; [onHidden] runs once it is dismissed (at once without an ad). */
    fun show(activity: Activity, onHidden: () -> Unit) {
        onAdHidden(onHidden)
        show(activity)
    }
}

/** The app-open source under the name its load code uses. */
typealias AdMobAppOpenAdSource = AppOpenAdSource
