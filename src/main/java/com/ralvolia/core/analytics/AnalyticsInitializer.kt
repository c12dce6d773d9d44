/*
 * An androidx.startup initializer that passes the context to AnalyticsProvider.tracker.create and
 * waits on no other initializers.
 */
package com.ralvolia.core.analytics

import android.content.Context
import androidx.annotation.Keep
import androidx.startup.Initializer

@Keep
class AnalyticsInitializer : Initializer<AnalyticsProvider> {
    override fun create(context: Context) = AnalyticsProvider.tracker.create(context)

    override fun dependencies(): List<Class<out Initializer<*>?>?> = emptyList()
}
