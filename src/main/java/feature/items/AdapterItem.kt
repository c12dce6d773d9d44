package feature.items

/**
 * A row of a data-bound list: the adapter inflates [layoutId] as the row's view type.
 */
interface AdapterItem {
    fun layoutId(): Int
}
