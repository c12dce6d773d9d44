/*
 * Routes app analytics calls through one Koin-owning object. Events go to the hub returned by
 * getHub, while exceptions and custom keys fan out to every service from getServices. logScreen
 * reports a "screen_shown" event and rewrites the shared ScreenAnalytics state, which later tap
 * events read as their base parameters, so taps logged after a screen carry that screen's params.
 * The builder overloads fill a fresh mutable map and then forward it to logEvent or logTap.
 */
package com.ralvolia.core.analytics

import analytics.ScreenAnalytics
import app.di3.KoinOwner
import app.input.KoinContainer
import koin.KoinApp

object AnalyticsManager : KoinOwner {
    override fun getKoin(): KoinApp = KoinContainer.defaultKoin()

    /** This manager, under the name event reporters use. */
    @JvmStatic
    val tracker: AnalyticsManager
        get() = this

    /**
     * Returns the lazily created hub instance.
     */
    fun getHub(): AnalyticsManager2 {
        return AnalyticsManager2.lazyServices.value
    }

    /**
     * Returns the analytics services held by the hub.
     */
    fun getServices(): List<AnalyticsService> {
        return AnalyticsManager2.coreServices.value
    }

    fun logEventOnce(eventName: String, params: Map<String, Any?>) {
        val hub = getHub()
        val sharedPreferences = hub.analyticsPrefs
        // Each event name is its own boolean key in the hub's preferences, so a repeat call with
        // the same name returns here. The flag is written before the event is logged, so a failure
        // while logging still leaves the event marked as sent.
        if (sharedPreferences.getBoolean(eventName, false)) return
        sharedPreferences.edit().putBoolean(eventName, true).apply()
        hub.logEvent(eventName, params)
    }

    fun logSimpleEvent(eventName: String) {
        logEvent(eventName, emptyMap())
    }

    fun logException(throwable: Throwable, keysAndValues: Map<String, Any?>) {
        // Exceptions go to every service, not through the hub's logEvent path.
        getServices().forEach { it.logException(throwable, keysAndValues) }
    }

    fun logExceptionSimple(throwable: Throwable) {
        logException(throwable, emptyMap())
    }

    fun setCustomKeyForAll(key: String, value: String) {
        getServices().forEach { it.setCustomKey(key, value) }
    }

    fun logScreen(screenName: String, other: Map<String, Any?>? = null) {
        val params = ScreenAnalytics.buildParams(screenName, other)
        // The event is built from the incoming params before the shared screen state below is
        // replaced.
        logEvent("screen_shown", params)
        // Reset the current screen context to the new screen
        ScreenAnalytics.startFrom = null
        // With startFrom null and screenParams cleared, logTap falls back to globalParams until
        // startFrom is set again.
        ScreenAnalytics.screenParams = emptyMap()
        ScreenAnalytics.defaultStartFrom = screenName
        // Keeps this screen's params minus start_from, so taps on this screen reuse them without a
        // stale origin.
        ScreenAnalytics.globalParams =
            params.filterKeys { it != "start_from" }
    }

    fun logScreenSimple(screenName: String) {
        logScreen(screenName)
    }

    fun logEvent(eventName: String, params: Map<String, Any?>) {
        getHub().logEvent(eventName, params)
    }

    /**
     * Log a tap event, prefilling the shared screen params and adding target.
     */
    fun logTap(target: String, extra: Map<String, Any?>? = null) {
        // Example: right after logScreen("home"), startFrom is null, so base is globalParams. If
        // startFrom were "menu", screenParams would be used instead. Null values are dropped from
        // the chosen map.
        val base = if (ScreenAnalytics.startFrom?.isNotBlank() == true) {
            ScreenAnalytics.screenParams
        } else {
            ScreenAnalytics.globalParams
        }.filterValues { it != null }
        val safeExtra = extra.orEmpty().filterValues { it != null }
        // Map plus lets the right operand win on duplicate keys, so extra overrides the screen
        // params and target overrides both.
        val merged = base + safeExtra + ("target" to target)
        logEvent("tap", merged)
    }

    fun logEventWith(eventName: String, builder: MutableMap<String, Any?>.() -> Unit) {
        val other = mutableMapOf<String, Any?>()
        other.builder()
        logEvent(eventName, other)
    }

    fun logTapWith(target: String, builder: MutableMap<String, Any?>.() -> Unit) {
        val other = mutableMapOf<String, Any?>()
        other.builder()
        logTap(target, other)
    }

    fun logEvent(eventName: String, builder: MutableMap<String, Any?>.() -> Unit) {
        logEventWith(eventName, builder)
    }

    fun track(eventName: String, builder: (MutableMap<String, Any?>) -> Unit) {
        // Adapts a plain function argument to the receiver-style builder by passing the receiver
        // map explicitly.
        logEventWith(eventName) { builder(this) }
    }

    fun trackScreen(screenName: String, params: Map<String, Any?>?) {
        logScreen(screenName, params)
    }
}
