package com.ralvolia.service.amplitude.config

import analytics.Analytics
import android.content.Context
import androidx.annotation.Keep
import androidx.core.content.edit
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.config.RemoteConfig
import com.ralvolia.core.config.RemoteConfigManager
import com.ralvolia.service.amplitude.analytics.AmplitudeAnalyticsService

/**
 * Remote config that controls whether Amplitude tracking is opted out.
 * The fetched value is applied to Amplitude, stored in the config preferences and reported as a user property.
 */
@Keep
class AmplitudeRemoteConfig(context: Context) : RemoteConfig(context) {

    /**
     * Default for the opt-out flag when no remote value is present, so Amplitude stays opted out.
     */
    override val defaults: Map<String, Any> = mapOf(
        KEY_AMPLITUDE_OPT_OUT to true,
    )

    override fun onRemoteConfigUpdate(manager: RemoteConfigManager) {
        val amplitudeOptOut = manager.getBoolean(KEY_AMPLITUDE_OPT_OUT)

        (AmplitudeAnalyticsService.getInstance(context) as AmplitudeAnalyticsService).amplitude?.configuration?.optOut = amplitudeOptOut

        // Stored under the same key as the remote value, so the last applied setting can be read
        // from the config preferences.
        RemoteConfig.getPreferences(context).edit {
            putBoolean(KEY_AMPLITUDE_OPT_OUT, amplitudeOptOut)
        }

        // Sent as the string "true" or "false".
        AnalyticsManager2.setUserProperty(Analytics.get(context), KEY_AMPLITUDE_OPT_OUT, amplitudeOptOut.toString())
    }

    companion object {
        const val KEY_AMPLITUDE_OPT_OUT = "amplitude_optout"
    }
}
