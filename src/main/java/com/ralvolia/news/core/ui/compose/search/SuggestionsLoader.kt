package com.ralvolia.news.core.ui.compose.search

import app.article.model.Source2
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import googlesearch.GoogleSearchSuggestApi
import googlesearch.GoogleSearchTrendsApi
import io.fentevan.domain.usecase.EnrichedSourcesUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import model.SourceItem

/**
 * Suggestions for [query]: loading first, then the sources whose name matches a non-empty query;
 * when there are none, the numbered trending searches of [country] (cached through
 * [cachedSuggestions]/[updateTrending] after the first non-empty fetch; a failed fetch gives an
 * empty list).
 */
fun loadSuggestions(
    query: String,
    googleSearchSuggestApi: GoogleSearchSuggestApi,
    googleSearchTrendsApi: GoogleSearchTrendsApi,
    cachedSuggestions: () -> List<SearchSuggestion>,
    updateTrending: (List<SearchSuggestion>) -> Unit,
    country: () -> String,
    enrichedSources: EnrichedSourcesUseCase,
): Flow<UiState<List<SearchSuggestion>>> = flow {
    emit(LoadingState(null))
    val sources: List<SearchSuggestion> = if (query.isEmpty()) {
        emptyList()
    } else {
        enrichedSources.getSources(query).data
            .filterIsInstance<SourceItem>()
            .map { NewsSourceSuggestion(it.toSource2()) }
    }
    if (sources.isNotEmpty()) {
        emit(UiStateSuccess(sources))
        return@flow
    }
    val cached = cachedSuggestions()
    if (cached.isNotEmpty()) {
        emit(UiStateSuccess(cached))
        return@flow
    }
    val trending: List<SearchSuggestion> = try {
        googleSearchTrendsApi.trends(country()).execute().body()?.channel?.items.orEmpty()
            .mapIndexed { i, item -> TrendingSearchSuggestion(item, i + 1) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        emptyList()
    }
    if (trending.isNotEmpty()) updateTrending(trending)
    emit(UiStateSuccess(trending))
}.flowOn(Dispatchers.IO)

/** The state shown when loading suggestions failed. */
fun suggestionsErrorHandler(error: Throwable): UiState<List<SearchSuggestion>> = ErrorUiState(error)

private fun SourceItem.toSource2() = Source2(
    id = sourceId,
    name = sourceName,
    type = sourceType,
    iconUrl = iconUrl,
    isFollowed = isFollowed,
    isBlocked = isBlocked,
)
