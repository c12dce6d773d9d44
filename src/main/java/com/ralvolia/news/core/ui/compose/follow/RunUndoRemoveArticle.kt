/*
 * Reverses runRemoveArticle by saving the same article through manageArticle.
 */
package com.ralvolia.news.core.ui.compose.follow

import app.article.model.Article

internal suspend fun FollowingNewsViewModel.runUndoRemoveArticle(article: Article) {
    manageArticle.saveArticle(article)
}
