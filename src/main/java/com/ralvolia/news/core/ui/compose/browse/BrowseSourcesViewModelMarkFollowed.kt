/*
 * Follows a source by saving it as a source preference.
 */
package com.ralvolia.news.core.ui.compose.browse

import app.article.model.Source2

internal suspend fun BrowseSourcesViewModel.markFollowed(source: Source2) {
        manageSource.saveSourcePreferences(source)
    }
