/*
 * Reverses runRemoveSource by saving the same source preference through manageSource.
 */
package com.ralvolia.news.core.ui.compose.follow

import app.article.model.Source2 as NewsSource

internal suspend fun FollowingNewsViewModel.runUndoRemoveSource(source: NewsSource) {
    manageSource.saveSourcePreferences(source)
}
