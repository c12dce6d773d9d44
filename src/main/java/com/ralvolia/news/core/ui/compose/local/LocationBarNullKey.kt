/*
 * A function that ignores its argument and always returns null.
 */
package com.ralvolia.news.core.ui.compose.local

object LocationBarNullKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
