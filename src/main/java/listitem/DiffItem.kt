package listitem

/**
 * Diff rules of a row, asked by [feature.items.DiffItem]'s checks; rows of another kind never
 * match.
 */
interface DiffItem : feature.items.DiffItem {
    fun areItemsSame(newItem: AdapterItem): Boolean

    fun areContentsSame(newItem: AdapterItem): Boolean

    override fun isSameItemAs(other: feature.items.AdapterItem): Boolean =
        other is AdapterItem && areItemsSame(other)

    override fun hasSameContentsAs(other: feature.items.AdapterItem): Boolean =
        other is AdapterItem && areContentsSame(other)
}
