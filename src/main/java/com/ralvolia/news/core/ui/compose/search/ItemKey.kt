/*
 * Turns an item-based key function into an index-based one via items[i].
 */
package com.ralvolia.news.core.ui.compose.search

class ItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return key(items[i])
    }
}
