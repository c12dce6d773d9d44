package com.ralvolia.core.analytics

import android.os.Bundle

/**
 * Entry point to the analytics hub for code that builds event parameters as a Bundle.
 */
object AnalyticsProvider {

    @JvmField
    val registry: AnalyticsManager = AnalyticsManager

    @JvmStatic
    val instance: AnalyticsProvider
        get() = this

    /** Logs [eventName] with the parameters that [builder] puts into a Bundle. */
    fun logEventWith(eventName: String, builder: Bundle.() -> Unit) {
        val bundle = Bundle().apply(builder)
        @Suppress("DEPRECATION")
        val params = bundle.keySet().associateWith { bundle.get(it) }
        registry.logEvent(eventName, params)
    }
}
