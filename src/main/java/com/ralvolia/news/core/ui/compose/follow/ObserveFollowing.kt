/*
 * Merges bookmarked articles, followed sources and locations into one FollowingState written to
 * mutableState; the call suspends while collecting, replacing the state on each upstream change.
 */
package com.ralvolia.news.core.ui.compose.follow

import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import com.ralvolia.news.launcher.data.repository.ArticleStateRepositoryImpl
import com.ralvolia.news.launcher.data.repository.SourcePreferencesRepositoryImpl
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

internal suspend fun FollowingNewsViewModel.observeFollowing() {
    // Room flows that re-run their query whenever the named table changes
    val articleRepository = manageArticle.repository as ArticleStateRepositoryImpl
    // Throws ClassCastException unless manageArticle.repository is ArticleStateRepositoryImpl.
    val articles = articleRepository.getBookmarkedArticlesFlow()
    val sourceRepository = manageSource.repository as SourcePreferencesRepositoryImpl
    val sourcePreferences = sourceRepository.getFollowedSources()
    // No state is written until all three flows have emitted; after that, any emission rebuilds it
    // from the latest values.
    combine(articles, sourcePreferences, locationRepository.observeLocations()) { lists, srcs, locs ->
        val state: UiState<FollowingState> = UiStateSuccess(
            FollowingState(articles = lists, sources = srcs.sortedWith(SourceComparator(0)), locations = locs)
        )
        state
    }
        .catch { e ->
            if (e is CancellationException) throw e
            // Other failures emit one error state, after which the flow completes and state stops
            // updating.
            emit(ErrorUiState(e, null))
        }
        .flowOn(Dispatchers.IO)
        .collect { mutableState.value = it }
}
