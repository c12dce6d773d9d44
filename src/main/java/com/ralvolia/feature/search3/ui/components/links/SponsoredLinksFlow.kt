package com.ralvolia.feature.search3.ui.components.links

import com.ralvolia.core.search.data.model.SponsoredLink
import kotlinx.coroutines.flow.FlowCollector
import search.remote.SearchService
import search.remote.SponsoredSearchRepository

/**
 * Emits the quick links of the sponsored API. A failed request, or a response without a body,
 * throws.
 */
internal suspend fun FlowCollector<List<SponsoredLink>>.sponsoredLinkUiState(searchService: SearchService) {
    val response = (searchService as SponsoredSearchRepository).sponsoredApi.fetchQuickLinks()
    emit(response.body()?.data ?: error("no data"))
}
