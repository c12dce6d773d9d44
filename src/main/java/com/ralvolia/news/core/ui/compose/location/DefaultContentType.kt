/*
 * A content-type function that ignores its argument and always returns null.
 */
package com.ralvolia.news.core.ui.compose.location

private object DefaultContentType : (Any?) -> Nothing? {
    override fun invoke(p1: Any?) = null
}
