/*
 * Supplies remote config defaults for the main dynamic tabs and copies each fetched tabs value
 * into the shared config preferences under the same key.
 */
package com.ralvolia.news.core.config

import android.content.Context
import androidx.annotation.Keep
import com.ralvolia.core.config.RemoteConfig
import com.ralvolia.core.config.RemoteConfigManager

@Keep
class NewsRemoteConfig(context: Context) : RemoteConfig(context) {

    /**
     * Before any fetch, the tabs key maps to a DynamicTabsConfig object with no tabs, not to a
     * string.
     */
    override val defaults: Map<String, Any?> = mapOf(NEWS_MAIN_DYNAMIC_TABS to DynamicTabsConfig())

    // Caches the fetched tabs value in the shared config preferences.
    override fun onRemoteConfigUpdate(manager: RemoteConfigManager) {
        RemoteConfig.preferences(context).edit().putString(NEWS_MAIN_DYNAMIC_TABS, RemoteConfigManager.getString(null, NEWS_MAIN_DYNAMIC_TABS)).apply()
    }

    companion object {
        const val NEWS_MAIN_DYNAMIC_TABS = "news_main_dynamic_tabs"
    }
}
