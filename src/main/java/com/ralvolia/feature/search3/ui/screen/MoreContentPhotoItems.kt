/*
 * Draws one photo cell by index, passing LorneVanItem the entry and a click callback bound to it;
 * indexes outside items throw.
 */
package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ralvolia.api.launcher.model.potd.LorneVan

private class MoreContentPhotoItems(
    private val items: List<LorneVan>,
    private val onLorneVanClick: (LorneVan) -> Unit,
) {
    @Composable
    fun LazyGridItemScope.Item(index: Int) {
        val item = items[index]
        // Remembered with item as the only key, so the lambda is reused while the item is
        // unchanged.
        val onClick = remember(item) { { onLorneVanClick(item) } }
        LorneVanItem(
            day = item,
            onClick = onClick,
        )
    }
}
