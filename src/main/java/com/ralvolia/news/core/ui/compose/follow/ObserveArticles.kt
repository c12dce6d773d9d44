/*
 * Keeps the view model's state in step with the bookmarked articles. Each event, plus one extra
 * event at start for the first load, triggers a reload on the IO dispatcher. The reload publishes
 * a loading state, then either the sorted list or the error.
 */
package com.ralvolia.news.core.ui.compose.follow

import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiStateSuccess
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

internal suspend fun SavedArticlesViewModel.observeArticles() {
    // Because of transformLatest, a newer event cancels an unfinished reload, so a stale result is
    // dropped.
    events
        .onStart { emit(Unit) }
        .transformLatest {
            emitAll(
                flow {
                    emit(LoadingState(null))
                    val saved = manageArticle.getBookmarkedArticles()
                    emit(UiStateSuccess(saved.sortedWith(SourceComparator(1))))
                }.catch {
                    // Rethrowing cancellation lets a superseded reload stop instead of being shown
                    // as an error.
                    if (it is CancellationException) throw it
                    emit(ErrorUiState(it, null))
                },
            )
        }.flowOn(Dispatchers.IO)
        .collect { mutableState.value = it }
}
