/*
 * Builds the main screen state from preferred sources, source categories and remote-config dynamic
 * tabs. Only the preferred-sources fetch can fail the load; the other two fall back to defaults.
 */
package com.ralvolia.news.core.ui.compose.main

import com.ralvolia.core.config.RemoteConfig
import com.ralvolia.news.core.config.DynamicTabsConfig
import kotlinx.serialization.json.Json

    internal suspend fun NewsMainViewModel.loadMainState(): NewsMainState {
        val categories = manageSource.getPreferredSources()
        // A failing category fetch degrades to no category tabs instead of failing the load.
        val sources = runCatching { enrichedSources.sourceRepository.getSourceCategories() }
            .getOrDefault(emptyList())
        // Any exception while reading or decoding the config gives null, so the tabs then come
        // from a default DynamicTabsConfig.
        val dynamicConfig = runCatching {
            val json = RemoteConfig.preferences(application)
                .getString("news_main_dynamic_tabs", null)
                .orEmpty()
            Json.decodeFromString(DynamicTabsConfig.serializer(), json)
        }.getOrNull()
        val dynamicTabs = (dynamicConfig ?: DynamicTabsConfig()).tabs
        return NewsMainState(categories, dynamicTabs, sources)
    }
