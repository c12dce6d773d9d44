/*
 * Turns a per-article key function into an index-based one; the index must be within items.
 */
package com.ralvolia.news.core.ui.compose.follow

import app.article.model.Article

internal class SavedArticlesItemsKey(
  private val key: (Article) -> Any?,
  private val items: List<Article>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = key(items[index])
}
