/*
 * Optional text style settings; each field defaults to null, so a config sets only the properties
 * it needs.
 */
package com.ralvolia.feature.search3.data.model

import androidx.compose.ui.unit.TextUnit

data class TextStyleConfig(
    val fontSize: TextUnit? = null,
    val fontWeight: FontWeightConfig? = null,
    val color: String? = null,
    val textAlign: TextAlignConfig? = null,
    val maxLines: Int? = null
)
