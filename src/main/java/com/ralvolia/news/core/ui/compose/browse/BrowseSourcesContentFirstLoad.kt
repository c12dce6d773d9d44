/*
 * Starts the first page load with a default SourcesRequest.
 */
package com.ralvolia.news.core.ui.compose.browse

internal suspend fun BrowseSourcesViewModel.loadFirstSources() {
    loadFirstPage(SourcesRequest())
}
