/*
 * Supplies trending search suggestions, fetching them once from the trends API and caching them so
 * later calls only filter the cached items. Each call runs on the IO dispatcher, keeps items whose
 * title starts with the query (ignoring case) and is not excluded, then caps the result at the
 * passed limit.
 */
package com.ralvolia.feature.search2.suggest

import com.ralvolia.core.google.model.TrendingSearchItem
import com.ralvolia.feature.search2.ui.main.suggest.TrendingSearchSuggestItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import search.remote.SearchService
import search.remote.SponsoredSearchRepository
import suggestion.SuggestionProvider
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class TrendingSearchSuggestionsProvider(private val searchService: SearchService, override val limit: Int = Int.MAX_VALUE) : SuggestionProvider {
    private val trendingSuggestions = CopyOnWriteArrayList<TrendingSearchItem>()

    override suspend fun getSuggestions(
            query: String?,
            exclude: List<String>,
            limit: Int
    ): List<TrendingSearchSuggestItem> = withContext(Dispatchers.IO) {
        // An empty cache triggers a blocking fetch; if the API returns no items the cache stays
        // empty and the next call fetches again.
        val trendings = trendingSuggestions.takeIf { it.isNotEmpty() } ?: run {
            val language = Locale.getDefault().country
            val response = (searchService as SponsoredSearchRepository).searchTrendsApi.trends(language).execute()
            // A missing body or channel throws, carrying the raw HTTP response message.
            val items = response.body()?.channel?.items ?: throw IllegalStateException(response.raw().message)

            trendingSuggestions.clear()
            trendingSuggestions.addAll(items)

            return@run items
        }

        trendings.mapNotNull {
            // A null or empty query keeps every item; for example the query "we" keeps "Weather".
            // Exclusion compares the lowercased title, so exclude entries must be lowercase to
            // match.
            if((query == null || query.isEmpty() || it.title.startsWith(query, ignoreCase = true)) && it.title.lowercase() !in exclude)
                TrendingSearchSuggestItem(it)
            else
                null
        }.take(limit)
    }
}
