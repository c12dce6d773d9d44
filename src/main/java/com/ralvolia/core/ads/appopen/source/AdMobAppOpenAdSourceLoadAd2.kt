/*
 * Requests an app open ad as a suspend call. It logs the request, builds an AdRequest for the
 * source's ad unit with mediation extras and targeting, and passes it to AppOpenAd.load. The
 * coroutine stays suspended until AdMobAppOpenLoadCallback resumes it with a value or an
 * exception.
 */
package com.ralvolia.core.ads.appopen.source

import android.content.Context
import androidx.core.os.bundleOf
import com.ralvolia.core.analytics.AnalyticsManager
import com.bumptech.glide.d_2
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.vungle.mediation.VungleAdapter
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun AdMobAppOpenAdSource.loadAd(context: Context): Double = suspendCancellableCoroutine { cont ->
    AnalyticsManager.tracker.logEvent("ad_app_open_requested", baseParams)
    val builder = AdRequest.Builder(adUnitId)
    // The bundle is keyed to the Vungle adapter class, so only that mediation adapter receives
    // this flag.
    builder.putAdSourceExtrasBundle(VungleAdapter::class.java, bundleOf("back_button_immediately_enabled" to true))
    val prefs = d_2.K(context.applicationContext)
    val isFb = prefs.get("ads.fb_user", false)
    if (isFb) {
        builder.putCustomTargeting("fb_user", "1")
    }
    val isPersonnalized = d_2.K(context.applicationContext).get("ads.personalized", true)
    // The npa value is the inverse of the stored flag: true, or no stored value, gives "0", and
    // false gives "1".
    val isNonPersonnalized = if (isPersonnalized) "0" else "1"
    val extras = bundleOf("npa" to isNonPersonnalized)
    builder.setGoogleExtrasBundle(extras)
    val adRequest = builder.build()
    AppOpenAd.load(adRequest, AdMobAppOpenLoadCallback(this, cont))
}
