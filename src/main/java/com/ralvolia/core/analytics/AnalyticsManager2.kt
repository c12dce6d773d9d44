package com.ralvolia.core.analytics

import android.content.Context
import android.os.Bundle
import com.ralvolia.core.analytics.di.CoreAnalyticsServices
import org.koin.core.qualifier.named

/**
 * The analytics hub: one per process (a Koin single created at start), sending events and user
 * properties to every registered [AnalyticsService]. The companion gives callers static access to
 * the hub and to [AnalyticsManager].
 */
class AnalyticsManager2(context: Context) : Analytics(context) {

    /** The stored user property [key] (user_id, user_class, advertising_id...), or [default]. */
    fun getString(key: String, default: String?): String? = getUserProperty(key, default)

    /** The stored user property [key], or [default]. */
    fun <T : String?> value(key: String, default: T): String? = getUserProperty(key, default)

    fun logEvent(eventName: String, builder: MutableMap<String, Any?>.() -> Unit) =
        logEventWith(eventName, builder)

    fun track(eventName: String, builder: (MutableMap<String, Any?>) -> Unit) =
        logEventWith(eventName) { builder(this) }

    /** Records [throwable] in the exception log of every service. */
    fun recordException(throwable: Throwable) = AnalyticsManager.logExceptionSimple(throwable)

    companion object {
        @JvmField
        val registry: AnalyticsManager = AnalyticsManager

        @JvmField
        val instance: AnalyticsManager = AnalyticsManager

        @JvmField
        val defaultPrefs: AnalyticsManager = AnalyticsManager

        /** The hub, resolved from Koin on first use. */
        @JvmField
        val lazyServices: Lazy<AnalyticsManager2> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AnalyticsManager.getKoin().get<AnalyticsManager2>()
        }

        /** The analytics services, resolved from Koin on first use. */
        @JvmField
        val coreServices: Lazy<List<AnalyticsService>> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AnalyticsManager.getKoin().get<List<AnalyticsService>>(named<CoreAnalyticsServices>())
        }

        @JvmStatic
        fun getHub(): AnalyticsManager2 = lazyServices.value

        fun logEvent(eventName: String, params: Map<String, Any?>?) =
            AnalyticsManager.logEvent(eventName, params.orEmpty())

        fun logEvent(eventName: String, builder: MutableMap<String, Any?>.() -> Unit) =
            AnalyticsManager.logEventWith(eventName, builder)

        fun logEventWith(eventName: String, builder: MutableMap<String, Any?>.() -> Unit) =
            AnalyticsManager.logEventWith(eventName, builder)

        @JvmStatic
        fun logEventOnce(eventName: String, params: Map<String, Any?>) =
            AnalyticsManager.logEventOnce(eventName, params)

        @JvmStatic
        fun logTapWith(target: String, builder: MutableMap<String, Any?>.() -> Unit) =
            AnalyticsManager.logTapWith(target, builder)

        /** A tap on [target], with the parameters [builder] adds. */
        @JvmStatic
        fun logClickEvent(target: String, builder: MutableMap<String, Any?>.() -> Unit) =
            AnalyticsManager.logTapWith(target, builder)

        @JvmStatic
        fun logExceptionSimple(throwable: Throwable) = AnalyticsManager.logExceptionSimple(throwable)

        @JvmStatic
        fun setUserProperty(analytics: Analytics, name: String, value: String?) =
            analytics.setUserProperty(name, value)

        /** Logs [eventName] with the parameters that [builder] puts into a Bundle. */
        fun track(eventName: String, builder: Bundle.() -> Unit) =
            AnalyticsProvider.logEventWith(eventName, builder)

        @JvmStatic
        fun trackEvent(eventName: String, builder: (MutableMap<String, Any?>) -> Unit) =
            AnalyticsManager.logEventWith(eventName) { builder(this) }

        @JvmStatic
        fun logFirebaseEvent(eventName: String, params: Map<String, Any?>) =
            AnalyticsManager.logEvent(eventName, params)

        @JvmStatic
        fun recordFirebaseException(throwable: Throwable, params: Map<String, Any?>) =
            AnalyticsManager.logException(throwable, params)
    }
}
