/*
 * Maps rewarded interstitial ad callbacks, including the request start it overrides from its
 * adapter base, onto ad_rewarded_inter_ analytics events. A fixed attribute map is built at
 * construction, and onAdLoaded adds details of the served ad that the display, click, dismissal,
 * paid and reward events then merge in. Paid events are also counted under the shared
 * ad_impression name, and load failures are additionally passed on as an AdMobAdException.
 */
package com.ralvolia.core.ads.fullscreen.listener

import androidx.annotation.Keep
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.ads.exception.AdMobAdException
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.analytics.AnalyticsManager2
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd

@Keep
class ReportingRewardedInterstitialAdEventListener(
    adUnitId: String,
    screenName: String,
    additionalAttrs: Map<String, String> = emptyMap()
) : RewardedInterstitialAdListenerAdapter() {

    /**
     * Caller-supplied attributes are added after the standard ones and take precedence on a shared
     * key.
     */
    private val baseAttrs = buildMap {
        put("provider", "admob")
        put("ad_format", "REWARDED_INTERSTITIAL")
        put("ad_unit_id", adUnitId)
        put("screen_name", screenName)

        putAll(additionalAttrs)
    }

    /**
     * Holds the most recently loaded ad's details; empty before the first load.
     */
    private var adParams: Map<String, Any?> = emptyMap()

    override fun onAdClicked() {
        // On duplicate keys the right-hand map of the plus wins, so adParams overrides baseAttrs.
        AnalyticsManager2.instance.logEvent("ad_rewarded_inter_clicked", baseAttrs + adParams)
    }

    override fun onAdDismissedFullScreenContent() {
        AnalyticsManager2.instance.logEvent("ad_rewarded_inter_dismissed", baseAttrs + adParams)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        val attrs = mapOf(
            "error_code" to adError.code.toString(),
            "error_message" to adError.message
        )
        // adParams is not merged for a load failure; the code is sent as text.
        AnalyticsManager2.instance.logEvent("ad_rewarded_inter_load_failed", baseAttrs + attrs)

        // The exception is handed over without being thrown, with the ad unit and screen taken
        // from baseAttrs after any caller override.
        AnalyticsManager.logExceptionSimple(
            AdMobAdException(
                baseAttrs["ad_unit_id"].toString(),
                baseAttrs["screen_name"].toString(),
                adError
            )
        )
    }

    override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
        val attrs = mapOf(
            "error_code" to fullScreenContentError.code.toString(),
            "error_message" to fullScreenContentError.message
        )
        AnalyticsManager2.instance.logEvent("ad_rewarded_inter_show_failed", baseAttrs + adParams + attrs)
    }

    override fun onAdImpression() {
        // Impressions are reported from onAdPaid
    }

    override fun onAdPaid(value: AdValue) {
        // Micros become currency units as a Double, e.g. 2_000_000 becomes 2.0.
        val attrs = mapOf(
            "revenue" to (value.valueMicros / 1_000_000.0),
            "currency" to value.currencyCode
        )
        AnalyticsManager2.instance.logEvent("ad_rewarded_inter_impression", baseAttrs + adParams + attrs)
        // The same attributes are repeated under the name that the other listeners use for
        // impressions.
        AnalyticsManager2.instance.logEvent("ad_impression", baseAttrs + adParams + attrs)
    }

    override fun onAdShowedFullScreenContent() {
        AnalyticsManager2.instance.logEvent("ad_rewarded_inter_showed", baseAttrs + adParams)
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        // The reward amount is sent as text next to its type, e.g. 5 becomes "5".
        val attrs = mapOf(
            "rewarded_amount" to reward.amount.toString(),
            "rewarded_type" to reward.type
        )
        AnalyticsManager2.instance.logEvent("ad_rewarded_inter_earned", baseAttrs + adParams + attrs)
    }

    override fun onAdRequestStarted(adUnitId: String) {
        // The event carries only baseAttrs; its ad unit comes from the constructor.
        AnalyticsManager2.instance.logEvent("ad_rewarded_inter_requested", baseAttrs)
    }

    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        // Capture the loaded ad source response info
        val loadedInfo = ad.responseInfo.loadedAdSourceResponseInfo

        // A null loaded source gives empty strings for its three keys, and a.b.SomeAdapter is
        // shortened to SomeAdapter. Extras are put last and override earlier keys with the same
        // name.
        adParams = buildMap {
            // --- From ResponseInfo ---
            put("response_id", ad.responseInfo.responseId.orEmpty())

            // --- From the loaded ad source response info ---
            put("ad_source_id", loadedInfo?.instanceId.orEmpty())
            put("network_name", loadedInfo?.instanceName.orEmpty())

            // --- Derived Properties ---
            // Extract the simple class name from the full package path
            put("adapter_class_name", loadedInfo?.adapterClassName?.substringAfterLast('.').orEmpty())

            // --- Response extras converted to a map ---
            putAll(f_2.i0(ad.responseInfo.responseExtras))
        }
        // Logged after adParams is replaced, so it reports this load's details.
        AnalyticsManager2.instance.logEvent("ad_rewarded_inter_loaded", baseAttrs + adParams)
    }
}
