/*
 * Turns a lazy-list index into the key of the item at that position.
 */
package com.ralvolia.news.core.ui.compose.local

class LocationBarKey<T: LocationItem>(
    private val key: (LocationItem) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
