/*
 * Blocks a source via the repository, passing its id, name and icon URL.
 */
package com.ralvolia.news.core.ui.compose.browse

import app.article.model.Source2

internal suspend fun BrowseSourcesViewModel.markBlocked(source: Source2) {
        manageSource.repository.blockSource(
            sourceId = source.sourceId,
            sourceName = source.sourceName,
            iconUrl = source.iconUrl,
        )
    }
