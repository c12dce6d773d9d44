/*
 * Renders one grid cell from the app-feature list by index, handing AppFeatureItem a click
 * callback bound to that entry; an index outside items throws.
 */
package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

private class MoreContentAppFeatureItems(
    private val items: List<AppFeatureInfo>,
    private val onAppFeatureInfoClick: (AppFeatureInfo) -> Unit,
) {
    @Composable
    fun LazyGridItemScope.Item(index: Int) {
        val item = items[index]
        // Keyed on both callback and item, so the lambda is rebuilt only when either changes.
        val onClick =
            remember(
                onAppFeatureInfoClick,
                item,
            ) {
                {
                    onAppFeatureInfoClick(item)
                }
            }
        AppFeatureItem(
            info = item,
            onClick = onClick,
        )
    }
}
