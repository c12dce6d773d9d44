/*
 * Exposes trending articles as a state flow: each trigger signal, plus one when collection starts,
 * runs a new fetch and replaces any fetch still running.
 */
package com.ralvolia.news.core.ui.compose.trend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.article.model.Article
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.resultAsUiStateCatching
import com.ralvolia.core.ui.state.toStateFlow
import io.fentevan.domain.usecase.FilteredArticlesUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class TrendingNewsViewModel(private val filteredArticles: FilteredArticlesUseCase) : ViewModel() {

    /**
     * The buffer of one lets a signal be held instead of suspending the sender while the collector
     * is busy.
     */
    private val trigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    @OptIn(ExperimentalCoroutinesApi::class)
    val trendsState = trigger
        .onStart { emit(Unit) }
        .flatMapLatest {
            // 10 is the trending repository's default page size.
            flow { emit(filteredArticles.getTrendingArticles(10)) }
                .resultAsUiStateCatching()

        }.toStateFlow(viewModelScope, LoadingState(null))
}
