// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.rewarded

import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError

/** Events of a shown RewardedAd; every event defaults to doing nothing. */
interface RewardedAdEventCallback {
    fun onAdShowedFullScreenContent() {}

    fun onAdDismissedFullScreenContent() {}

    fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {}

    fun onAdImpression() {}

    fun onAdClicked() {}

    fun onAdPaid(value: AdValue) {}
}
