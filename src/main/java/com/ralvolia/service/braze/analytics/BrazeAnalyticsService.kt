/*
 * Forwards a narrow slice of the app's analytics to Braze: only the "is_default_launcher" user
 * property and the events "spoco_click" and those prefixed "braze_" reach it, while ids, custom
 * keys, breadcrumbs, bulk properties and exceptions are ignored. Each forwarding call first
 * returns when Braze.isDisabled is set, then logs any Throwable from the Braze SDK instead of
 * throwing it.
 */
package com.ralvolia.service.braze.analytics

import android.app.Application
import com.braze.Braze
import com.ralvolia.core.analytics.AnalyticsService
import timber.log.Timber

class BrazeAnalyticsService(private val application: Application) : AnalyticsService() {

    override val name = "braze"

    override fun dropBreadcrumb(message: String) {}

    override fun setUserId(id: String) {
    }

    override fun setUserProperties(map: Map<String, String?>) {
    }

    override fun setUserProperty(name: String, value: String?) {
        if(Braze.isDisabled) return

        try {
            val brazeUser = Braze.getInstance(application).currentUser ?: return
            // Any other property name is silently ignored; a null or empty value removes the
            // attribute rather than storing an empty string.
            when (name) {
                "is_default_launcher" -> if (value.isNullOrEmpty()) {
                    brazeUser.unsetCustomUserAttribute(name)
                } else {
                    brazeUser.setCustomAttribute(name, value, true)
                }
            }
        } catch (e: Throwable) {
            Timber.e(e, "setUserProperty: failed update user property, ${e.message}")
        }
    }

    override fun setCustomKey(key: String, value: String) {

    }

    override fun logEvent(eventName: String, params: Map<String, Any?>) {
        if(Braze.isDisabled) return

        when {
            // Event params are never sent to Braze; this event keeps its own name.
            eventName == "spoco_click" -> {
                try {
                    Braze.getInstance(application).logCustomEvent(eventName)
                } catch (e: Throwable) {
                    Timber.e(e, "logEvent: failed to log event, ${e.message}")
                }
            }
            // Every occurrence of "braze_" is replaced, so "braze_open" becomes "push_open" and
            // "braze_a_braze_b" becomes "push_a_push_b".
            eventName.startsWith("braze_") -> {
                try {
                    Braze.getInstance(application).logCustomEvent(eventName.replace("braze_", "push_"))
                } catch (e: Throwable) {
                    Timber.e(e, "logEvent: failed to log event, ${e.message}")
                }
            }
        }
    }

    override fun logException(t: Throwable, keysAndValues: Map<String, Any?>) {

    }
}
