// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): loads nothing, reports no fill.
package com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener

/** A loaded RewardedInterstitialAd; this stand-in never loads one. */
abstract class RewardedInterstitialAd {
    abstract val responseInfo: ResponseInfo

    abstract fun setAdEventCallback(callback: RewardedInterstitialAdEventCallback?)

    abstract fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener)

    companion object {
        /** Always reports no fill. */
        @JvmStatic
        fun load(request: AdRequest, callback: AdLoadCallback<RewardedInterstitialAd>) {
            callback.onAdFailedToLoad(LoadAdError.noFill())
        }
    }
}
