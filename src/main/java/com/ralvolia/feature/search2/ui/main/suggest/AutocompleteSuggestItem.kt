/*
 * Wraps autocomplete text as a suggestion, so by default "Maps" excludes ["maps"].
 */
package com.ralvolia.feature.search2.ui.main.suggest

import app.suggest.Suggestion

data class AutocompleteSuggestItem(
    override val text: String,
    override val exclusions: List<String> = listOf(text.lowercase()),
) : Suggestion
