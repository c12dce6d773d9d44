package com.ralvolia.feature.search2.ui.main.suggest

import app.feature.AppFeatureInfo
import app.suggest.Suggestion

/**
 * Exclusions default to the lowercased feature label, even when text is passed in.
 */
data class AppFeatureSuggestItem(
    val info: AppFeatureInfo,
    override val text: String = info.label,
    override val exclusions: List<String> = listOf(info.label.lowercase()),
) : Suggestion
