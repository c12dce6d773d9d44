/*
 * Maps an index to its item's key; a bad index throws.
 */
package com.ralvolia.news.core.ui.compose.location

private class ItemsKeyLambda<out T>(
    private val key: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = key(items[p1])
}
