package com.bytedance.sdk.openadsdk.ac

import com.ralvolia.core.analytics.AnalyticsManager
import timber.log.Timber

/**
 * The app's own error reporter, which the shrinker moved into this package: logs [v]'s message
 * with its cause and reports both to analytics as a non-fatal exception.
 */
object a_2 {
    @JvmStatic
    fun v(message: String, throwable: Throwable) {
        Timber.e(throwable, message)
        AnalyticsManager.logExceptionSimple(RuntimeException(message, throwable))
    }
}
