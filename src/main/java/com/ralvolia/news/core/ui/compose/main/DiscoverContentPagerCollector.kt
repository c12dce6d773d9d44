package com.ralvolia.news.core.ui.compose.main

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.drop

/**
 * Suspends until cancelled; a page index past the end of tabs reports null.
 */
internal suspend fun PagerState.collectCurrentPage(
    tabs: List<NewsTab>
) {
    // The first emission is the initial page, not a page change.
    snapshotFlow { currentPage }
        .drop(1)
        .collect { page -> trackTabSelected(tabs.getOrNull(page)) }
}
