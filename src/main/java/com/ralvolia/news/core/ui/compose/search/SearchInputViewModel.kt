package com.ralvolia.news.core.ui.compose.search

import com.ralvolia.core.google.model.TrendingSearchItem
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import io.fentevan.domain.usecase.EnrichedSourcesUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import trends.GoogleSearchTrendsApi

class SearchInputViewModel(
    private val googleSearchTrendsApi: GoogleSearchTrendsApi,
    private val enrichedSources: EnrichedSourcesUseCase,
    private val locale: String,
    private val queryFlow: Flow<String?>,
) {
    /**
     * Filled only by a successful non-empty trending fetch; empty results and errors leave it
     * empty so the next call retries.
     */
    private var cachedSuggestions: List<TrendingSearchItem> = emptyList()

    // Matching sources for a non-empty query, otherwise the numbered trending searches.
    @OptIn(ExperimentalCoroutinesApi::class)
    val suggestions: Flow<UiState> =
        queryFlow
            .flatMapLatest { query ->
                flow<UiState> {
                    // Every query first emits loading, even an empty one.
                    emit(LoadingState(null))
                    val sources: List<SearchSuggestion> = if (query.isNullOrEmpty()) {
                        emptyList()
                    } else {
                        enrichedSources.invoke(query).sources
                            .sortedWith(SearchInputComparator(0))
                            .map { NewsSourceSuggestion(it) }
                    }
                    // Trending searches appear only when the query is empty or matches no sources.
                    if (sources.isNotEmpty()) {
                        emit(UiStateSuccess(sources))
                        return@flow
                    }
                    val trending = getTrendingSearches()
                    // Ranks start at 1: the first trending item gets 1, the third gets 3.
                    emit(UiStateSuccess(trending.mapIndexed { i, item -> TrendingSearchSuggestion(item, i + 1) }))
                }.flowOn(Dispatchers.IO)
            }
            .catch { e ->
                if (e is CancellationException) throw e
                // After an error the flow completes; later queries produce nothing.
                emit(ErrorUiState(e, null))
            }

    private suspend fun getTrendingSearches(): List<TrendingSearchItem> {
        if (cachedSuggestions.isNotEmpty()) return cachedSuggestions
        return withContext(Dispatchers.IO) {
            runCatching {
                val response = googleSearchTrendsApi.getTrendingSearches(locale).execute().body()
                response?.channel?.items
                    ?.let { ViewUtils2.nullIfEmpty(it) }
                    ?.also { cachedSuggestions = it }
                    ?: emptyList()
            }.getOrElse { e ->
                if (e is CancellationException) throw e
                // Network or parsing failures yield an empty list instead of an error state.
                emptyList()
            }
        }
    }
}
