package app.adapter

/**
 * A list row whose layout is its [viewType]; the same row as [feature.items.AdapterItem].
 */
interface AdapterItem : feature.items.AdapterItem {
    val viewType: Int

    override fun layoutId(): Int = viewType
}
