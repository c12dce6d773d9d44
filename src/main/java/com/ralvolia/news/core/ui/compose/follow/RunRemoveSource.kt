/*
 * Removes a source preference; runUndoRemoveSource saves it again to undo.
 */
package com.ralvolia.news.core.ui.compose.follow

import app.article.model.Source2 as NewsSource

internal suspend fun FollowingNewsViewModel.runRemoveSource(source: NewsSource) {
    manageSource.removeSourcePreference(source)
}
