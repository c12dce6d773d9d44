/*
 * Combines the ad SDK's rewarded-ad load callback, event callback and reward listener into one
 * abstract base, with empty load-success and load-failure handlers so subclasses need not override
 * them.
 */
package ads.rewarded

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback

abstract class RewardedAdCallback : AdLoadCallback<RewardedAd>, RewardedAdEventCallback,
    OnUserEarnedRewardListener {
    override fun onAdLoaded(ad: RewardedAd) {}
    override fun onAdFailedToLoad(adError: LoadAdError) {}
}
