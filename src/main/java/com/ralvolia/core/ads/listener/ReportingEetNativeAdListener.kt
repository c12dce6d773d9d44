/*
 * Wraps a native ad listener so that every callback first logs an analytics event carrying the ad
 * unit, the screen and any extra attributes, then forwards the call to the optional adListener.
 * onNativeAdLoaded records the load time under the hash of the ad's waterfall. Later loaded,
 * impression and click events for the same waterfall add that time as "timestamp". Load failures
 * have no ad, so they carry error attributes instead.
 */
package com.ralvolia.core.ads.listener

import androidx.annotation.Keep
import attributes.AdAttributes
import attributes.ErrorAttributes
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdView
import logging.AppLogger
import nativead.NativeAdListener
import tracking.AnalyticsProvider

@Keep
class ReportingEetNativeAdListener(
    adUnitId: String,
    screenName: String,
    additionalAttrs: Map<String, String> = emptyMap(),
    var adListener: NativeAdListener? = null
) : NativeAdListener() {

    /**
     * additionalAttrs is added last, and the right side wins in a map sum, so an extra
     * "ad_unit_id" or "screen_name" entry replaces the constructor value.
     */
    private val baseAttrs = mapOf(
        "ad_unit_id" to adUnitId,
        "screen_name" to screenName,
    ) + additionalAttrs

    // Load time of the ad's waterfall, -1 when it was never recorded
    private fun getAdLoadedTimestamp(ad: MaxAd): Map<String, Long> {
        // A null waterfall is looked up under -1, which onNativeAdLoaded never stores for a null
        // waterfall, so such ads normally report timestamp -1.
        val adId = ad.waterfall?.hashCode() ?: -1
        val timestamp = adLoadedTimestamps[adId] ?: -1L
        return mapOf("timestamp" to timestamp)
    }

    override fun onAdRequestStarted(adUnit: String) {
        AnalyticsProvider.tracker.logEvent("ad_native_requested", baseAttrs)

        adListener?.onAdRequestStarted(adUnit)
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        // The same payment is logged twice, as a generic impression and a native one; in each sum,
        // keys from AdAttributes override the base keys and the timestamp on collision.
        AnalyticsProvider.tracker.logEvent("ad_impression", baseAttrs + getAdLoadedTimestamp(ad) + AdAttributes.from(ad))
        AnalyticsProvider.tracker.logEvent("ad_native_impression", baseAttrs + getAdLoadedTimestamp(ad) + AdAttributes.from(ad))

        adListener?.onAdRevenuePaid(ad)
    }

    override fun onNativeAdClicked(ad: MaxAd) {
        AnalyticsProvider.tracker.logEvent("ad_native_clicked", baseAttrs + getAdLoadedTimestamp(ad) + AdAttributes.from(ad))

        adListener?.onNativeAdClicked(ad)
    }

    override fun onNativeAdLoadFailed(adUnit: String, error: MaxError) {
        // No timestamp is added here because a failed load gives no MaxAd to key on.
        AnalyticsProvider.tracker.logEvent("ad_native_failed", baseAttrs + ErrorAttributes.from(error))

        adListener?.onNativeAdLoadFailed(adUnit, error)
    }

    // Keyed by the hash of the ad's waterfall
    private val adLoadedTimestamps = mutableMapOf<Int, Long>()

    override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) {
        // The time is stored before the log call, so the loaded event already carries this load's
        // time; entries are overwritten by an equal hash but never removed.
        ad.waterfall?.hashCode()?.let {
            adLoadedTimestamps[it] = System.currentTimeMillis()
        }

        AnalyticsProvider.tracker.logEvent("ad_native_loaded", baseAttrs + getAdLoadedTimestamp(ad) + AdAttributes.from(ad))

        // Only this callback logs a missing downstream listener; the other callbacks skip the
        // forward without a log.
        if (adListener != null) {
            adListener?.onNativeAdLoaded(view, ad)
        } else AppLogger.logger.info("onNativeAdLoaded: adListener ref lost")
    }
}
