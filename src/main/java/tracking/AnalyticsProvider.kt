package tracking

import com.ralvolia.core.analytics.AnalyticsManager

/** Where the native ad reporting listener logs its events: the app's analytics (AnalyticsManager). */
object AnalyticsProvider {
    val tracker: AnalyticsManager get() = AnalyticsManager
}
