package com.ralvolia.core.config

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Reads activated remote config values and holds the registered [RemoteConfig] extensions.
 * Values come from the remote config of the default Firebase app unless an app name is given.
 */
class RemoteConfigManager {

    fun getString(key: String): String = getString(null, key)

    /** The value of [key], or null when it is empty (not set remotely nor by a default). */
    fun getStringOrNull(key: String): String? = getString(key).takeIf { it.isNotEmpty() }

    fun getBoolean(key: String): Boolean = config(null).getBoolean(key)

    fun getLong(key: String): Long = config(null).getLong(key)

    fun getDouble(key: String): Double = config(null).getDouble(key)

    companion object {
        /** The registered extensions; the initializer adds them, a sync notifies them. */
        @JvmField
        val extensions: MutableList<RemoteConfig> = CopyOnWriteArrayList()

        /** The string value of [key] in the remote config of the app named [appName] (null: default app). */
        @JvmStatic
        fun getString(appName: String?, key: String): String = config(appName).getString(key)

        private fun config(appName: String?): FirebaseRemoteConfig =
            Firebase.remoteConfig(FirebaseApp.getInstance(appName ?: FirebaseApp.DEFAULT_APP_NAME))
    }
}
