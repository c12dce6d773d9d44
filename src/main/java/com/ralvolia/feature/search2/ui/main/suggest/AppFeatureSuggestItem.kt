package com.ralvolia.feature.search2.ui.main.suggest

import app.feature.AppFeatureInfo
import app.suggest.Suggestion

/**
 * Exclusions default to the lowercased featureLabel, even when text is passed in.
 */
internal data class AppFeatureSuggestItem(
    val info: AppFeatureInfo,
    override val text: String = info.featureLabel,
    override val exclusions: List<String> = listOf(info.featureLabel.lowercase()),
) : Suggestion
