/*
 * Forwards analytics calls to Firebase Analytics and crash calls to Crashlytics, and sets a
 * 15-minute analytics session timeout whenever an instance is built. Event names, parameter keys,
 * string parameter values and user property names and values are cut to fixed lengths before
 * sending. Map values are copied by their runtime type into a Bundle or a Crashlytics key builder.
 * Lists are joined with commas and nulls are sent as the string "NULL".
 */
package com.ralvolia.core.analytics.service.firebase

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import com.ralvolia.core.analytics.AnalyticsService
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.crashlytics
import kotlinx.coroutines.tasks.await
import java.util.concurrent.TimeUnit

class FirebaseAnalyticsService : AnalyticsService() {

    override val name = "firebase"

    /**
     * If the lookup fails, the failure is reported through logException and null is returned
     * instead of rethrowing.
     */
    override suspend fun getAppInstanceId(): String? =
        runCatching { Firebase.analytics.appInstanceId.await() }.getOrElse {
            logException(it, emptyMap())
            null
        }

    /**
     * Uses Firebase's id when reading it succeeds and gives a non-null value; otherwise it falls
     * back to the base class generator.
     */
    override suspend fun generateUserId(context: Context): String? =
        runCatching { Firebase.analytics.firebaseInstanceId }.getOrNull()
            ?: super.generateUserId(context)

    override fun didCrashOnPreviousExecution(): Boolean =
        Firebase.crashlytics.didCrashOnPreviousExecution()

    init {
        // This runs on each construction: 15 minutes converts to 900000 ms.
        Firebase.analytics.setSessionTimeoutDuration(TimeUnit.MINUTES.toMillis(15))
    }

    override fun setUserId(id: String) {
        Firebase.analytics.setUserId(
            id
        )
    }

    override fun setUserProperties(map: Map<String, String?>) {
        map.forEach { (key, value) ->
            setUserProperty(key, value)
        }
    }

    override fun setUserProperty(name: String, value: String?) {
        // For example, a 30-character name keeps its first 24 characters. A null value stays null.
        Firebase.analytics.setUserProperty(name.take(24), value?.take(36))
    }

    override fun logEvent(eventName: String, params: Map<String, Any?>) {
        Firebase.analytics.logEvent(
            eventName.take(40),
            params.mapKeys { it.key.take(40) }.mapValues {
                // Keys are cut to 40 characters first, so two keys that share their first 40
                // characters collapse into one entry, and the later one wins. Only String values
                // are cut to 100 characters.
                if (it.value is String) (it.value as String).take(100) else it.value
            }.let {
                Bundle().apply {
                    // Values of any other type, such as Short or Map, match no branch and are
                    // dropped. For example, listOf(1, 2) is stored as "1,2".
                    it.forEach { (key, value) ->
                        when (value) {
                            is String -> putString(key, value)
                            is Double -> putDouble(key, value)
                            is Float -> putFloat(key, value)
                            is Long -> putLong(key, value)
                            is Int -> putInt(key, value)
                            is Boolean -> putBoolean(key, value)
                            is List<*> -> putString(key, value.joinToString(","))
                            null -> putString(key, "NULL")
                        }
                    }
                }
            }
        )
    }


    override fun setCustomKey(key: String, value: String) {
        Firebase.crashlytics.setCustomKey(key, value)
    }

    override fun dropBreadcrumb(message: String) {
        Firebase.crashlytics.log(message)
    }

    override fun setCrashCollectionEnabled(enabled: Boolean) {
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(enabled)
    }

    override fun logException(throwable: Throwable, keysAndValues: Map<String, Any?>) {
        Firebase.crashlytics.recordException(throwable, CustomKeysAndValues.Builder().apply {
            // This uses the same type mapping as logEvent, but neither keys nor string values are
            // truncated here.
            keysAndValues.forEach { (key, value) ->
                when (value) {
                    is String -> putString(key, value)
                    is Double -> putDouble(key, value)
                    is Float -> putFloat(key, value)
                    is Long -> putLong(key, value)
                    is Int -> putInt(key, value)
                    is Boolean -> putBoolean(key, value)
                    is List<*> -> putString(key, value.joinToString(","))
                    null -> putString(key, "NULL")
                }
            }
        }.build())
    }

    /**
     * A setting that is missing (null) or that throws when read both yield false. Only the exact
     * string "true" yields true.
     */
    override fun isTestLabDevice(context: Context): Boolean =
        runCatching {
            // Firebase test LAB
            Settings.System.getString(context.contentResolver, "firebase.test.lab")
        }.getOrNull() == "true"
}
