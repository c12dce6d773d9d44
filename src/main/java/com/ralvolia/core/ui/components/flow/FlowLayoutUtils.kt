/*
 * Finds the tallest item's height in a line by scanning all its items, returning 0 for an empty
 * line; every item must be a Placeable.
 */
package com.ralvolia.core.ui.components.flow

import androidx.compose.ui.layout.Placeable

internal fun FlowLayoutRowDirection.maxCrossAxisSize(line: FlowItemList): Int {
    val items = line.items
    val iterator = items.iterator()
    if (!iterator.hasNext()) return 0
    var max = crossAxisSize(iterator.next() as Placeable)
    while (iterator.hasNext()) {
        val size = crossAxisSize(iterator.next() as Placeable)
        if (max < size) {
            max = size
        }
    }
    return max
}
