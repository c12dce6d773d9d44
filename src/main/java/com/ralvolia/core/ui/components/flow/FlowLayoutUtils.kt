package com.ralvolia.core.ui.components.flow

/**
 * Height of the tallest item in the line; an empty line gives 0.
 */
internal fun FlowLayoutRowDirection.maxCrossAxisSize(line: FlowItemList): Int {
    val items = line.items
    val iterator = items.iterator()
    if (!iterator.hasNext()) return 0
    var max = crossAxisSize(iterator.next())
    while (iterator.hasNext()) {
        val size = crossAxisSize(iterator.next())
        if (max < size) {
            max = size
        }
    }
    return max
}
