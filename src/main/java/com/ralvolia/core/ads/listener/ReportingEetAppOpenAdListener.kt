/*
 * Wraps an optional AppOpenAdListener so that each app open ad callback is first recorded as an
 * ad_app_open_* analytics event and then forwarded to adListener, if one is set. Each event
 * carries baseAttrs merged with attributes drawn from the ad or the error. Load failures with code
 * -5001 are also sent to EventTracker. adListener is a var, so the delegate can be replaced or
 * cleared after construction.
 */
package com.ralvolia.core.ads.listener

import adattributes.AdAttributes
import adattributes.ErrorAttributes
import adfailures.AdLoadFailure
import adlisteners.AppOpenAdListener
import analytics.AnalyticsProvider
import androidx.annotation.Keep
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import tracking.EventTracker

@Keep
class ReportingEetAppOpenAdListener(
    adUnitId: String,
    screenName: String,
    additionalAttrs: Map<String, String> = emptyMap(),
    var adListener: AppOpenAdListener? = null
) : AppOpenAdListener() {

    /**
     * additionalAttrs is added last, so an ad_unit_id or screen_name key in it overrides the
     * constructor value, and the failure report below reads the merged value.
     */
    private val baseAttrs = mapOf(
        "ad_unit_id" to adUnitId,
        "screen_name" to screenName
    ) + additionalAttrs

    override fun onAdRequestStarted(adUnitId: String) {
        // The ad unit attribute comes from the constructor, not from this callback's adUnitId,
        // which is only forwarded.
        AnalyticsProvider.tracker.track("ad_app_open_requested", baseAttrs)
        adListener?.onAdRequestStarted(adUnitId)
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        AnalyticsProvider.tracker.track("ad_app_open_loaded", baseAttrs + AdAttributes.from(maxAd))
        adListener?.onAdLoaded(maxAd)
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        AnalyticsProvider.tracker.track("ad_app_open_displayed", baseAttrs + AdAttributes.from(maxAd))
        adListener?.onAdDisplayed(maxAd)
    }

    override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
        AnalyticsProvider.tracker.track("ad_app_open_failed", baseAttrs + ErrorAttributes.from(maxError))

        // Only this error code triggers the extra failure report, and other codes are only
        // tracked. The empty-string fallbacks never apply, because both keys are always present in
        // baseAttrs with non-null values.
        if (maxError.code == -5001)
            EventTracker.report(AdLoadFailure(
                baseAttrs["ad_unit_id"] ?: "",
                baseAttrs["screen_name"] ?: "",
                maxError
            ))

        adListener?.onAdLoadFailed(adUnitId, maxError)
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        AnalyticsProvider.tracker.track(
            "ad_app_open_display_failed",
            baseAttrs + AdAttributes.from(maxAd) + ErrorAttributes.from(maxError)
        )
        adListener?.onAdDisplayFailed(maxAd, maxError)
    }

    override fun onAdHidden(maxAd: MaxAd) {
        AnalyticsProvider.tracker.track("ad_app_open_hidden", baseAttrs + AdAttributes.from(maxAd))
        adListener?.onAdHidden(maxAd)
    }

    override fun onAdClicked(maxAd: MaxAd) {
        AnalyticsProvider.tracker.track("ad_app_open_clicked", baseAttrs + AdAttributes.from(maxAd))
        adListener?.onAdClicked(maxAd)
    }

    override fun onAdRevenuePaid(maxAd: MaxAd) {
        // A revenue callback records two events, ad_app_open_impression and then the shared
        // ad_impression, before the delegate hears of it.
        AnalyticsProvider.tracker.track(
            "ad_app_open_impression",
            baseAttrs + AdAttributes.from(maxAd)
        )

        AnalyticsProvider.tracker.track("ad_impression", baseAttrs + AdAttributes.from(maxAd))

        adListener?.onAdRevenuePaid(maxAd)
    }

}
