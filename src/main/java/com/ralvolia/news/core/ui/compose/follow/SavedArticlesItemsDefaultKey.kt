/*
 * A key function that returns null for every item, whatever its value.
 */
package com.ralvolia.news.core.ui.compose.follow

internal object SavedArticlesItemsDefaultKey : (Any) -> Any? {
  override fun invoke(item: Any): Nothing? = null
}
