/*
 * Wraps an optional BannerAdListener, recording each banner callback as an ad_banner_* analytics
 * event before forwarding it to adListener when one is set. The events carry baseAttrs, built from
 * the ad unit id, the screen name and any extras, merged with attributes from the ad or the error.
 */
package com.ralvolia.core.ads.listener

import adattributes.AdAttributes
import adattributes.ErrorAttributes
import adlisteners.BannerAdListener
import analytics.AnalyticsProvider
import androidx.annotation.Keep
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

@Keep
class ReportingEetBannerAdListener(
    adUnitId: String,
    screenName: String,
    additionalAttrs: Map<String, String> = emptyMap(),
    var adListener: BannerAdListener? = null
) : BannerAdListener() {

    /**
     * Extras are added last, so they replace ad_unit_id or screen_name if they repeat those keys.
     */
    private val baseAttrs = mapOf(
        "ad_unit_id" to adUnitId,
        "screen_name" to screenName
    ) + additionalAttrs

    override fun onAdRequestStarted(adUnitId: String) {
        AnalyticsProvider.tracker.track("ad_banner_requested", baseAttrs)
        adListener?.onAdRequestStarted(adUnitId)
    }

    override fun onAdLoaded(ad: MaxAd) {
        AnalyticsProvider.tracker.track("ad_banner_loaded", baseAttrs + AdAttributes.from(ad))
        adListener?.onAdLoaded(ad)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        AnalyticsProvider.tracker.track("ad_banner_displayed", baseAttrs + AdAttributes.from(ad))
        adListener?.onAdDisplayed(ad)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // Load failures here are only tracked and forwarded, with no separate EventTracker report
        // as the app open listener makes.
        AnalyticsProvider.tracker.track("ad_banner_failed", baseAttrs + ErrorAttributes.from(error))
        adListener?.onAdLoadFailed(adUnitId, error)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        AnalyticsProvider.tracker.track(
            "ad_banner_display_failed",
            baseAttrs + AdAttributes.from(ad) + ErrorAttributes.from(error)
        )
        adListener?.onAdDisplayFailed(ad, error)
    }

    override fun onAdHidden(ad: MaxAd) {
        AnalyticsProvider.tracker.track("ad_banner_hidden", baseAttrs + AdAttributes.from(ad))
        adListener?.onAdHidden(ad)
    }

    override fun onAdClicked(ad: MaxAd) {
        AnalyticsProvider.tracker.track("ad_banner_clicked", baseAttrs + AdAttributes.from(ad))
        adListener?.onAdClicked(ad)
    }

    /**
     * Expand and collapse are forwarded to the delegate without recording any analytics event.
     */
    override fun onAdExpanded(ad: MaxAd) {
        adListener?.onAdExpanded(ad)
    }

    override fun onAdCollapsed(ad: MaxAd) {
        adListener?.onAdCollapsed(ad)
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        // A revenue callback records the shared ad_impression first and then ad_banner_impression,
        // the reverse of the app open listener's order.
        AnalyticsProvider.tracker.track("ad_impression", baseAttrs + AdAttributes.from(ad))

        AnalyticsProvider.tracker.track("ad_banner_impression", baseAttrs + AdAttributes.from(ad))
        adListener?.onAdRevenuePaid(ad)
    }

}
