package com.ralvolia.core.ads.fullscreen.source.reward

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.ralvolia.core.ads.fullscreen.listener.ReportingRewardedAdListener
import com.ralvolia.core.ads.fullscreen.models.AdConfig

/**
 * The rewarded ad of one ad unit on one screen ([tag]): the loaded [rewardedAd], when it loaded,
 * and whether a load is under way. Its events are reported by [listener].
 */
class RewardAdHolder(
    val config: AdConfig,
    val tag: String,
    additionalAttrs: Map<String, String> = emptyMap(),
) {
    val listener = ReportingRewardedAdListener(config.adUnitId, tag, additionalAttrs)

    /** True from a load request until its callback (or a synchronous failure) arrives. */
    var isLoading = false

    var rewardedAd: RewardedAd? = null

    /** When [rewardedAd] loaded, in epoch milliseconds; 0 when nothing is loaded. */
    var loadedAt = 0L

    /** A loaded rewarded ad is shown only within an hour of loading. */
    val adExpiryMs = 60 * 60 * 1000L

    /** The loaded ad while it has not expired, else null. */
    val activeAd: RewardedAd?
        get() = rewardedAd?.takeIf { System.currentTimeMillis() - loadedAt < adExpiryMs }
}

/** The rewarded source under the name its load and show callbacks use. */
typealias AdMobRewardedAdSource = RewardAdHolder
