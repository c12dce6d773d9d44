/*
 * Search UI component for a divider; by default it is 1dp thick, has no padding and has a null
 * color string.
 */
package com.ralvolia.feature.search3.data.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Divider(
    override val id: String,
    val color: String? = null,
    val thickness: Dp = 1.dp,
    val paddingVertical: Dp = 0.dp,
    val paddingHorizontal: Dp = 0.dp
) : SearchUiComponent {
    override val type = SearchComponentType.DIVIDER
}
