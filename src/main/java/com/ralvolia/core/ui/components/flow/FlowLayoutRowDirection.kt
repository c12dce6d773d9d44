/*
 * Gives the cross-axis size for row layouts, which is the item's height.
 */
package com.ralvolia.core.ui.components.flow

import androidx.compose.ui.layout.Placeable

internal class FlowLayoutRowDirection {
    fun crossAxisSize(placeable: Placeable): Int = placeable.height

    override fun toString(): String = "FlowLayoutDirection#Row"
}
