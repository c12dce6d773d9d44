package listitem

/**
 * A list row whose layout is its [viewType]; the same row as [feature.items.AdapterItem], seen
 * through the viewType property.
 */
interface AdapterItem : feature.items.AdapterItem {
    val viewType: Int

    override fun layoutId(): Int = viewType
}
