/*
 * Turns an item-based content-type function into an index-based one, applying it to the item at
 * each index; an index outside items throws.
 */
package com.ralvolia.news.core.ui.compose.location

private class IndexedContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
