/*
 * Maps a list index to its item's content type; an out-of-range index throws.
 */
package com.ralvolia.news.core.ui.compose.location

private class ItemsContentTypeLambda<out T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
