/*
 * Reports the lifecycle of a rewarded ad as ad_rewarded_ analytics events, each built on
 * attributes fixed when the listener is created. A successful load records details of the served
 * ad in adParams. The display, click, dismissal, paid and reward events then include those
 * details, while the request and load-failure events do not. Each paid event is also sent as
 * ad_impression, and a failed load is additionally passed on as an AdMobAdException.
 */
package com.ralvolia.core.ads.fullscreen.listener

import ads.rewarded.RewardedAdCallback
import androidx.annotation.Keep
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.ads.exception.AdMobAdException
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.analytics.AnalyticsManager2
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd

@Keep
class ReportingRewardedAdListener(
    adUnitId: String,
    screenName: String,
    additionalAttrs: Map<String, String> = emptyMap()
) : RewardedAdCallback() {

    /**
     * Caller attributes go in after the four standard ones, so a matching caller key replaces the
     * standard value.
     */
    private val baseAttrs = buildMap {
        put("provider", "admob")
        put("ad_format", "REWARDED")
        put("ad_unit_id", adUnitId)
        put("screen_name", screenName)
        putAll(additionalAttrs)
    }

    /**
     * Starts empty and is overwritten by each onAdLoaded call.
     */
    private var adParams: Map<String, Any?> = emptyMap()

    override fun onAdClicked() {
        // In baseAttrs + adParams the right-hand entries win on duplicate keys.
        AnalyticsManager2.instance.logEvent("ad_rewarded_clicked", baseAttrs + adParams)
    }

    override fun onAdDismissedFullScreenContent() {
        AnalyticsManager2.instance.logEvent("ad_rewarded_dismissed", baseAttrs + adParams)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        val attrs = mapOf(
            "error_code" to adError.code.toString(),
            "error_message" to adError.message
        )
        // Only base attributes and the error fields are sent; the code becomes text, e.g. 3 gives
        // "3".
        AnalyticsManager2.instance.logEvent("ad_rewarded_load_failed", baseAttrs + attrs)
        // Map lookups return String?, so orEmpty is needed for the type. Both keys are always put
        // into baseAttrs, so the empty fallback is not reached.
        AnalyticsManager.logExceptionSimple(
            AdMobAdException(
                baseAttrs["ad_unit_id"].orEmpty(),
                baseAttrs["screen_name"].orEmpty(),
                adError
            )
        )
    }

    override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
        val attrs = mapOf(
            "error_code" to fullScreenContentError.code.toString(),
            "error_message" to fullScreenContentError.message
        )
        AnalyticsManager2.instance.logEvent("ad_rewarded_show_failed", baseAttrs + adParams + attrs)
    }

    override fun onAdImpression() {
        // Impressions are reported from onAdPaid
    }

    override fun onAdPaid(value: AdValue) {
        val attrs = mapOf(
            "revenue" to (value.valueMicros / 1_000_000.0),
            "currency" to value.currencyCode.toString()
        )
        AnalyticsManager2.instance.logEvent("ad_rewarded_impression", baseAttrs + adParams + attrs)
        // Duplicated under the shared name that the other two listeners also log.
        AnalyticsManager2.instance.logEvent("ad_impression", baseAttrs + adParams + attrs)
    }

    override fun onAdShowedFullScreenContent() {
        AnalyticsManager2.instance.logEvent("ad_rewarded_showed", baseAttrs + adParams)
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        // The amount is sent as text, e.g. 10 becomes "10", next to the reward type.
        val attrs = mapOf(
            "rewarded_amount" to reward.amount.toString(),
            "rewarded_type" to reward.type
        )
        // Merges adParams, so the reward event carries the response_id of the ad that granted it.
        AnalyticsManager2.instance.logEvent("ad_rewarded_earned", baseAttrs + adParams + attrs)
    }

    fun onAdRequestStarted(adUnitId: String) {
        // Sent before any ad details exist, so only baseAttrs is attached.
        AnalyticsManager2.instance.logEvent("ad_rewarded_requested", baseAttrs)
    }

    override fun onAdLoaded(ad: RewardedAd) {
        // Capture the loaded ad source response info
        val loadedInfo = ad.responseInfo.loadedAdSourceResponseInfo

        // Missing loaded-source info leaves empty strings under its keys, and the adapter name is
        // cut to the part after the last dot. Extras are merged last and replace any key of the
        // same name.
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
        // Follows the assignment, so the loaded event includes the details just stored.
        AnalyticsManager2.instance.logEvent("ad_rewarded_loaded", baseAttrs + adParams)
    }
}
