// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.banner

import android.os.Bundle
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest

class BannerAdRequest(
    adUnitId: String,
    val adSizes: List<AdSize>,
    customTargeting: Map<String, String>,
    googleExtrasBundle: Bundle,
) : AdRequest(adUnitId, customTargeting, googleExtrasBundle) {
    class Builder(adUnitId: String, private val adSizes: List<AdSize>) : AdRequest.Builder(adUnitId) {
        override fun build(): BannerAdRequest = BannerAdRequest(adUnitId, adSizes, LinkedHashMap(targeting), extras)
    }
}
