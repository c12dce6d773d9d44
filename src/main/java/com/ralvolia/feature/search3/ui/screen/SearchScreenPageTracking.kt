/*
 * Compares the pager's current page with the last tracked one and, only on a change, stores it and
 * logs a screen name built from it.
 */
package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import com.ralvolia.core.analytics.AnalyticsManager

// Logs a screen view whenever the pager moves to another page.
internal suspend fun trackSearchPageChange(pagerState: PagerState, last: MutableIntState) {
    if (pagerState.currentPage != last.intValue) {
        val currentPage = pagerState.currentPage
        last.intValue = currentPage
        val screenName = StringBuilder("search")
        // Example: page 1 logs "search:news"; page 3 adds no suffix and logs "search".
        when (pagerState.currentPage) {
            0 -> screenName.append(":home")
            1 -> screenName.append(":news")
            2 -> screenName.append(":more")
        }
        AnalyticsManager.logScreenSimple(screenName.toString())
    }
}
