package recycler

/**
 * A list row whose layout is its item type; the same row as [feature.items.AdapterItem], seen
 * through getItemType.
 */
interface AdapterItem : feature.items.AdapterItem {
    fun getItemType(): Int

    override fun layoutId(): Int = getItemType()
}
