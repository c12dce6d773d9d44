package adapter

/**
 * Diff rules of a search-screen row, asked by [feature.items.DiffItem]'s checks. Rows state them
 * either as areItemsTheSame/areContentsTheSame or as isItemTheSame/isContentTheSame; each pair
 * falls back on the other, and rows that state neither match by layout and by equality.
 */
interface DiffItem : feature.items.DiffItem {
    fun isItemTheSame(other: AdapterItem): Boolean = this is AdapterItem && layoutRes == other.layoutRes

    fun isContentTheSame(other: AdapterItem): Boolean = this == other

    fun areItemsTheSame(newItem: AdapterItem): Boolean = isItemTheSame(newItem)

    fun areContentsTheSame(newItem: AdapterItem): Boolean = isContentTheSame(newItem)

    override fun isSameItemAs(other: feature.items.AdapterItem): Boolean =
        other is AdapterItem && areItemsTheSame(other)

    override fun hasSameContentsAs(other: feature.items.AdapterItem): Boolean =
        other is AdapterItem && areContentsTheSame(other)
}
