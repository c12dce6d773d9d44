package adattributes

import com.applovin.mediation.MaxAd

/**
 * The analytics attributes of an AppLovin MAX ad, added to the events of the Reporting*AdListener
 * classes after their base attributes. No ad gives none.
 */
object AdAttributes {
    fun from(ad: MaxAd?): Map<String, Any?> {
        if (ad == null) return emptyMap()
        return mapOf(
            "ad_format" to ad.format?.label,
            "network_name" to ad.networkName,
            "network_placement" to ad.networkPlacement,
            "placement" to ad.placement,
            "creative_id" to ad.creativeId,
            "revenue" to ad.revenue,
            "revenue_precision" to ad.revenuePrecision,
            "latency_ms" to ad.requestLatencyMillis
        )
    }
}
