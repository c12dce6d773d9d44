package app.adapter

/**
 * Diff rules of a row, asked by [feature.items.DiffItem]'s checks; rows of another kind never
 * match.
 */
interface DiffItem : feature.items.DiffItem {
    fun isItemSame(newItem: AdapterItem): Boolean

    fun isContentSame(newItem: AdapterItem): Boolean

    override fun isSameItemAs(other: feature.items.AdapterItem): Boolean =
        other is AdapterItem && isItemSame(other)

    override fun hasSameContentsAs(other: feature.items.AdapterItem): Boolean =
        other is AdapterItem && isContentSame(other)
}
