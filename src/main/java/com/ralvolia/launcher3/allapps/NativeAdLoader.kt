/*
 * Requests one native ad for one slot of the all-apps row and reports the request and its outcome
 * to the model's tracker. Each slot waits 200 ms times its index before it requests, and a failed
 * or unexpected result returns null so the caller can drop it.
 */
package com.ralvolia.launcher3.allapps

import com.ralvolia.core.analytics.AnalyticsManager2
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoadResult
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import kotlinx.coroutines.delay
import timber.log.Timber

suspend fun AllAppsAdsViewModel.loadAllAppsNativeAd(sequenceNumber: Int, model: AllAppsAdsViewModel): NativeAd? {
    delay(sequenceNumber * 200L)
    return with(model) {
        // Logged before the request, so each attempt counts once as requested, whatever the
        // result.
        AnalyticsManager2.registry.logEvent(tracker.eventNames.requested, tracker.baseParams)
        // The placement id is the hash of a per-slot string, so a given slot index gets the same
        // id on every load.
        val request = NativeAdRequest.Builder(
            adUnitId = adUnitId,
            nativeAdTypes = listOf(NativeAd.NativeAdType.NATIVE),
        ).setAdChoicesPlacement(AdChoicesPlacement.BOTTOM_RIGHT)
            .setPlacementId("all_apps_icon_$sequenceNumber".hashCode())
            .build()

        when (val result = NativeAdLoader.load(request)) {
            is NativeAdLoadResult.NativeAdSuccess -> {
                Timber.d("onAdLoadingCompleted: ad=%s", result.ad)
                tracker.onNativeAdLoaded(result.ad)
                // From here the tracker receives this ad's events; destroyAd clears the callback
                // again.
                result.ad.adEventCallback = tracker
                result.ad
            }
            is NativeAdLoadResult.Failure -> {
                Timber.e("onAdLoadingCompleted: error=%s", result.error)
                tracker.onAdFailedToLoad(result.error)
                null
            }
            else -> {
                Timber.e("onAdLoadingCompleted: result=%s", result)
                null
            }
        }
    }
}
