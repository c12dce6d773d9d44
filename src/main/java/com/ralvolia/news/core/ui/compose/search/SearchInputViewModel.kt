/*
 * Turns typed search queries into UI states of suggestions: matching news sources when a query
 * finds any, otherwise trending searches for the device's country. Each new value of queryFlow
 * restarts the lookup through flatMapLatest, cancelling the previous query's work. The trending
 * list lives in a cache field shared by all lookups, so once a non-empty response is cached no
 * further trending calls are made.
 */
package com.ralvolia.news.core.ui.compose.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.google.model.TrendingSearchItem
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2.nullIfEmpty
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import com.ralvolia.news.core.ui.compose.follow.SourceComparator
import googlesearch.GoogleSearchSuggestApi
import googlesearch.GoogleSearchTrendsApi
import io.fentevan.domain.usecase.EnrichedSourcesUseCase
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import model.toSource2

class SearchInputViewModel(
    private val googleSearchSuggestApi: GoogleSearchSuggestApi,
    private val googleSearchTrendsApi: GoogleSearchTrendsApi,
    private val enrichedSources: EnrichedSourcesUseCase,
) : ViewModel() {

    /**
     * Read once at construction; later locale changes are not picked up.
     */
    private val country = Locale.getDefault().country

    /**
     * Filled only by a successful non-empty trending fetch; empty results and errors leave it
     * empty so the next call retries. Volatile for visibility across coroutines.
     */
    @Volatile
    private var cachedSuggestions: List<TrendingSearchItem> = emptyList()

    /**
     * Null and blank queries both become empty after trim and lead to trending searches.
     */
    val queryFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Matching sources for a non-empty query, otherwise the numbered trending searches. The
     * upstream stays active for 5 s after the last subscriber leaves.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val suggestions: StateFlow<UiState<List<SearchSuggestion>>> = queryFlow
        .flatMapLatest { rawQuery ->
            val query = rawQuery.orEmpty().trim()
            flow<UiState<List<SearchSuggestion>>> {
                // Each new query first shows a loading state, replacing the previous result.
                emit(LoadingState(null))
                val sources: List<SearchSuggestion> = if (query.isEmpty()) {
                    emptyList()
                } else {
                    // A failure here is caught below and turned into an error state for this
                    // query.
                    enrichedSources.getSources(query).data
                        .map { it.toSource2() }
                        .sortedWith(SourceComparator(0))
                        .map { NewsSourceSuggestion(it) }
                }
                // A query with no matching sources falls through to trending rather than an empty
                // list.
                if (sources.isNotEmpty()) {
                    emit(UiStateSuccess(sources))
                    return@flow
                }
                val trending = getTrendingSearches()
                // Positions are 1-based: the first trending item gets 1, the third gets 3.
                emit(UiStateSuccess(trending.mapIndexed { i, item -> TrendingSearchSuggestion(item, i + 1) }))
            }.flowOn(Dispatchers.IO)
                // Caught per query, so a failed lookup ends only that query's flow and the next
                // query is still looked up.
                .catch { e ->
                    if (e is CancellationException) throw e
                    emit(ErrorUiState(e, null))
                }
        }
        .catch { e ->
            if (e is CancellationException) throw e
            emit(ErrorUiState(e, null))
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = LoadingState(null),
        )

    /**
     * Returns the cache when filled, else fetches on the IO dispatcher; failures and empty
     * responses yield an empty list.
     */
    private suspend fun getTrendingSearches(): List<TrendingSearchItem> {
        if (cachedSuggestions.isNotEmpty()) return cachedSuggestions
        return withContext(Dispatchers.IO) {
            runCatching {
                // execute() blocks the thread, hence the IO context; a null body or channel gives
                // an empty list.
                val response = googleSearchTrendsApi.trends(country).execute().body()
                response?.channel?.items
                    ?.nullIfEmpty()
                    ?.also { cachedSuggestions = it }
                    ?: emptyList()
            }.getOrElse { e ->
                if (e is CancellationException) throw e
                // Other failures are swallowed, so the caller shows an empty trending list instead
                // of an error.
                emptyList()
            }
        }
    }
}
