package com.ralvolia.news.core.ui.compose.follow

import androidx.compose.material3.internal.F_2
import androidx.compose.ui.platform.n1_2
import androidx.room.coroutines.r_2
import com.ralvolia.core.ui.state.ArticleUiState
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.UiStateSuccess
import com.ralvolia.news.launcher.data.repository.ArticleStateRepositoryImpl
import com.ralvolia.news.launcher.data.repository.SourcePreferencesRepositoryImpl
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import roomqueries.QueryBlock

internal suspend fun FollowingNewsViewModel.observeFollowing() {
    // Room flows that re-run their query whenever the named table changes
    val articleRepository = manageArticle.repository as ArticleStateRepositoryImpl
    val articleStates = r_2.a(articleRepository.dao.db, false, arrayOf("article_state"), QueryBlock(18))
    val articles = F_2(articleStates, articleRepository, 16)
    val sourceRepository = manageSource.repository as SourcePreferencesRepositoryImpl
    val sourcePreferences = r_2.a(sourceRepository.dao.db, false, arrayOf("source_preference"), QueryBlock(22))
    // Nothing is emitted until all three flows have emitted once; after that, a change in any one
    // rebuilds the state with the others' latest values. flowOn runs this sorting on IO.
    combine(articles, F_2(sourcePreferences, sourceRepository, 17), locationRepository.observeLocations()) { lists, srcs, locs ->
        val state: ArticleUiState = UiStateSuccess(
            FollowingState(articles = lists, sources = srcs.sortedWith(SourceComparator(0)), locations = locs)
        )
        state
    }
        .catch { e ->
            if (e is CancellationException) throw e
            // Cancellation is rethrown above so it never becomes an error state. Once this error
            // is emitted the flow completes, and no more updates arrive.
            emit(ErrorUiState(e, null))
        }
        .flowOn(Dispatchers.IO)
        .collect(n1_2(this, 8))
}
