/*
 * Forwards analytics calls to Microsoft Clarity, doing nothing unless ClarityManager reports
 * Clarity as active. Screen events set the current screen name, every other event is sent as a
 * custom event by name only, and user properties become custom tags. Breadcrumbs, exceptions and
 * custom keys are ignored.
 */
package com.ralvolia.service.clarity.analytics

import app.clarity.ClarityManager
import com.ralvolia.core.analytics.AnalyticsService
import com.microsoft.clarity.Clarity

class ClarityAnalyticsService : AnalyticsService() {
    override val name: String = "clarity"

    override fun dropBreadcrumb(message: String) {}

    override fun logEvent(eventName: String, params: Map<String, Any?>) {
        if (!ClarityManager.isClarityActive()) {
            return
        }

        // Params other than screen_name are dropped; a screen_shown event without screen_name
        // sends nothing.
        when (eventName) {
            "screen_shown" -> {
                val screenName = params.get("screen_name")
                if (screenName != null) {
                    Clarity.setCurrentScreenName(screenName.toString())
                }
            }

            else -> {
                Clarity.sendCustomEvent(eventName)
            }
        }
    }

    override fun logException(t: Throwable, keysAndValues: Map<String, Any?>) {}

    override fun setUserProperty(name: String, value: String?) {
        if (ClarityManager.isClarityActive()) {
            Clarity.setCustomTag(name, value)
        }
    }

    override fun setUserId(id: String) {
        if (ClarityManager.isClarityActive()) {
            Clarity.setCustomUserId(id)
        }
    }

    /**
     * The active check runs once per entry inside setUserProperty.
     */
    override fun setUserProperties(map: Map<String, String?>) {
        for (entry in map.entries) {
            setUserProperty(entry.key, entry.value)
        }
    }

    override fun setCustomKey(key: String, value: String) {}
}
