/*
 * Each state emission's sources, sorted by name or null when absent, go to onSourcesLoaded.
 */
package com.ralvolia.news.core.ui.compose.browse

import kotlinx.coroutines.flow.map

internal suspend fun BrowseSourcesViewModel.observeState() {
    state.map { profState ->
        profState.content?.sources?.sortedBy { it.sourceName }
    }.collect { sources ->
        onSourcesLoaded(sources)
    }
}
