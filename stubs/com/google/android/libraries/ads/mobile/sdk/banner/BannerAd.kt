// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.banner

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import com.google.android.libraries.ads.mobile.sdk.common.VideoController

/** A loaded banner; this stand-in never produces one. */
interface BannerAd {
    var adEventCallback: BannerAdEventCallback?
    var bannerAdRefreshCallback: BannerAdRefreshCallback?
    val responseInfo: ResponseInfo
    val adSize: AdSize
    val videoController: VideoController?

    fun destroy()
}
