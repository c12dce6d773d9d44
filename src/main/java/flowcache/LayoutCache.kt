package flowcache

import android.graphics.Point

/**
 * What FlowLayoutManager knows of its rows: the measured size of each item (margins included) and,
 * from those and [contentWidth], how many items each row holds.
 */
class LayoutCache {
    /** The width rows may fill, without the layout manager's padding. */
    @JvmField
    var contentWidth = 0

    /** Item count of each row, top to bottom. */
    @JvmField
    val lines: MutableList<Int> = ArrayList()

    /** Measured width (x) and height (y) of each item, by adapter position. */
    @JvmField
    val itemSizes: MutableList<Point> = ArrayList()

    /**
     * Splits the items into rows again: a row takes items while they fit in [contentWidth]; an item
     * wider than that gets a row of its own.
     */
    fun rebuild() {
        lines.clear()
        var rowWidth = 0
        var rowCount = 0
        for (size in itemSizes) {
            if (rowCount > 0 && rowWidth + size.x > contentWidth) {
                lines.add(rowCount)
                rowWidth = 0
                rowCount = 0
            }
            rowWidth += size.x
            rowCount++
        }
        if (rowCount > 0) lines.add(rowCount)
    }
}
