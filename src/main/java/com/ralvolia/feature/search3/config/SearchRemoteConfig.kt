/*
 * Copies Search 3 settings from remote config into the preferences from
 * RemoteConfig.getPreferences and reports the chosen variant as an analytics user property.
 * Construction removes two feed-parameter keys. Each onRemoteConfigUpdate then writes the screen
 * content JSON, the variant name and the news feed params in one batched edit.
 */
package com.ralvolia.feature.search3.config

import android.content.Context

import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.config.RemoteConfig
import com.ralvolia.core.config.RemoteConfigManager
import com.ralvolia.feature.search3.data.model.SearchUIUtils

import org.json.JSONObject
import analytics.Analytics

/**
 * Remote Config handler for Search 3 features.
 */
class SearchRemoteConfig(context: Context) : RemoteConfig(context) {

    /**
     * Only the variant name has a default, "control".
     */
    override val defaults: Map<String, Any> = mapOf(
        SEARCH3_SEARCH_VARIANT_NAME to DEFAULT_SEARCH_VARIANT_NAME
    )

    /**
     * Runs on every construction; any exception while removing the keys is swallowed by
     * runCatching.
     */
    init {
        runCatching {
            val prefs = RemoteConfig.getPreferences(context).edit()
            prefs.remove("search_main_feed_params")
            prefs.remove("search_news_feed_params")
            prefs.apply()
        }
    }

    override fun onRemoteConfigUpdate(remoteConfigManager: RemoteConfigManager) {
        val prefs = RemoteConfig.getPreferences(context).edit()

        val contentJson = RemoteConfigManager.getString(null, SEARCH3_SEARCH_SCREEN_CONTENT)
        // The screen content's "name" takes precedence over the plain variant name
        val contentName = if (SearchUIUtils.isValidJson(contentJson)) {
            // A string that parses but has no string "name" throws inside runCatching, giving
            // null, and the JSON is then not saved; for example {"name":"b"} is saved and makes
            // "b" the variant.
            runCatching { JSONObject(contentJson).getString("name") }.onSuccess { name ->
                prefs.putString(SEARCH3_SEARCH_SCREEN_CONTENT, contentJson)
            }.getOrNull()
        } else {
            null
        }

        // Dropping the prefix makes the analytics property search_variant_name.
        val paramName = SEARCH3_SEARCH_VARIANT_NAME.removePrefix("search3_")
        // Falls back to the remote variant value when no valid content name exists.
        val finalVariant = contentName ?: RemoteConfigManager.getString(null, SEARCH3_SEARCH_VARIANT_NAME)
        AnalyticsManager2.setUserProperty(Analytics.getInstance(context), paramName, finalVariant)
        prefs.putString(SEARCH3_SEARCH_VARIANT_NAME, finalVariant)

        prefs.putString(SEARCH3_NEWS_FEED_PARAMS, RemoteConfigManager.getString(null, SEARCH3_NEWS_FEED_PARAMS))

        // SharedPreferences.apply commits all the puts in one asynchronous write.
        prefs.apply()
    }

    companion object {
        private const val DEFAULT_SEARCH_VARIANT_NAME = "control"

        private const val SEARCH3_SEARCH_SCREEN_CONTENT = "search3_search_screen_content"
        private const val SEARCH3_SEARCH_VARIANT_NAME = "search3_search_variant_name"
        private const val SEARCH3_NEWS_FEED_PARAMS = "search3_news_feed_params"
    }

}
