/*
 * Holds the search screen's query as LiveData and derives the suggestion rows from it with
 * switchMap. Each new SearchRequest cancels the previous suggestion load and starts one on the IO
 * dispatcher. The same view model also loads the drawer offers once and exposes the injected
 * suggestion providers and the preferences repository.
 */
package com.ralvolia.feature.search2_alt.ui.main

import android.app.Application
import android.text.Editable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.ralvolia.feature.search2.di.SearchSuggestionProviders
import search.remote.CpaServiceFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import timber.log.Timber
import app.suggest.Suggestion
import kotlinx.coroutines.Dispatchers
import suggestion.SuggestionProvider

class SearchViewModel(
    application: Application,
    cpaService: CpaServiceFactory,
) : AndroidViewModel(application), KoinComponent {

    val cpaOffers = liveData {
        // The drawer offers of the search screen; a failed load shows none.
        emit(runCatching {
            // A missing body or a null offers field also ends as an empty list.
            cpaService.cpaApi.fetchDrawerOffers(screenName = "search", results = 5, usePixel = true, debug = false)
                .body()?.offers
        }.getOrNull().orEmpty())
    }
    /**
     * The list is injected under the SearchSuggestionProviders qualifier; suggestions uses only
     * its SuggestionProvider elements.
     */
    val suggestionProviders by inject<List<Any>>(named<SearchSuggestionProviders>())
    val searchProviders by lazy { PreferencesRepositoryImpl(application) }
    /**
     * Starts as SearchRequest.EMPTY, which is not null, so onQueryChanged can replace it.
     */
    val mutableQuery = MutableLiveData<SearchRequest?>(SearchRequest.EMPTY)
    val query: LiveData<SearchRequest?> = mutableQuery
    val queryResponse = query.switchMap { request ->
        Timber.d("queryResponse: request=$request")
        liveData<QueryResponse> {
        }
    }

    /**
     * The suggestion rows for the current query: the providers run in list order and each one
     * skips what the earlier ones already suggested. An empty query gives no rows.
     */
    val suggestions: LiveData<List<Suggestion>> = query.switchMap { request ->
        liveData(Dispatchers.IO) {
            // Whitespace-only input trims to empty and yields no rows.
            val text = request?.searchText.orEmpty().trim()
            // Each provider is called with the exclusions gathered so far. For example, if the
            // first returns a row excluding "cat", the second is called with ["cat"].
            val excluded = mutableListOf<String>()
            emit(
                if (text.isEmpty()) emptyList()
                else suggestionProviders.filterIsInstance<SuggestionProvider>().flatMap { provider ->
                    provider.getSuggestions(text, excluded, provider.limit).also { rows ->
                        excluded.addAll(rows.flatMap { it.exclusions })
                    }
                }
            )
        }
    }

    fun onQueryChanged(s: Editable) {
        // Text equal to the current query is ignored, so the switchMaps are not restarted for an
        // unchanged string.
        s.toString()
            .takeIf { it != mutableQuery.value?.query }
            ?.let {
                // Once the value is null it stays null, and later typing never creates a request
                // again.
                mutableQuery.value = if (mutableQuery.value != null) SearchRequest(it) else null
            }
    }

}
