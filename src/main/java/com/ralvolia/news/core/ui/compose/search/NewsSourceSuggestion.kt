/*
 * Wraps a news source as a search suggestion, passing SearchSuggestion its name, null, icon URL,
 * an empty string and the source.
 */
package com.ralvolia.news.core.ui.compose.search

import androidx.compose.runtime.Immutable
import app.article.model.Source2

@Immutable
data class NewsSourceSuggestion(@JvmField val source: Source2) :
    SearchSuggestion(source.sourceName, null, source.iconUrl, "", source)
