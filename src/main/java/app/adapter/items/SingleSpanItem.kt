package app.adapter.items

/**
 * A list row that takes a single grid column instead of the whole row.
 */
interface SingleSpanItem
