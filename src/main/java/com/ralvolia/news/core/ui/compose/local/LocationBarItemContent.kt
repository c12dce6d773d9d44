/*
 * Draws one location chip of a lazy row by index. The chip shows the location's display name,
 * follows the item's selected flag, and passes the whole item to the click callback.
 */
package com.ralvolia.news.core.ui.compose.local

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.secondaryTint

/**
 * Items are looked up by index, so each index given to Item must lie within this list.
 */
class LocationBarItemContent<T: LocationItem>(
    private val items: List<T>,
    private val onLocationClick: (T) -> Unit
) {

    @Composable
    fun LazyItemScope.Item(index: Int) {
        val item = items[index]
        val colorScheme = MaterialTheme.colorScheme
        // The theme's secondary tint is read as a packed color value and used for both the
        // selected fill and the selected border.
        val tint = Color(colorScheme.secondaryTint().toULong())
        FilterChip(
            selected = item.selected,
            onClick = { onLocationClick(item) },
            label = { Text(item.location.displayName, style = MaterialTheme.typography.labelMedium) },
            colors = FilterChipDefaults.filterChipColors(
                selectedContainerColor = tint,
                selectedLabelColor = colorScheme.primary
            ),
            border = if (item.selected) {
                // Only a selected chip gets the tinted border, and an unselected chip keeps the
                // default border.
                FilterChipDefaults.filterChipBorder(
                    enabled = true,
                    selected = true,
                    selectedBorderColor = tint
                )
            } else {
                FilterChipDefaults.filterChipBorder(
                    enabled = true,
                    selected = false
                )
            }
        )
    }
}
