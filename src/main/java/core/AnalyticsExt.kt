package core

import android.content.Context
import com.ralvolia.core.analytics.AnalyticsManager2

/**
 * The app's analytics hub (the same as extensions.getAnalytics), for the search handlers.
 */
fun getAnalytics(context: Context): AnalyticsManager2 = extensions.getAnalytics(context)
