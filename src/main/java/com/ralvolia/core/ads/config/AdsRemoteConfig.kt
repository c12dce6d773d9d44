/*
 * Supplies a default of 10 for one remote config key and, on each remote update, copies that key's
 * value from the manager into the preferences returned by RemoteConfig.getPreferences.
 */
package com.ralvolia.core.ads.config

import android.content.Context
import androidx.annotation.Keep
import com.ralvolia.core.config.RemoteConfig
import com.ralvolia.core.config.RemoteConfigManager

@Keep
class AdsRemoteConfig(context: Context) : RemoteConfig(context) {

    companion object {
        private const val FAN_PREFERRED_LAUNCH_COUNT = "fan_preferred_launch_count"

        private const val FAN_PREFERRED_LAUNCH_COUNT_DEFAULT_VALUE = 10
    }

    override val defaults: Map<String, Any> = mapOf(
        FAN_PREFERRED_LAUNCH_COUNT to FAN_PREFERRED_LAUNCH_COUNT_DEFAULT_VALUE
    )

    override fun onRemoteConfigUpdate(manager: RemoteConfigManager) {
        val editor = RemoteConfig.getPreferences(context).edit()
        // The manager's Long value is narrowed with toInt() before it is stored under the same key
        // name.
        editor.putInt(FAN_PREFERRED_LAUNCH_COUNT, manager.getLong(FAN_PREFERRED_LAUNCH_COUNT).toInt())
        editor.apply()
    }

}
