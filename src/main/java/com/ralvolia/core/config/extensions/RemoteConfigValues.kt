/*
 * Reads launcher values from the remote config preferences by their config keys, where null means
 * the key is unset.
 */
package com.ralvolia.core.config.extensions

import analytics.Analytics
import android.content.Context
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.config.RemoteConfig

object RemoteConfigValues {
    @JvmStatic
    fun getHotseatResName(context: Context): String? {
        val hotseatFlavor = RemoteConfig.preferences(context)
            .getString(LauncherRemoteConfig.Config.PHONE_HOTSEAT_RES_NAME.key, null)
        if (hotseatFlavor != null) {
            // An empty stored value is reported to analytics as "default", but the empty string
            // itself is still returned; an unset key reports nothing.
            val flavor = hotseatFlavor.takeIf { it.isNotEmpty() } ?: "default"
            AnalyticsManager2.setUserProperty(Analytics.getInstance(context), "hotseat_flavor", flavor)
        }
        return hotseatFlavor
    }

    @JvmStatic
    fun getVoiceAssistedAudioResName(context: Context): String? {
        return RemoteConfig.preferences(context)
            .getString(LauncherRemoteConfig.Config.VOICE_ASSISTED_AUDIO_RES_NAME.key, null)
    }
}
