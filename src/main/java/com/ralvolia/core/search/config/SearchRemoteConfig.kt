/*
 * Moves search settings from remote config into the shared preferences of RemoteConfig and reports
 * them as analytics user properties. The constructor clears two user properties and removes stored
 * keys that contain "taboola". onRemoteConfigUpdate writes the component name, but only when an
 * activity resolves for it, and also writes the flavor and the trending flag. The companion
 * functions read these values back with fallbacks, and each read reports an analytics property.
 */
package com.ralvolia.core.search.config

import analytics.Analytics
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.core.content.edit
import com.ralvolia.core.config.RemoteConfig
import com.ralvolia.core.config.RemoteConfigManager
import com.ralvolia.search.ui.screens.search.EetSearchActivity

@Keep
class SearchRemoteConfig(context: Context) : RemoteConfig(context) {

    /**
     * Each entry pairs a preference key with a default. Null defaults are left out of defaults.
     */
    enum class Config(
        val key: String,
        val defaultValue: Any?,
    ) {
        SEARCH_COMPONENT_NAME(
            "search_component_name",
            null,
        ),
        SEARCH_FLAVOR(
            "search_flavor",
            null,
        ),
        SEARCH_TRENDING_SEARCH_ENABLED("search_trending_search_enabled", false),
        ;
    }

    init {
        // Failures while clearing are swallowed, so construction always completes.
        runCatching {
            Analytics.getInstance(context).setUserProperty(
                "test_rocky_road",
                null
            )
            Analytics.getInstance(context).setUserProperty(
                "test_search_mrec",
                null
            )
            val prefs = RemoteConfig.getSharedPreferences(context)
            // commit = true writes synchronously. prefs.all is read before the removals are
            // applied.
            prefs.edit(commit = true) {
                prefs.all.filterKeys { it.contains("taboola") }.forEach { remove(it.key) }
            }
        }
    }

    override val defaults: Map<String, Any?> get() {
        // With the current entries, only the trending entry has a non-null default, so the map is
        // {"search_trending_search_enabled" to false}.
        return Config.entries.mapNotNull {
            if (it.defaultValue != null) {
                it.key to it.defaultValue
            } else null
        }.toMap()
    }

    override fun onRemoteConfigUpdate(manager: RemoteConfigManager) {
        // With the default commit = false, these edits are applied asynchronously.
        RemoteConfig.getSharedPreferences(context).edit {
            val searchComponentNameKey = Config.SEARCH_COMPONENT_NAME
            // An empty name, or one that no activity resolves for, leaves any previously stored
            // name untouched.
            manager.getString(searchComponentNameKey.key).takeIf { it.isNotEmpty() }
                ?.let { componentName ->
                    findComponent(context, componentName)?.let { component ->
                        putString(searchComponentNameKey.key, componentName)
                        saveSearchComponent(context, component)
                    }
                }

            val searchFlavorKey = Config.SEARCH_FLAVOR
            val searchFlavor = manager.getStringOrNull(searchFlavorKey.key)
            Analytics.getInstance(context).setUserProperty(
                "search_flavor",
                searchFlavor ?: "default"
            )
            // When the flavor is null, putString removes the key, while analytics still receives
            // "default".
            putString(searchFlavorKey.key, searchFlavor)

            val trendingSearchEnabledKey = Config.SEARCH_TRENDING_SEARCH_ENABLED
            val trendingSearchEnabled = manager.getBoolean(trendingSearchEnabledKey.key)
            Analytics.getInstance(context).setUserProperty(
                "trending_search_enabled",
                trendingSearchEnabled.toString()
            )
            putBoolean(
                trendingSearchEnabledKey.key,
                trendingSearchEnabled
            )
        }

    }

    companion object {

        /**
         * The stored name is used only if it is non-empty and resolves; otherwise defaultComponent
         * is used. Either way the choice is reported to analytics.
         */
        fun resolveSearchComponent(context: EetSearchActivity, defaultComponent: ComponentName): ComponentName {
            val prefs = RemoteConfig.getSharedPreferences(context)
            val componentName = prefs
                .getString(Config.SEARCH_COMPONENT_NAME.key, null)
                ?.takeIf { it.isNotEmpty() }
                ?.let { componentName ->
                    findComponent(context, componentName)
                }

            return (componentName ?: defaultComponent).also { component ->
                saveSearchComponent(context, component)
            }
        }

        fun getSearchFlavor(context: Context): String {
            val prefs = RemoteConfig.getSharedPreferences(context)
            // SEARCH_FLAVOR has a null default, so a missing key yields "default".
            return (prefs.getString(Config.SEARCH_FLAVOR.key, Config.SEARCH_FLAVOR.defaultValue as String?)
                ?: "default")
                .also {
                    Analytics.getInstance(context).setUserProperty(
                        "search_flavor",
                        it
                    )
                }
        }

        fun isTrendingSearchEnabled(context: Context): Boolean {
            val prefs = RemoteConfig.getSharedPreferences(context)
            return prefs.getBoolean(
                Config.SEARCH_TRENDING_SEARCH_ENABLED.key,
                Config.SEARCH_TRENDING_SEARCH_ENABLED.defaultValue as Boolean
            ).also { trendingEnabled ->
                Analytics.getInstance(context).setUserProperty(
                    "trending_search_enabled",
                    trendingEnabled.toString()
                )
            }
        }

        // Returns the component only when an activity resolves for it.
        fun findComponent(context: Context, name: String): ComponentName? {
            // The name is taken as a class inside the context's own package.
            val componentName = ComponentName(context, name)
            runCatching {
                val intent = Intent().setComponent(componentName)
                // A null from resolveActivity or a thrown exception both make the function return
                // null.
                context.packageManager.resolveActivity(intent, 0)
            }.getOrNull() ?: return null

            return componentName
        }

        fun saveSearchComponent(context: Context, componentName: ComponentName) {
            Analytics.getInstance(context).setUserProperty(
                "search_activity",
                componentName.className.substringAfter("com.ralvolia.feature.").substringBefore('.')
            )
        }
    }
}
