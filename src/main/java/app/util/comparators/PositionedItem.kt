package app.util.comparators

/** An element that knows its position; [SortComparator] kind 0 orders these ascending. */
interface PositionedItem {
    val position: Int
}
