package com.ralvolia.news.core.ui.compose.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import googlesearch.GoogleSearchSuggestApi
import googlesearch.GoogleSearchTrendsApi
import io.fentevan.domain.usecase.EnrichedSourcesUseCase
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * Produces suggestions for the search box from the suggest and trends APIs and from enriched
 * sources.
 */
class SearchInputViewModel(
    private val googleSearchSuggestApi: GoogleSearchSuggestApi,
    private val googleSearchTrendsApi: GoogleSearchTrendsApi,
    private val enrichedSources: EnrichedSourcesUseCase,
) : ViewModel() {

    /**
     * Read once when the view model is built; a later locale change is not seen.
     */
    private val country = Locale.getDefault().country

    // Volatile for visibility across coroutines.
    @Volatile
    private var cachedSuggestions: List<SearchSuggestion> = emptyList()

    /**
     * Starts as null; null becomes an empty string and input is trimmed before lookup.
     */
    val queryFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Cache access goes through lambdas so loadSuggestions always reads and writes the current
     * cache. The upstream stays active for 5 s after the last subscriber leaves.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val suggestions: StateFlow<UiState<List<SearchSuggestion>>> = queryFlow
        .flatMapLatest { query ->
            loadSuggestions(
                query = query.orEmpty().trim(),
                googleSearchSuggestApi = googleSearchSuggestApi,
                googleSearchTrendsApi = googleSearchTrendsApi,
                cachedSuggestions = { cachedSuggestions },
                updateTrending = { cachedSuggestions = it },
                country = { country },
                enrichedSources = enrichedSources,
            )
        }
        .catch { emit(suggestionsErrorHandler(it)) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = LoadingState(null),
        )
}
