package com.ralvolia.news.core.ui.compose.browse

/**
 * Looks up the item at an index and returns its key.
 */
class ItemKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * The index must lie within items, or the list lookup throws.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
