package com.ralvolia.news.core.ui.compose.follow

import newsmodel.NewsSource

/**
 * runUndoRemoveSource undoes this by saving the same source again.
 */
internal suspend fun FollowingNewsViewModel.runRemoveSource(source: NewsSource) {
    manageSource.removeSourcePreference(source)
}
