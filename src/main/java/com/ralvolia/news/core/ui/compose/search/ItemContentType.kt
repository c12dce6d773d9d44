/*
 * Turns an item-based content-type function into an index-based one via items[i].
 */
package com.ralvolia.news.core.ui.compose.search

class ItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return contentType(items[i])
    }
}
