package com.ralvolia.core.config.extensions

import android.content.Context
import androidx.annotation.Keep
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import v1.RemoteConfigExtension
import w1.ConfigDefault

@Keep
class LauncherRemoteConfig(context: Context) : RemoteConfigExtension(context) {
    /**
     * Defaults contain one entry per ConfigDefault constant, keyed by its key.
     */
    override fun getDefaults(): Map<String, Any> = ConfigDefault.entries.associate { it -> it.key to it.value }

    override fun onRemoteConfigUpdate(remoteConfig: FirebaseRemoteConfig) {
        // Copies both prompt values into the extension's preferences. apply() writes them
        // asynchronously.
        RemoteConfigExtension.prefs(context).edit()
            .putLong("notification_permission_prompt", remoteConfig.getLong("notification_permission_prompt"))
            .putLong("location_permission_prompt", remoteConfig.getLong("location_permission_prompt"))
            .apply()
    }

    companion object
}
