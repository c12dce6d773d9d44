/*
 * Turns each merged attribution map into user properties and analytics events. A stored
 * 'referrer_parsed' flag splits the work. The first map runs a one-time pass that logs source
 * events and then sets the flag. Every later map takes the other branch and logs
 * attribution-change events instead.
 */
package com.ralvolia.core.attribution

import analytics.Analytics
import com.bumptech.glide.d_2
import com.ralvolia.core.analytics.AnalyticsManager2
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AttributionCollector(
    val manager: AttributionManager
) : FlowCollector<ImmutableMap<String, String>> {
    override suspend fun emit(value: ImmutableMap<String, String>) {
        Timber.d("collectSignals: attribution=$value")

        val includeKeys = listOf(
            "utm_",
            "campaign_",
            "attribution_",
            "install_version",
            "installer_package",
        )

        // Only user properties get this trimmed copy, while events receive the full map. Keys keep
        // 24 characters and values keep 36, so two long keys that share the same first 24
        // characters collapse into one, and the later entry wins.
        val filteredValue = value
            .filterKeys { key -> includeKeys.any { startWord -> key.startsWith(startWord) } }
            .mapKeys { k -> k.key.take(24) }
            .mapValues { v -> v.value.take(36) }

        if (d_2.K(manager.application).get("referrer_parsed", false)) {
            Analytics.getInstance(manager.application).setUserProperties(filteredValue, false)

            // Log each service's attribution-changed event once, then the generic one
            val services = manager.services.value.mapNotNull { it.attributionDetailsChangedEvent }
            // Services whose attributionDetailsChangedEvent is null were already dropped by
            // mapNotNull.
            services.forEach { event ->
                AnalyticsManager2.registry.logEventOnce(event, value)
            }
            AnalyticsManager2.registry.logEventOnce("attribution_details_changed", value)
        } else {
            Analytics.getInstance(manager.application).setUserProperties(filteredValue, true)

            // This is a case-sensitive substring match, applied only to values under attribution_
            // or utm_ keys. The lambda's value shadows the emit parameter.
            val isPreferredSourceYouTube = value.any { (key, value) ->
                value.contains("youtube") &&
                        (key.startsWith("attribution_") || key.startsWith("utm_"))
            }

            if (!isPreferredSourceYouTube) {
                AnalyticsManager2.registry.logEventOnce("preferred_source", value)
            }

            if (value.any { (key, value) ->
                    value.contains("facebook") &&
                            (key.startsWith("attribution_") || key.startsWith("utm_"))
                }
            ) {
                AnalyticsManager2.registry.logEvent("facebook_install", value)
            }

            AnalyticsManager2.registry.logEvent("referrer_parsed", value)
            // The flag is written only after the events above are logged, so every later emission
            // goes to the first branch.
            d_2.K(manager.application).put("referrer_parsed", true)
        }
    }
}
