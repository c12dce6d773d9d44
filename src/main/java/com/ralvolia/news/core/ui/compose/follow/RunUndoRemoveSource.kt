package com.ralvolia.news.core.ui.compose.follow

import newsmodel.NewsSource

/**
 * Reverses runRemoveSource by saving the removed source's preference back.
 */
internal suspend fun FollowingNewsViewModel.runUndoRemoveSource(source: NewsSource) {
    manageSource.saveSourcePreferences(source)
}
