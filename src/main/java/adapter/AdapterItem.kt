package adapter

/**
 * A list row of the search screens, the same row as [feature.items.AdapterItem]. Its layout is
 * given either as [layoutRes] or by [viewType]; a row overrides one of them.
 */
interface AdapterItem : feature.items.AdapterItem {
    val layoutRes: Int get() = viewType()

    fun viewType(): Int = layoutRes

    override fun layoutId(): Int = layoutRes
}
