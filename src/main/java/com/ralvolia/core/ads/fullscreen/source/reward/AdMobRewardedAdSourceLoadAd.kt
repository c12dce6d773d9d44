/*
 * Starts loading a rewarded ad for this source: it marks the source as loading, builds a request
 * for the configured ad unit and passes it to RewardedAd.load with a RewardedAdLoadListener that
 * holds this source. If that call does not throw, the start is logged and reported; if it throws,
 * the error is logged and isLoading is cleared.
 */
package com.ralvolia.core.ads.fullscreen.source.reward

import com.bytedance.sdk.openadsdk.ac.a_2
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

fun AdMobRewardedAdSource.loadAd(
    scope: CoroutineScope
) {
    // 1. Update state to Loading
    this.isLoading = true

    // 2. Build AdRequest
    val result = runCatching {
        val adRequest = AdRequest.Builder(config.adUnitId).build()
        // 3. Load Ad with callback
        RewardedAd.load(
            adRequest, RewardedAdLoadListener(
                holder = this,
            )
        )
    }
    // A Unit result is non-null, so this runs whenever load returned without throwing; isLoading
    // stays true on this path.
    result.getOrNull()?.let {
        Timber.d("loadAd: ad requested")
        listener.onAdRequestStarted(config.adUnitId)
    }
    result.exceptionOrNull()?.let { error ->
        Timber.e(error, "loadAd: failed to load rewarded ad, ${error.message.orEmpty()}")
        // The same error also goes to a_2.v, after the Timber log.
        a_2.v("failed to load rewarded ad", error)
        this.isLoading = false
    }
}
