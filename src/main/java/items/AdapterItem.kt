package items

/**
 * A launcher feed row whose layout is its [layoutResId]; the same row as [feature.items.AdapterItem].
 */
interface AdapterItem : feature.items.AdapterItem {
    val layoutResId: Int

    override fun layoutId(): Int = layoutResId
}
