package com.ralvolia.core.config

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.FirebaseApp

/**
 * A remote config extension: supplies [defaults] for its keys and copies the values it needs into
 * the shared config preferences when [RemoteConfigManager] has activated new values.
 * Extensions are registered by the RemoteConfigInitializer (built-in ones and those named in the
 * manifest meta-data with a constructor taking a Context).
 */
abstract class RemoteConfig(val context: Context) {

    /** In-app default values of this extension's keys, applied before each fetch. */
    open val defaults: Map<String, Any?> = emptyMap()

    /** Name of the Firebase app whose remote config this extension follows. */
    open val firebaseApp: String = FirebaseApp.DEFAULT_APP_NAME

    /** Called after new values were fetched and activated for [firebaseApp]. */
    abstract fun onRemoteConfigUpdate(manager: RemoteConfigManager)

    companion object {
        /** The preferences all extensions store their remote values in ("<package>.remote_config"). */
        @JvmStatic
        fun preferences(context: Context): SharedPreferences =
            context.getSharedPreferences("${context.packageName}.remote_config", Context.MODE_PRIVATE)

        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences = preferences(context)

        @JvmStatic
        fun getSharedPreferences(context: Context): SharedPreferences = preferences(context)

        @JvmStatic
        fun getPrefs(context: Context): SharedPreferences = preferences(context)

        @JvmStatic
        fun prefs(context: Context): SharedPreferences = preferences(context)
    }
}
