package recycler

/**
 * Diff rules of a row, asked by [feature.items.DiffItem]'s checks; rows of another kind never
 * match.
 */
interface DiffItem : feature.items.DiffItem {
    fun areItemsTheSame(newItem: AdapterItem): Boolean

    fun areContentsTheSame(newItem: AdapterItem): Boolean

    override fun isSameItemAs(other: feature.items.AdapterItem): Boolean =
        other is AdapterItem && areItemsTheSame(other)

    override fun hasSameContentsAs(other: feature.items.AdapterItem): Boolean =
        other is AdapterItem && areContentsTheSame(other)
}
