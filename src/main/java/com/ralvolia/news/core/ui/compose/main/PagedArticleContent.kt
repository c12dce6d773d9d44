package com.ralvolia.news.core.ui.compose.main

import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState

// Requests articles while the articles state is still loading
internal fun handleArticleStateRefresh(
    articlesState: UiState<*>,
    requestArticles: () -> Unit
) {
    if (articlesState is LoadingState) {
        requestArticles()
    }
}

// Requests articles when a refresh is started on the current page
internal fun requestArticlesOnRefresh(
    isRefreshing: Boolean,
    isCurrentPage: Boolean,
    requestArticles: () -> Unit
) {
    // Only the page being shown refetches during a pull-to-refresh.
    if (isRefreshing && isCurrentPage) {
        requestArticles()
    }
}

// Ends the refresh once the articles state is no longer loading
internal fun resetRefreshState(
    articlesState: UiState<*>,
    onRefreshStateChanged: (Boolean) -> Unit
) {
    // Any non-loading state, including an error, ends the refresh.
    if (articlesState !is LoadingState) {
        onRefreshStateChanged(false)
    }
}
