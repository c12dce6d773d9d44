/*
 * Chooses one surface for the News tab body from state holders supplied by the caller, and routes
 * its actions to NewsContentViewModel and SearchScreenState. Each holder's value is read during
 * composition, so any change to them recomposes this body. Retry actions restart from the first
 * page through loadFirstPage. The list's close action calls reset, its next-page retry calls
 * loadMore, and both item callbacks forward to callbacks.sendEvent.
 */
package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralvolia.feature.search3.ui.util.EmptyMessage
import com.ralvolia.feature.search3.ui.util.LoadingIndicator
import com.ralvolia.feature.search3.ui.util.MessageWithRefresh
import com.ralvolia.feature.search3.ui.util.NoNetworkErrorState

/**
 * Body rendering for the News tab.
 *
 * Decides which surface to draw based on the NewsContentViewModel state:
 *  - error → no-network or retry message
 *  - nothing to show → empty message
 *  - otherwise → SearchResultList, with a loading indicator over it while loading
 */
class NewsContentBody(
    private val viewModel: NewsContentViewModel,
    private val listState: LazyListState,
    private val query: String,
    private val callbacks: SearchScreenState,
    private val isLoading: MutableState<Boolean>,
    private val showError: MutableState<Boolean>,
    private val uiState: MutableState<io.fentevan.viewmodel.FeedUiState>,
    private val hasMore: MutableState<Boolean>,
    private val isRefreshing: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The Box fills the Column and centres its children, so the error, empty and loading
            // surfaces are drawn in the middle.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center, propagateMinConstraints = false) {
                when {
                    // The error branch is taken only when not loading; with isLoading true and
                    // showError true, the else branch draws the list instead.
                    !isLoading.value && showError.value -> {
                        // This is an exact string match: any other error text, null included, gets
                        // the generic retry message.
                        if (uiState.value.error == "No network connection") {
                            NoNetworkErrorState(viewModel::loadFirstPage)
                        } else {
                            MessageWithRefresh(
                                onRetry = viewModel::loadFirstPage,
                            )
                        }
                    }
                    // No error, not loading, no further pages and no loaded items gives the empty message.
                    !isLoading.value && !hasMore.value && uiState.value.items.isEmpty() -> EmptyMessage(null)
                    else -> {
                        // loadNextPage is true only while loading and not refreshing; for example,
                        // isLoading true with isRefreshing true gives false.
                        SearchResultList(
                            uiState = uiState.value,
                            listState = listState,
                            query = query,
                            isRefreshing = isRefreshing.value,
                            closeSearch = viewModel::reset,
                            loadNextPage = isLoading.value && !isRefreshing.value,
                            loadNextPageRetry = viewModel::loadMore,
                            openSyncLocalArticle = callbacks::sendEvent,
                            onItemClick = callbacks::sendEvent,
                        )
                        // Loading indicator drawn over the list while loading
                        if (isLoading.value && !hasMore.value) {
                            // With isLoading true and hasMore false the indicator covers the list;
                            // with hasMore true, the load shows only through the list's
                            // loadNextPage flag.
                            LoadingIndicator()
                        }
                    }
                }
            }
        }
    }
}
