/*
 * Turns an item-based key function into an index-based one, applying it to the item at each index.
 */
package com.ralvolia.news.core.ui.compose.location

private class IndexedKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
