package com.ralvolia.feature.search3.ui.screen

import androidx.compose.runtime.V0_2
import androidx.compose.runtime.f0_2
import com.ralvolia.core.analytics.AnalyticsManager

// Logs a screen view whenever the pager moves to another page.
internal suspend fun trackSearchPageChange(pagerState: androidx.compose.foundation.pager.v_2, last: f0_2) {
    // A page is logged only when it differs from the stored one. It is stored first, so repeated
    // calls for the same page log nothing.
    if ((pagerState.u.value as Number).toInt() != (last as V0_2).j()) {
        val currentPage = (pagerState.u.value as Number).toInt()
        (last as V0_2).k(currentPage)
        val screenName = StringBuilder("search")
        // Page 1 logs "search:news". Pages beyond 2 log plain "search".
        when (pagerState.j()) {
            0 -> screenName.append(":home")
            1 -> screenName.append(":news")
            2 -> screenName.append(":more")
        }
        AnalyticsManager.logScreenSimple(screenName.toString())
    }
}
