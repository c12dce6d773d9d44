// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.nativead

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

sealed class NativeAdLoadResult {
    class NativeAdSuccess(val ad: NativeAd) : NativeAdLoadResult()

    class Failure(val error: LoadAdError) : NativeAdLoadResult()
}
