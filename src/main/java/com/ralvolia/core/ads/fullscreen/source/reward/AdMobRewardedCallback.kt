/*
 * Adapts the SDK's rewarded-ad callbacks for one AdMobRewardedAdSource. Every event is first
 * forwarded to source.listener with the SDK's own arguments. The shown, failed-to-show, dismissed
 * and reward events then also invoke the matching constructor lambda. For failures and rewards,
 * the lambda gets the app's own AdError or RewardItem model instead of the SDK type.
 */
package com.ralvolia.core.ads.fullscreen.source.reward

import com.ralvolia.core.ads.fullscreen.models.AdError
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import ads.rewarded.RewardedAdCallback

internal class AdMobRewardedCallback(
    private val source: AdMobRewardedAdSource,
    private val onShown: () -> Unit,
    private val onFailed: (AdError?) -> Unit,
    private val onDismissed: () -> Unit,
    private val onReward: (com.ralvolia.core.ads.fullscreen.models.RewardItem) -> Unit
) : RewardedAdCallback() {
    override fun onAdClicked() {
        source.listener.onAdClicked()
    }

    override fun onAdDismissedFullScreenContent() {
        // The ad is cleared before anything is notified, so the listener and onDismissed already
        // see a source without an ad.
        source.rewardedAd = null
        source.listener.onAdDismissedFullScreenContent()
        onDismissed.invoke()
    }

    override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
        source.listener.onAdFailedToShowFullScreenContent(fullScreenContentError)
        // The SDK error code is reduced to its numeric value. onFailed accepts null, but this path
        // always passes an error.
        val adError = AdError(fullScreenContentError.code.value, fullScreenContentError.message)
        onFailed.invoke(adError)
    }

    override fun onAdImpression() {
        source.listener.onAdImpression()
    }

    override fun onAdPaid(value: AdValue) {
        source.listener.onAdPaid(value)
    }

    override fun onAdShowedFullScreenContent() {
        source.listener.onAdShowedFullScreenContent()
        onShown.invoke()
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        source.listener.onUserEarnedReward(reward)
        // The listener gets the SDK RewardItem unchanged, while onReward gets a copy in the app
        // model that keeps only type and amount.
        val adpatedRwardItem =
            com.ralvolia.core.ads.fullscreen.models.RewardItem(reward.type, reward.amount)
        onReward.invoke(adpatedRwardItem)
    }
}
