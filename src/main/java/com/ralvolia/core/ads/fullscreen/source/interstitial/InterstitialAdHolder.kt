package com.ralvolia.core.ads.fullscreen.source.interstitial

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.ralvolia.core.ads.fullscreen.listener.ReportingInterstitialAdEventListener
import com.ralvolia.core.ads.fullscreen.models.AdConfig

/**
 * The interstitial ad of one ad unit on one screen ([tag]): the loaded [ad], when it loaded, and
 * whether a load is under way. Its events are reported by [listener].
 */
class InterstitialAdHolder(
    val config: AdConfig,
    val tag: String,
    additionalAttrs: Map<String, String> = emptyMap(),
) {
    val listener = ReportingInterstitialAdEventListener(config.adUnitId, tag, additionalAttrs)

    /** True from a load request until its callback (or a synchronous failure) arrives. */
    var loading = false

    var ad: InterstitialAd? = null

    /** When [ad] loaded, in epoch milliseconds; 0 when nothing is loaded. */
    var loadedAt = 0L

    /** A loaded interstitial is shown only within an hour of loading. */
    val adExpiryMs = 60 * 60 * 1000L

    /** The loaded ad while it has not expired, else null. */
    val activeAd: InterstitialAd?
        get() = ad?.takeIf { System.currentTimeMillis() - loadedAt < adExpiryMs }
}

/** The interstitial source under the name its load callbacks use. */
typealias AdMobInterstitialAdSource = InterstitialAdHolder
