/*
 * Search UI component for blank space of a fixed height.
 */
package com.ralvolia.feature.search3.data.model

import androidx.compose.ui.unit.Dp

data class Spacer(
    override val id: String,
    val height: Dp
) : SearchUiComponent {

    override val type = SearchComponentType.SPACER
}
