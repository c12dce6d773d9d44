package items

/**
 * Marks the small launcher feed cards (clock, current weather) that share a row: each takes one
 * grid column.
 */
interface ItemMarker : app.adapter.items.SingleSpanItem
