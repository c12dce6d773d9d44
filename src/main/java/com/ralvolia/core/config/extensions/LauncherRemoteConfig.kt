/*
 * Launcher remote config extension: it declares the Config keys with their in-app defaults. On
 * each remote update it copies the two permission-prompt values into the RemoteConfig preferences.
 */
package com.ralvolia.core.config.extensions

import android.content.Context
import androidx.annotation.Keep
import com.ralvolia.core.config.RemoteConfig
import com.ralvolia.core.config.RemoteConfigManager

@Keep
class LauncherRemoteConfig(context: Context) : RemoteConfig(context) {
    /**
     * Defaults contain one entry per Config constant, keyed by its key.
     */
    override val defaults: Map<String, Any> get() = Config.entries.associate { it -> it.key to it.value }

    /**
     * Only the two Long prompt keys are written here; the two resource-name keys are not copied
     * into the preferences.
     */
    override fun onRemoteConfigUpdate(manager: RemoteConfigManager) {
        RemoteConfig.prefs(context).edit()
            .putLong("notification_permission_prompt", manager.getLong("notification_permission_prompt"))
            .putLong("location_permission_prompt", manager.getLong("location_permission_prompt"))
            .apply()
    }

    /** The keys of this extension and their in-app defaults. */
    enum class Config(val key: String, val value: Any) {
        /**
         * The 0L literals keep these defaults Long, matching the getLong reads in
         * onRemoteConfigUpdate.
         */
        NOTIFICATION_PERMISSION_PROMPT("notification_permission_prompt", 0L),
        LOCATION_PERMISSION_PROMPT("location_permission_prompt", 0L),
        PHONE_HOTSEAT_RES_NAME("phone_hotseat_res_name", ""),
        VOICE_ASSISTED_AUDIO_RES_NAME("voice_assisted_audio_res_name", ""),
    }

    companion object
}
