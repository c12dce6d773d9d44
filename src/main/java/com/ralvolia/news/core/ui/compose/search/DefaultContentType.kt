/*
 * Content-type function that maps every item to null, so all items share one type.
 */
package com.ralvolia.news.core.ui.compose.search

object DefaultContentType : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
