// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): keeps the
// in-app defaults and the activated values per Firebase app. There is no Remote Config backend: the
// setting remote.config.<key> (a system property) stands for a value the backend serves. A fetch
// takes those served values; fetchAndActivate() activates them and completes with true when that
// changed the active values.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.concurrent.ConcurrentHashMap

class FirebaseRemoteConfig private constructor(val app: FirebaseApp) {

    private val defaults = ConcurrentHashMap<String, String>()
    private val activated = ConcurrentHashMap<String, String>()

    @Volatile
    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    /** Sets the in-app defaults; keys with a null value get none. */
    fun setDefaultsAsync(defaults: Map<String, Any?>): Task<Void> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> if (value != null) this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** Fetches the served values (the remote.config.<key> settings) and activates them; true when the active values changed. */
    fun fetchAndActivate(): Task<Boolean> {
        val served = System.getProperties().stringPropertyNames()
            .filter { it.startsWith(SERVED_PREFIX) }
            .associate { it.removePrefix(SERVED_PREFIX) to System.getProperty(it) }
        if (served == activated) return Tasks.forResult(false)
        activated.clear()
        activated.putAll(served)
        return Tasks.forResult(true)
    }

    private fun raw(key: String): String? = System.getProperty(SERVED_PREFIX + key) ?: activated[key] ?: defaults[key]

    fun getString(key: String): String = raw(key) ?: DEFAULT_VALUE_FOR_STRING

    fun getBoolean(key: String): Boolean = when (raw(key)?.lowercase()) {
        "1", "true", "t", "yes", "y", "on" -> true
        else -> DEFAULT_VALUE_FOR_BOOLEAN
    }

    fun getLong(key: String): Long = raw(key)?.trim()?.toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    fun getDouble(key: String): Double = raw(key)?.trim()?.toDoubleOrNull() ?: DEFAULT_VALUE_FOR_DOUBLE

    /** All keys with a value (activated or default) and their string values. */
    fun getAll(): Map<String, String> = HashMap(defaults).apply { putAll(activated) }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0

        /** Prefix of the settings that stand for the values the backend serves. */
        private const val SERVED_PREFIX = "remote.config."

        private val instances = ConcurrentHashMap<String, FirebaseRemoteConfig>()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseRemoteConfig =
            instances.getOrPut(app.name) { FirebaseRemoteConfig(app) }
    }
}
