// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.rewarded

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo


/** A loaded RewardedAd; this stand-in never loads one. */
abstract class RewardedAd {
    abstract val responseInfo: ResponseInfo

    abstract fun setAdEventCallback(callback: RewardedAdEventCallback?)

    abstract fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener)

    companion object {
        /** Always reports no fill. */
        @JvmStatic
        fun load(request: AdRequest, callback: AdLoadCallback<RewardedAd>) {
            callback.onAdFailedToLoad(LoadAdError.noFill())
        }
    }
}
