package com.ralvolia.feature.search3.ui.screen

import androidx.annotation.DrawableRes

/**
 * A feature tile on the "more" page of the search screen: its icon, lower-case id and shown label.
 */
data class AppFeatureInfo(
    @DrawableRes val iconRes: Int,
    val featureId: String,
    val featureLabel: String,
)
