/*
 * Wraps a past search as a suggestion; the text lowercased is the default exclusion.
 */
package com.ralvolia.feature.search2.ui.main.suggest

import app.suggest.Suggestion

data class SearchHistorySuggestItem(
    override val text: String,
    override val exclusions: List<String> = listOf(text.lowercase()),
) : Suggestion
