/*
 * Turns a lazy-list index into the content type of the item at that position.
 */
package com.ralvolia.news.core.ui.compose.local

class LocationBarContentType<T: LocationItem>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
