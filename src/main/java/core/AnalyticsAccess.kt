package core

import android.content.Context
import android.os.Bundle
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.analytics.Analytics
import tracking.analytics

/** The old search screens' event logger: parameters are put in a Bundle and sent to the app's [Analytics]. */
class BundleEventLogger(private val analytics: Analytics) {
    fun logEvent(name: String, block: (Bundle) -> Unit) {
        val params = Bundle().also(block)
        @Suppress("DEPRECATION")
        analytics.logEvent(name, params.keySet().associateWith { params.get(it) })
    }

    /** Sends [name] with [params] to the app's [Analytics]. */
    fun logEvent(name: String, params: Map<String, Any?>) = analytics.logEvent(name, params)
}

fun getAnalytics(context: Context): BundleEventLogger = BundleEventLogger(context.analytics)

/** The screen name sponsored content is requested for, e.g. "web_articles_list". */
fun getContentSources(context: Context): String = f_2.E(context)
