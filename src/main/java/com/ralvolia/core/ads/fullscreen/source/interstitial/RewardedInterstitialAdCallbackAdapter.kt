/*
 * Relays each full-screen event of a rewarded interstitial first to the source's listener, then to
 * the lambdas given for this one show. It also clears the source's ad on dismissal and converts
 * SDK errors and rewards into the app's own model types.
 */
package com.ralvolia.core.ads.fullscreen.source.interstitial

import com.ralvolia.core.ads.fullscreen.listener.RewardedInterstitialAdListenerAdapter
import com.ralvolia.core.ads.fullscreen.models.AdError
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem

class RewardedInterstitialAdCallbackAdapter(
    val source: AdMobRewardedInterstitialAdSource,
    val onShown: () -> Unit,
    val onError: (AdError) -> Unit,
    val onDismissed: () -> Unit,
    val onReward: (com.ralvolia.core.ads.fullscreen.models.RewardItem) -> Unit
) : RewardedInterstitialAdListenerAdapter() {

    override fun onAdClicked() {
        source.listener.onAdClicked()
    }

    override fun onAdDismissedFullScreenContent() {
        // Clearing the reference after dismissal leaves the source with no ad, so a dismissed ad
        // is not handed out a second time.
        source.ad = null
        source.listener.onAdDismissedFullScreenContent()
        onDismissed.invoke()
    }

    /**
     * A failed show leaves source.ad in place. The SDK error code's value and its message become
     * an AdError whose domain stays null.
     */
    override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
        source.listener.onAdFailedToShowFullScreenContent(fullScreenContentError)
        onError.invoke(
            AdError(fullScreenContentError.code.value, fullScreenContentError.message)
        )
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
        // The app's RewardItem is fully qualified because the imported SDK type has the same name;
        // type and amount are copied over.
        onReward.invoke(com.ralvolia.core.ads.fullscreen.models.RewardItem(reward.type, reward.amount))
    }
}
