/*
 * Forwards MaxAdPlacer events to the analytics tracker, taking each event name from the given
 * AdEventSet and merging baseEventAttrs into every event's attributes. Load and removal events
 * carry the ad position, and click and revenue events carry attributes derived from the ad.
 */
package com.ralvolia.core.ads.listener

import adattributes.AdAttributes
import adevents.AdEventSet
import analytics.AnalyticsProvider
import androidx.annotation.Keep
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer

@Keep
class ReportingEetAdPlacerListener(
    private val adEventSet: AdEventSet,
    private val baseEventAttrs: Map<String, Any>,
) : MaxAdPlacer.Listener {

    override fun onAdLoaded(position: Int) {
        // With map plus the right side wins, so an ad_position key already in baseEventAttrs is
        // replaced by the callback's position.
        AnalyticsProvider.tracker.track(
            adEventSet.loadedEvent,
            baseEventAttrs + mapOf("ad_position" to position)
        )
    }

    override fun onAdRemoved(position: Int) {
        AnalyticsProvider.tracker.track(
            adEventSet.removedEvent,
            baseEventAttrs + mapOf("ad_position" to position)
        )
    }

    override fun onAdClicked(ad: MaxAd?) {
        AnalyticsProvider.tracker.track(
            adEventSet.clickedEvent,
            baseEventAttrs + AdAttributes.from(ad)
        )
    }

    /**
     * Each paid revenue callback records two events with the same attributes: the set's revenue
     * event, then the shared ad_impression.
     */
    override fun onAdRevenuePaid(ad: MaxAd?) {
        AnalyticsProvider.tracker.track(
            adEventSet.revenueEvent,
            baseEventAttrs + AdAttributes.from(ad)
        )

        AnalyticsProvider.tracker.track(
            "ad_impression",
            baseEventAttrs + AdAttributes.from(ad)
        )
    }

}
