package tracking

import com.ralvolia.core.analytics.AnalyticsManager

/** Reports a failure (such as an ad load failure) to the app's crash log. */
object EventTracker {
    fun report(failure: Throwable) = AnalyticsManager.logExceptionSimple(failure)
}
