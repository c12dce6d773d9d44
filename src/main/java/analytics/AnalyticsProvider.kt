package analytics

import com.ralvolia.core.analytics.AnalyticsManager

/** Where the AppLovin reporting listeners track their events: the app's analytics (AnalyticsManager). */
object AnalyticsProvider {
    val tracker = Tracker()

    class Tracker {
        fun track(eventName: String, params: Map<String, Any?>) = AnalyticsManager.logEvent(eventName, params)
    }
}
