/*
 * Offers in-app features as suggestions by matching the query, case-insensitively, against each
 * feature's label or description. The feature list is resolved and filtered once, on first use,
 * and reused by later calls, while a null or empty query yields no suggestions.
 */
package com.ralvolia.feature.search2.suggest

import android.app.Application
import com.ralvolia.feature.search2.ui.main.suggest.AppFeatureSuggestItem
import app.feature.AppFeatureInfo
import app.feature.AppFeatureResolver
import suggestion.SuggestionProvider

class AppFeatureSuggestionProvider(
    application: Application,
    override val limit: Int = Int.MAX_VALUE
) : SuggestionProvider {

    // Search-related and "spoco" features are never offered as suggestions
    private val appFeatures: List<AppFeatureInfo> by lazy {
        AppFeatureResolver.findFeatureInfos(application).filter {
            !it.id.startsWith("search") && !it.id.startsWith("spoco")
        }
    }

    override suspend fun getSuggestions(
        query: String?,
        exclude: List<String>,
        limit: Int
    ): List<AppFeatureSuggestItem> {
        if (query.isNullOrEmpty()) return listOf()
        val cleanQuery = query.lowercase()
        // Matching is a substring test, so a query "wi" matches a label "Wi-Fi", and the limit
        // argument, not the limit property, caps the result.
        return appFeatures.filter {
            it.label.lowercase().contains(cleanQuery) || it.description.lowercase().contains(cleanQuery)
        }.map(::AppFeatureSuggestItem).take(limit)
    }
}
