package com.ralvolia.feature.search3.data.model

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * A background gradient given as colour stops: offset (0..1, Float) to ARGB colour (Int).
 * Entries of other types are ignored.
 */
data class BackgroundGradient(val colorStops: Map<*, *>) {

    /** The valid stops, ordered by offset. */
    val stops: List<Pair<Float, Color>>
        get() = colorStops.entries
            .mapNotNull { (offset, color) ->
                val o = (offset as? Number)?.toFloat() ?: return@mapNotNull null
                val c = (color as? Number)?.toInt() ?: return@mapNotNull null
                o to Color(c)
            }
            .sortedBy { it.first }

    /** A linear brush through the stops. */
    fun toBrush(): Brush = Brush.linearGradient(*stops.toTypedArray())
}
