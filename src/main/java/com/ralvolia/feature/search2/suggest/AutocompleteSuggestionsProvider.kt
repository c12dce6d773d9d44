/*
 * Fetches autocomplete phrases for a query from the remote suggest API, caches them per exact
 * query string and returns them without empty or excluded entries. The cache is a concurrent map
 * shared by all calls, and the work runs on the IO dispatcher because execute() blocks until the
 * response arrives.
 */
package com.ralvolia.feature.search2.suggest

import com.ralvolia.feature.search2.ui.main.suggest.AutocompleteSuggestItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import search.remote.SearchService
import search.remote.SponsoredSearchRepository
import suggestion.SuggestionProvider

class AutocompleteSuggestionsProvider(
    private val searchService: SearchService,
    override val limit: Int = Int.MAX_VALUE
) : SuggestionProvider {

    private val autoCompleteSuggestions = ConcurrentHashMap<String, List<String>>()

    fun JSONArray.toStringArray(): Array<String> {
        // Each element as its string, without the JSON quotes that join() would keep.
        val nativeTypeArray = Array(length()) { getString(it).trim() }
        return nativeTypeArray
    }

    override suspend fun getSuggestions(query: String?, exclude: List<String>, limit: Int): List<AutocompleteSuggestItem> = withContext(Dispatchers.IO) {
        if (query == null || query.isEmpty()) return@withContext listOf()
        val cachedSuggestions = autoCompleteSuggestions[query]
        // An empty cached list counts as a miss, so a query whose earlier response held no phrases
        // is fetched again.
        val autoCompletes = if (cachedSuggestions.isNullOrEmpty()) {
            val response = (searchService as SponsoredSearchRepository).searchSuggestApi.suggest(query).execute()
            val autoCompleteSuggestions = response.body()?.string()?.let {
                // The body is parsed as a JSON array whose second element holds the list of
                // phrases.
                JSONArray(it).getJSONArray(1).toStringArray().toList()
            } ?: throw IllegalStateException(response.raw().message)
            this@AutocompleteSuggestionsProvider.autoCompleteSuggestions[query] = autoCompleteSuggestions
            autoCompleteSuggestions
        } else cachedSuggestions
        // Exclusion compares the lowercase form of each phrase, so exclude entries match only if
        // they are lowercase too.
        return@withContext autoCompletes.filter { it.isNotEmpty() && !exclude.contains(it.lowercase()) }.take(limit).map(::AutocompleteSuggestItem)
    }
}
