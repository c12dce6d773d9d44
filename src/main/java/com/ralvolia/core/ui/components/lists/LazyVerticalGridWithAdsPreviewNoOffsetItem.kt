/*
 * Grid item renderer that takes the given position, reads the Int at that place in items and shows
 * its decimal text inside a Material 3 Card.
 */
package com.ralvolia.core.ui.components.lists

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Preview helper classes
class LazyVerticalGridWithAdsPreviewNoOffsetItem(
    private val items: List<Int>
) {
    @Composable
    operator fun invoke(gridItemScope: LazyGridItemScope, index: Int) {
        // A position outside items throws IndexOutOfBoundsException.
        val item = items[index]
        Card {
            Text(text = item.toString())
        }
    }
}
