/*
 * Undoes a block and a follow preference on a source, each only when its flag is set.
 */
package com.ralvolia.news.core.ui.compose.browse

import app.article.model.Source2

internal suspend fun BrowseSourcesViewModel.markAllowed(source: Source2) {
        if (source.isBlocked) {
            manageSource.repository.unblockSource(source.sourceId)
        }
        if (source.isFollowed) {
            manageSource.removeSourcePreference(source)
        }
    }
