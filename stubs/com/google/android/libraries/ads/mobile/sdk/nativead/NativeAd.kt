// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.nativead

import android.os.Bundle
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesInfo
import com.google.android.libraries.ads.mobile.sdk.common.Image
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo

/** A loaded native ad; the stand-in loader never produces one, the project implements it for failures. */
interface NativeAd {
    var placementId: Long
    var adEventCallback: NativeAdEventCallback?
    val headline: String?
    val body: String?
    val callToAction: String?
    val icon: Image?
    val advertiser: String?
    val store: String?
    val price: String?
    val starRating: Double?
    val extras: Bundle
    val mediaContent: MediaContent
    val image: Image?
    val adChoicesInfo: AdChoicesInfo?
    val responseInfo: ResponseInfo

    fun recordImpression(impressionData: Bundle): Boolean

    fun reportTouchEvent(touchEventData: Bundle)

    fun recordEvent(signals: Bundle)

    fun performClick(clickData: Bundle)

    fun isCustomClickGestureEnabled(): Boolean

    fun enableCustomClickGesture()

    fun recordCustomClickGesture()

    fun destroy()

    enum class NativeAdType { NATIVE, CUSTOM_NATIVE }

    enum class NativeMediaAspectRatio { ANY, LANDSCAPE, PORTRAIT, SQUARE }
}
