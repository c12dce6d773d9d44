package com.ralvolia.launcher3.config

import android.content.Context
import androidx.annotation.Keep
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.config.RemoteConfig
import com.ralvolia.core.config.RemoteConfigManager
import com.ralvolia.launcher3.allapps.AllAppsAdsViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber

@Keep
class Launcher3RemoteConfig(context: Context) : RemoteConfig(context) {
    /**
     * Empty, so no in-app default values are supplied for any key.
     */
    override val defaults: Map<String, Any?> = emptyMap<String, Any>()

    override fun onRemoteConfigUpdate(manager: RemoteConfigManager) {
        val prefs = RemoteConfig.getPrefs(context).edit()
        val jsonString = manager.getString(KEY_ALL_APPS_ADS_CONFIG)
        
        // Checks that the remote JSON can be parsed before it is stored
        val parseResult = kotlin.runCatching {
            val defaultConfig = AllAppsAdsViewModel.AllAppsAdsConfig()
            kotlin.runCatching {
                // Gson returns null for null or empty input; throwing treats that the same
                // as malformed JSON.
                Gson().fromJson<AllAppsAdsViewModel.AllAppsAdsConfig>(
                    jsonString,
                    object : TypeToken<AllAppsAdsViewModel.AllAppsAdsConfig>() {}.type
                ) ?: throw NullPointerException()
            }.getOrThrow()
        }
        
        // Logs and reports when the remote JSON cannot be parsed or the default config cannot be
        // built.
        parseResult.exceptionOrNull()?.let { exception ->
            Timber.e(exception, "onRemoteConfigUpdate: failed to parse all apps ads config")
            AnalyticsManager2.logExceptionSimple(
                IllegalArgumentException("Failed to parse all apps ads config", exception)
            )
        }
        
        // Stores the raw remote string, not the parsed object. The check passes only when the
        // remote string parses.
        if (parseResult.isSuccess) {
            prefs.putString(KEY_ALL_APPS_ADS_CONFIG, jsonString)
        }
        
        // Asynchronous write. It runs even when nothing was put.
        prefs.apply()
    }

    companion object {
        const val KEY_ALL_APPS_ADS_CONFIG = "all_apps_ads_config"
    }
}
