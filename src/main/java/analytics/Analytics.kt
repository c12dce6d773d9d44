package analytics

import android.content.Context
import com.ralvolia.core.analytics.AnalyticsManager2

/**
 * Access to the analytics hub from a Context.
 */
object Analytics {
    @JvmStatic
    fun getInstance(context: Context): AnalyticsManager2 = AnalyticsManager2.getHub()

    @JvmStatic
    fun get(context: Context): AnalyticsManager2 = getInstance(context)

    @JvmStatic
    fun getManager(context: Context): AnalyticsManager2 = getInstance(context)

    @JvmStatic
    fun fromContext(context: Context): AnalyticsManager2 = getInstance(context)

    @JvmStatic
    fun with(context: Context): AnalyticsManager2 = getInstance(context)

    /** Reports that the launcher [context] was brought back by its all-apps intent: a tap on "all_apps". */
    @JvmStatic
    fun onNewIntent(context: Context) {
        AnalyticsManager2.logTapWith("all_apps") { }
    }

    /** Reports a handled launcher gesture: a tap on "gesture" from the screen of [context]. */
    @JvmStatic
    fun logGestureHandled(context: Context) {
        AnalyticsManager2.logTapWith("gesture") { put("screen", context.javaClass.simpleName) }
    }
}
