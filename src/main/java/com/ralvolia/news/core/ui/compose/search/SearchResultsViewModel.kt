/*
 * Turns submitted query strings into a state stream of matching articles. Each value on queryFlow
 * starts a flow that emits loading, calls searchArticles with the query, 1 and 40, sorts the data
 * newest first and emits success. flatMapLatest cancels a search still running when a newer query
 * arrives. The result is held as a StateFlow in viewModelScope, starting from loading.
 */
package com.ralvolia.news.core.ui.compose.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import com.ralvolia.core.ui.state.toState
import io.fentevan.domain.usecase.FilteredArticlesUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import app.article.model.Article

class SearchResultsViewModel(private val filteredArticles: FilteredArticlesUseCase) : ViewModel() {

    // tryEmit is always synchronous — used by LaunchedEffect safely.
    val queryFlow: MutableSharedFlow<String> = MutableSharedFlow(1, 1)

    /**
     * queryFlow keeps a replay of 1, so a query emitted before this chain subscribes is still
     * delivered.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val articlesState: StateFlow<UiState<List<Article>>> = queryFlow
        .flatMapLatest { query ->
            flow<UiState<List<Article>>> {
                // An empty query stops at loading without calling the use case, so the screen
                // keeps showing loading.
                if (query.isEmpty()) {
                    emit(LoadingState(null))
                    return@flow
                }
                emit(LoadingState(null))
                // ItemComparator with mode 1 orders by datePublished, later dates first.
                val articles = filteredArticles.searchArticles(query, 1, 40).data
                    .sortedWith(ItemComparator(1))
                emit(UiStateSuccess(articles))
            }.catch { e ->
                if (e is CancellationException) throw e
                // Other failures become an error state; cancellation is rethrown so flatMapLatest
                // can stop a superseded search.
                emit(ErrorUiState(e, null))
            }
        }
        .toState(viewModelScope, LoadingState(null))

    /**
     * Last query set by the composable, which the refresh action re-emits.
     */
    var query: String = ""
}
