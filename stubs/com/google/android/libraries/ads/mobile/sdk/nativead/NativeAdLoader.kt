// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.nativead

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

/** Every request ends in a no-fill error, delivered before load returns. */
object NativeAdLoader {
    @JvmStatic
    fun load(request: NativeAdRequest, callback: NativeAdLoaderCallback) {
        callback.onAdFailedToLoad(LoadAdError.noFill())
    }

    suspend fun load(request: NativeAdRequest): NativeAdLoadResult = NativeAdLoadResult.Failure(LoadAdError.noFill())
}
