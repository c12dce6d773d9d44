/*
 * Supplies sponsored quick links whose brand starts with the query. The full list is fetched from
 * the sponsored API on the first call and kept in a copy-on-write list for later calls. A null or
 * empty query returns every link that isn't excluded.
 */
package com.ralvolia.feature.search2.suggest

import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.feature.search2.ui.main.suggest.SponsoredLinkSuggestItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import search.remote.SearchService
import search.remote.SponsoredSearchRepository
import suggestion.SuggestionProvider
import java.util.concurrent.CopyOnWriteArrayList

class SponsoredLinkSuggestionProvider(
    private val searchService: SearchService,
    override val limit: Int = Int.MAX_VALUE
) : SuggestionProvider {

    private val sponsoredLinks = CopyOnWriteArrayList<SponsoredLink>()

    override suspend fun getSuggestions(query: String?, exclude: List<String>, limit: Int): List<SponsoredLinkSuggestItem> = withContext(Dispatchers.IO) {
        // Only an empty list triggers a fetch, so an empty server response leads to another fetch
        // on the next call.
        if (sponsoredLinks.isEmpty()) {
            val response = (searchService as SponsoredSearchRepository).sponsoredApi.fetchQuickLinks()
            // A missing body throws with the raw HTTP message and leaves the cached list
            // unchanged.
            val links = response.body()?.data ?: throw IllegalStateException(response.raw().message)
            sponsoredLinks.clear()
            sponsoredLinks.addAll(links)
        }
        // The prefix test ignores case, so "no" matches "Nova", while exclusion checks the
        // lowercase brand.
        return@withContext sponsoredLinks.filter {
            (query.isNullOrEmpty() || it.brand.startsWith(query, ignoreCase = true)) && !exclude.contains(it.brand.lowercase())
        }.map(::SponsoredLinkSuggestItem).take(limit)
    }
}
