/*
 * Wraps a trending search topic as a suggestion, using its title as text and the lowercased title
 * as the default exclusion.
 */
package com.ralvolia.feature.search2.ui.main.suggest

import app.suggest.Suggestion
import com.ralvolia.core.google.model.TrendingSearchItem

data class TrendingSearchSuggestItem(
    val topic: TrendingSearchItem,
    override val text: String = topic.title,
    override val exclusions: List<String> = listOf(topic.title.lowercase()),
) : Suggestion
