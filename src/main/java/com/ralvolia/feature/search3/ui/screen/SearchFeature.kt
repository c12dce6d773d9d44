package com.ralvolia.feature.search3.ui.screen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.res.Drawables
import app.resources2.DrawableResources
import app.resources2.StringResources

/**
 * Icon and title of a feature listed on the "more" page of the search screen.
 */
data class SearchFeature(@DrawableRes val iconRes: Int, @StringRes val title: Int) {

    /** The known features by lower-case feature id. */
    companion object Default {
        private val features: Map<String, SearchFeature> by lazy {
            mapOf(
                "weather" to SearchFeature(Drawables.ic_baseline_wb_sunny_24, StringResources.feature_weather_activity_title),
                "notes" to SearchFeature(DrawableResources.feature_notes_ic_action_card, StringResources.feature_notes_activity_label),
                "games" to SearchFeature(DrawableResources.feature_games_ic_action_card, StringResources.feature_games_activity_title),
                "wallpapers" to SearchFeature(DrawableResources.feature_wallpapers_ic_action_card, StringResources.feature_wallpapers_activity_label),
                "cpa" to SearchFeature(DrawableResources.feature_cpa_ic_action_card, StringResources.feature_cpa_activity_title),
            )
        }

        /** The feature [featureId]; an unknown id throws [IllegalArgumentException]. */
        operator fun get(featureId: String): SearchFeature =
            features[featureId] ?: throw IllegalArgumentException("Unknown search feature: $featureId")
    }
}
