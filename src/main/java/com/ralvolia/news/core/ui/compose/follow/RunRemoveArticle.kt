/*
 * Unsaves an article through manageArticle; runUndoRemoveArticle saves it again.
 */
package com.ralvolia.news.core.ui.compose.follow

import app.article.model.Article

internal suspend fun FollowingNewsViewModel.runRemoveArticle(article: Article) {
    manageArticle.unsaveArticle(article)
}
