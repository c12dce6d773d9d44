/*
 * Renders one lazy-list row for a place looked up by index. The row is a 16dp spacer followed by a
 * location card titled with the place name. The card always uses the location-pin icon and a click
 * that does nothing.
 */
package com.ralvolia.core.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.res.Drawables

class SampleLocationItemContent(private val items: List<PlaceItem>) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must lie within items, or this throws IndexOutOfBoundsException.
        val item = items[index]
        Spacer(modifier = Modifier.height(16.dp))
        LocationCards.LocationCard(
            resId = Drawables.ic_baseline_location_on_24,
            title = item.name,
            onClick = {},
        )
    }
}
