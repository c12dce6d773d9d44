package com.ralvolia.core.analytics

import android.content.Context
import android.os.Bundle
import timber.log.Timber

/**
 * Entry point to the analytics hub for code that builds event parameters as a Bundle.
 */
object AnalyticsProvider {

    @JvmField
    val registry: AnalyticsManager = AnalyticsManager

    @JvmStatic
    val instance: AnalyticsProvider
        get() = this

    @JvmStatic
    val tracker: AnalyticsProvider
        get() = this

    /**
     * Run by AnalyticsInitializer: creates the analytics hub, which starts initializing the
     * analytics services. Without Koin running yet, the hub is created on its first use instead.
     */
    fun create(context: Context): AnalyticsProvider {
        runCatching { AnalyticsManager2.getHub() }
            .onFailure { Timber.w(it, "create: analytics hub not available yet") }
        return this
    }

    /** Records [throwable] as a non-fatal exception with every analytics service. */
    fun recordError(throwable: Throwable) = registry.logExceptionSimple(throwable)

    /** Logs [eventName] with the parameters that [builder] puts into a Bundle. */
    fun logEventWith(eventName: String, builder: Bundle.() -> Unit) {
        val bundle = Bundle().apply(builder)
        @Suppress("DEPRECATION")
        val params = bundle.keySet().associateWith { bundle.get(it) }
        registry.logEvent(eventName, params)
    }
}
