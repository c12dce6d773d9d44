/*
 * Fetches quick links from the sponsored API and emits them into the collector as one success
 * state, or as one error state on failure.
 */
package com.ralvolia.feature.search3.ui.components.links

import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import com.ralvolia.core.search.data.model.SponsoredLink
import kotlinx.coroutines.flow.FlowCollector
import search.remote.SponsoredSearchRepository

/**
 * A failed cast of searchService to SponsoredSearchRepository, a failed fetch, a null body or
 * missing data all throw inside runCatching. Each of these ends as ErrorUiState instead of
 * escaping the collector.
 */
internal suspend fun FlowCollector<UiState<List<SponsoredLink>>>.collectSponsoredLinks(viewModel: SponsoredLinkViewModel) {
    runCatching {
        (viewModel.searchService as SponsoredSearchRepository)
            .sponsoredApi.fetchQuickLinks().let {
                it.body()?.data ?: error("no data")
            }
    }.fold({
        emit(
            UiStateSuccess(
                data = it
            )
        )
    }, {
        emit(
            ErrorUiState(it, null)
        )
    })
}
