/*
 * Turns a text query into a stream of suggestion states and writes to or removes entries from the
 * platform's recent-search store. Each change to query restarts a coroutine-backed LiveData that
 * emits a loading state, then either the merged provider results or an error. Providers run in
 * list order, and each one receives the exclusions gathered from the results of earlier providers.
 * Saving and deleting run on the IO dispatcher and only log failures, and a delete re-posts the
 * query so observers get fresh results.
 */
package com.ralvolia.feature.search2.ui.main

import android.app.Application
import android.content.SearchRecentSuggestionsProvider
import android.net.Uri
import android.provider.SearchRecentSuggestions
import android.text.Editable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.network.ErrorState
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.feature.search2.di.SearchSuggestionProviders
import com.ralvolia.feature.search2.suggest.TrendingSearchSuggestionsProvider
import app.input.KoinContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.qualifier
import app.suggest.Suggestion
import suggestion.SuggestionProvider
import timber.log.Timber
import kotlin.LazyThreadSafetyMode

class SearchSuggestViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    /**
     * The order of this list sets both the order of the merged results and which exclusions each
     * provider sees.
     */
    private val providers: List<SuggestionProvider> by inject(
        qualifier = qualifier<SearchSuggestionProviders>(),
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )
    val query = MutableLiveData("")

    /**
     * switchMap drops the block for the previous query when a new value arrives, so only results
     * for the latest query reach observers.
     */
    val suggestions = query.switchMap {
        liveData(Dispatchers.IO) {
            emit(Loading(null))
            runCatching {
                computeSuggestions(it)
            }.onSuccess {
                emit(
                    NetworkSuccess(it)
                )
            }.onFailure {
                emit(ErrorState(it, null))
            }
        }
    }

    /** Runs the current query again, e.g. after a failed lookup. */
    fun retry() {
        // Setting the same value still notifies observers, so switchMap builds a new liveData
        // block and recomputes.
        query.value = query.value
    }

    fun updateQuery(it: Editable, force: Boolean) {
        val query = it.toString().trim()
        // Input is trimmed before the comparison, so typing "cat " after "cat" triggers no lookup
        // unless force is true.
        if (force || query != this.query.value) {
            this.query.value = query
        }
    }

    private suspend fun computeSuggestions(query: String): List<Suggestion> {
        // An empty query asks only the first TrendingSearchSuggestionsProvider, with no limit, and
        // yields an empty list if there is none.
        if (query.isEmpty()) {
            return providers.filterIsInstance<TrendingSearchSuggestionsProvider>().firstOrNull()
                ?.getSuggestions(null, emptyList(), Int.MAX_VALUE) ?: emptyList()
        }
        val items = mutableListOf<List<Suggestion>>()
        val excluded = mutableListOf<String>()
        // After each provider returns, the exclusions of its suggestions are added to the shared
        // list passed to the providers that follow.
        providers.forEach { provider ->
            provider.getSuggestions(query, excluded, provider.limit).also { suggestions ->
                excluded.addAll(suggestions.flatMap { it.exclusions })
            }.also {
                items.add(it)
            }
        }
        return items.flatten()
    }

    fun saveSuggestion(suggestion: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val authority = io.ktor.util.pipeline.i_2.s(getApplication<Application>())
                SearchRecentSuggestions(
                    getApplication<Application>(),
                    authority,
                    SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES
                ).saveRecentQuery(suggestion, null)
            }.onFailure {
                Timber.e(it, "saveSuggestion: ${it.message}")
            }
        }
    }

    fun deleteSuggestion(suggestion: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val selectionArgs = arrayOf(suggestion)
                val uri: Uri = io.ktor.util.pipeline.i_2.u(getApplication<Application>())

                // Removes the rows whose display1 column equals the suggestion, passing the text
                // as a bound argument.
                getApplication<Application>().contentResolver.delete(
                    uri,
                    "display1 = ?",
                    selectionArgs
                )

                // to reset the live data
                query.postValue(query.value)
            }.onFailure {
                Timber.e(it, "deleteSuggestion: ${it.message}")
            }
        }
    }

    /**
     * inject resolves providers from this Koin instance.
     */
    override fun getKoin(): Koin = KoinContainer.koin()
}
