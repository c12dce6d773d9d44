/*
 * Wraps an optional InterstitialAdListener, recording each interstitial callback as an ad_inter_*
 * analytics event and then forwarding it to adListener if one is set. Because adListener is a var,
 * the delegate can be swapped after construction. The attributes are baseAttrs merged with values
 * taken from the ad or the error.
 */
package com.ralvolia.core.ads.listener

import adattributes.AdAttributes
import adattributes.ErrorAttributes
import adlisteners.InterstitialAdListener
import analytics.AnalyticsProvider
import androidx.annotation.Keep
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

@Keep
class ReportingEetInterstitialAdListener(
    adUnitId: String,
    screenName: String,
    additionalAttrs: Map<String, String> = emptyMap(),
    var adListener: InterstitialAdListener? = null
) : InterstitialAdListener() {

    /**
     * Extras come last in the sum, so a repeated ad_unit_id or screen_name key takes the extra's
     * value.
     */
    private val baseAttrs = mapOf(
        "ad_unit_id" to adUnitId,
        "screen_name" to screenName
    ) + additionalAttrs

    override fun onAdRequestStarted(adUnitId: String) {
        // Only baseAttrs are sent, since this callback supplies no ad; its adUnitId is passed on
        // but not recorded.
        AnalyticsProvider.tracker.track("ad_inter_requested", baseAttrs)
        adListener?.onAdRequestStarted(adUnitId)
    }

    override fun onAdLoaded(ad: MaxAd) {
        AnalyticsProvider.tracker.track("ad_inter_loaded", baseAttrs + AdAttributes.from(ad))
        adListener?.onAdLoaded(ad)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        AnalyticsProvider.tracker.track("ad_inter_displayed", baseAttrs + AdAttributes.from(ad))
        adListener?.onAdDisplayed(ad)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        AnalyticsProvider.tracker.track("ad_inter_failed", baseAttrs + ErrorAttributes.from(error))
        adListener?.onAdLoadFailed(adUnitId, error)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // Display failures combine ad and error attributes. If a key appears in both, the error's
        // value wins because it is added last.
        AnalyticsProvider.tracker.track(
            "ad_inter_display_failed",
            baseAttrs + AdAttributes.from(ad) + ErrorAttributes.from(error)
        )
        adListener?.onAdDisplayFailed(ad, error)
    }

    override fun onAdHidden(ad: MaxAd) {
        AnalyticsProvider.tracker.track("ad_inter_hidden", baseAttrs + AdAttributes.from(ad))
        adListener?.onAdHidden(ad)
    }

    override fun onAdClicked(ad: MaxAd) {
        AnalyticsProvider.tracker.track("ad_inter_clicked", baseAttrs + AdAttributes.from(ad))
        adListener?.onAdClicked(ad)
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        // Each paid revenue callback yields two events, the shared ad_impression and then
        // ad_inter_impression, both before the delegate is called.
        AnalyticsProvider.tracker.track("ad_impression", baseAttrs + AdAttributes.from(ad))

        AnalyticsProvider.tracker.track("ad_inter_impression", baseAttrs + AdAttributes.from(ad))
        adListener?.onAdRevenuePaid(ad)
    }

}
