/*
 * Runs one refresh step: when a refresh is pending on the visible page, it clears
 * hasLoadedArticles, requests the first page, then reports the refresh as done.
 */
package com.ralvolia.news.core.ui.compose.main

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class RefreshEffect(
    private val isRefreshing: Boolean,
    private val isCurrentPage: Boolean,
    private val viewModel: PreferredSourcesViewModel,
    private val onRefreshStateChanged: (Boolean) -> Unit,
    private val hasLoadedArticles: MutableState<Boolean>,
) {
    suspend operator fun CoroutineScope.invoke() {
        // Reload articles when a refresh is requested for the current page
        if (isRefreshing && isCurrentPage) {
            // Cleared first so HasLoadedArticlesEffect can set it again once the new state is a
            // non-empty success.
            hasLoadedArticles.value = false
            viewModel.loadFirstPage(ArticlesRequest())
            onRefreshStateChanged(false)
        }
    }
}
