/*
 * Receives the result of an app open ad load and hands it back to the suspended loadAd call
 * through the continuation. A failure is logged with its code and message, and the coroutine
 * resumes with a RuntimeException. A success builds response details on the source, logs them with
 * its base params, stores the ad on the source and resumes with 0.0.
 */
package com.ralvolia.core.ads.appopen.source

import com.amplitude.android.utilities.f_2
import com.ralvolia.core.analytics.AnalyticsManager
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AdMobAppOpenLoadCallback(
    val source: AdMobAppOpenAdSource,
    val continuation: CancellableContinuation<Double>
) : AdLoadCallback<AppOpenAd> {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        AnalyticsManager.tracker.logEvent(
            "ad_app_open_failed", source.baseParams + mapOf(
                "error_code" to adError.code.toString(),
                "error_message" to adError.message
            )
        )
        continuation.resumeWithException(RuntimeException(adError.message))
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        val loadedAdSource = ad.responseInfo.loadedAdSourceResponseInfo
        val adSourceInstanceName = loadedAdSource?.instanceName
        val adSourceName = loadedAdSource?.name
        val adSourcePlacementId = ad.responseInfo.responseId
        // A missing instance name, network name or response id becomes an empty string. Entries
        // from the response extras are added last, so any key they share with these four replaces
        // it.
        source.responseParams = (mapOf(
            "timestamp" to System.currentTimeMillis(),
            "ad_source" to (adSourceInstanceName ?: ""),
            "network_name" to (adSourceName ?: ""),
            "network_placement" to (adSourcePlacementId ?: "")
        ) + f_2.i0(ad.responseInfo.responseExtras))
        AnalyticsManager.tracker.logEvent(
            "ad_app_open_loaded",
            source.baseParams + source.responseParams
        )
        // The ad is stored before the resume, so code that runs after loadAd returns can already
        // read source.ad.
        source.ad = ad
        continuation.resume(0.0)
    }
}
