package com.ralvolia.news.core.ui.compose.follow

import androidx.compose.runtime.Composable
import app.article.model.Article
import io.fentevan.ui.components.article.ArticleCallbacks
import io.fentevan.ui.components.article.ArticleClickableCard

/**
 * One saved article as a clickable card; saved articles are bookmarked, so the card shows it so.
 */
@Composable
fun SavedArticleItem(article: Article, callbacks: ArticleCallbacks) {
    ArticleClickableCard(article = article, callbacks = callbacks, isBookmarked = true)
}
