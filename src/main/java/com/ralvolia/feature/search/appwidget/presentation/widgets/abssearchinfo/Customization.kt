/*
 * Pairs an optional app icon with app text, stored by collector mode 0.
 */
package com.ralvolia.feature.search.appwidget.presentation.widgets.abssearchinfo

import androidx.glance.ImageProvider

data class Customization(
    val appIcon: ImageProvider?,
    val appText: String
)
