// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.banner

import android.content.Context
import android.widget.FrameLayout
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

/** Banner container; every load ends in a no-fill error and nothing is shown. */
class AdView(context: Context) : FrameLayout(context) {
    fun loadAd(request: BannerAdRequest, callback: AdLoadCallback<BannerAd>) {
        callback.onAdFailedToLoad(LoadAdError.noFill())
    }

    fun destroy() {
        removeAllViews()
    }
}
