/*
 * Unsaves an article through manageArticle on the IO dispatcher, suspending the caller until the
 * call returns.
 */
package com.ralvolia.news.core.ui.compose.follow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.article.model.Article

internal suspend fun SavedArticlesViewModel.unsaveArticleOnIo(article: Article) = withContext(Dispatchers.IO) {
    manageArticle.unsaveArticle(article)
}
