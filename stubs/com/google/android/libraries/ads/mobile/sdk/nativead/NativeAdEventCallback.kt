// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.nativead

import com.google.android.libraries.ads.mobile.sdk.common.AdValue

interface NativeAdEventCallback {
    fun onAdImpression() {}

    fun onAdPaid(value: AdValue) {}

    fun onAdClicked() {}

    fun onAdSwipeGestureClicked() {}

    fun onAdShowedFullScreenContent() {}

    fun onAdDismissedFullScreenContent() {}
}
