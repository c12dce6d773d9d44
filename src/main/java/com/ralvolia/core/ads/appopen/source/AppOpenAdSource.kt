package com.ralvolia.core.ads.appopen.source

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import com.bumptech.glide.d_2
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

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

    /**
     * Loads an ad for [adUnitId]. Returns 0.0 once loaded and throws with the SDK's message when
     * the load fails. The request carries the same fb_user targeting and "npa" extra as the other
     * ad requests.
     */
    suspend fun load(context: Context): Double = suspendCancellableCoroutine { cont ->
        val prefs = d_2.K(context.applicationContext)
        val builder = AdRequest.Builder(adUnitId)
        if (prefs.get("ads.fb_user", false)) {
            builder.putCustomTargeting("fb_user", "1")
        }
        builder.setGoogleExtrasBundle(bundleOf("npa" to if (prefs.get("ads.personalized", true)) "0" else "1"))
        AppOpenAd.load(builder.build(), object : AdLoadCallback<AppOpenAd> {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                cont.resume(0.0)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                cont.resumeWithException(RuntimeException(adError.message))
            }
        })
    }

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
