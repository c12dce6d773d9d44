package app.ranking

/** An item with a rank; higher ranks sort first. */
interface RankedItem {
    fun rank(): Int
}
