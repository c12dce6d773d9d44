package extensions

import android.content.Context
import com.ralvolia.core.analytics.AnalyticsManager2

/**
 * The app's analytics hub, which sends a screen's events to every analytics service.
 */
@Suppress("UNUSED_PARAMETER")
fun getAnalytics(context: Context): AnalyticsManager2 = AnalyticsManager2.getHub()
