/*
 * Maps the app's generic analytics calls onto the Singular SDK, forwarding only a few known events
 * and one user property. logEvent returns early when Singular reports all tracking stopped, then
 * dispatches on the event name. Each SDK call sits in runCatching, so a failure is logged through
 * Timber rather than thrown to the caller. setUserProperties loops into setUserProperty, so bulk
 * updates go through the same name filter.
 */
package com.ralvolia.service.singular.analytics

import com.ralvolia.core.analytics.AnalyticsService
import com.singular.sdk.Singular
import com.singular.sdk.SingularAdData
import timber.log.Timber

/**
 * Singular analytics service that forwards events, ad revenue and user properties to the Singular SDK.
 */
class SingularAnalyticsService : AnalyticsService() {

    override val name: String = "singular"
    override fun dropBreadcrumb(message: String) {}


    override fun logException(t: Throwable, keysAndValues: Map<String, Any?>) {
    }

    override fun logEvent(eventName: String, params: Map<String, Any?>) {
        // Check if Singular tracking is stopped
        if (Singular.isAllTrackingStopped()) {
            return
        }

        when (eventName) {
            "ad_impression" -> runCatching {
                val adNetwork = params["provider"] as? String
                val currency = params["currency"] as? String
                val value = params["revenue"] as? Double

                // Revenue is reported only when provider and currency are non-empty strings and
                // revenue is boxed as a Double. For example, a revenue stored as an Int or a Float
                // fails the safe cast and becomes null, so the impression is skipped with no log.
                if (!adNetwork.isNullOrEmpty() && !currency.isNullOrEmpty() && value != null) {
                    // The optional type, unit id and placement may be null after their safe casts,
                    // and they are passed on as they are.
                    val impressionData = SingularAdData(adNetwork, currency, value)
                        .withAdType(params["ad_format"] as? String)
                        .withAdUnitId(params["ad_unit_id"] as? String)
                        .withAdPlacementName(params["screen_name"] as? String)

                    Singular.adRevenue(impressionData)
                }
            }.onFailure { t ->
                Timber.e(t, "logEvent: failed to log impression event, ${t.message}")
            }

            "launcher_set_as_default", "launcher_not_set_as_default" -> runCatching {
                Singular.event(eventName)
            }.onFailure { t ->
                Timber.e(t, "logEvent: failed to log event, ${t.message}")
            }

            // Welcome completion is reported as Singular's registration event
            "welcome_completed" -> runCatching {
                Singular.event("sngCompleteRegistration")
            }.onFailure { t ->
                Timber.e(t, "logEvent: failed to log event, ${t.message}")
            }

            // Other events are not forwarded to Singular
            else -> {}
        }
    }

    override fun setUserId(id: String) {
        runCatching {
            Singular.setCustomUserId(id)
        }.onFailure { t ->
            Timber.e(t, "setUserProperty: failed to set user ID, ${t.message}")
        }
    }

    override fun setCustomKey(key: String, value: String) {}

    override fun setUserProperties(map: Map<String, String?>) {
        map.forEach { entry ->
            setUserProperty(entry.key, entry.value)
        }
    }

    override fun setUserProperty(name: String, value: String?) {
        runCatching {
            // Check if this is a global property
            if (name == "is_default_launcher") {
                // Only is_default_launcher reaches Singular, and any other name is ignored. A null
                // or empty value unsets the global property instead of storing an empty one.
                if (!value.isNullOrEmpty()) {
                    Singular.setGlobalProperty(name, value, true)
                } else {
                    Singular.unsetGlobalProperty(name)
                }
            }
        }.onFailure { t ->
            Timber.e(t, "setUserProperty: failed to set user property, ${t.message}")
        }
    }
}
