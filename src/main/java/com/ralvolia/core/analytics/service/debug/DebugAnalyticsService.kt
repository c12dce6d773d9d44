/*
 * Writes every analytics call to Logcat under the tag DebugAnalyticsService rather than sending it
 * anywhere. Map arguments are turned into arrays of entries so that contentToString prints each
 * key=value pair. Exceptions go through Log.e with the throwable attached, so its stack trace is
 * printed too.
 */
package com.ralvolia.core.analytics.service.debug

import android.util.Log
import com.ralvolia.core.analytics.AnalyticsService

class DebugAnalyticsService : AnalyticsService() {

    override val name = "debug"

    override fun setUserId(id: String) {
        Log.d("DebugAnalyticsService", "setUserId: id = [$id]")
    }

    override fun setUserProperties(map: Map<String, String?>) {
        // An empty map prints as [], and a null value prints as key=null.
        Log.d("DebugAnalyticsService", "setUserProperties: map = ${map.entries.toTypedArray().contentToString()}")
    }

    override fun setUserProperty(name: String, value: String?) {
        Log.d("DebugAnalyticsService", "setUserProperty: name = [$name], value = [$value]")
    }

    override fun logEvent(eventName: String, params: Map<String, Any?>) {
        Log.d(
            "DebugAnalyticsService",
            "logEvent: event = $eventName, params = ${params.entries.toTypedArray().contentToString()}"
        )
    }

    override fun setCustomKey(key: String, value: String) {
        Log.d("DebugAnalyticsService", "setCustomKey: key = [$key], value = [$value]")
    }

    override fun dropBreadcrumb(message: String) {
        Log.d("DebugAnalyticsService", "dropBreadcrumb: message = [$message]")
    }

    override fun logException(throwable: Throwable, keysAndValues: Map<String, Any?>) {
        Log.e(
            "DebugAnalyticsService",
            "logException: keysAndValues = ${keysAndValues.entries.toTypedArray().contentToString()}",
            throwable
        )
    }
}
