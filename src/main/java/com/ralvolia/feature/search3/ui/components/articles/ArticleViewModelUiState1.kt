/*
 * Loads articles for an ArticleViewModel and emits exactly one UiState into the collector. A
 * non-empty query fetches category articles from newsApis. Otherwise sponsored posts for the
 * screen name come from searchService. Each raw item is wrapped as an Article. Success emits
 * UiStateSuccess with the list, and a failure is logged and emitted as ErrorUiState with no retry.
 */
package com.ralvolia.feature.search3.ui.components.articles

import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import search.remote.SponsoredSearchRepository
import timber.log.Timber

internal suspend fun FlowCollector<UiState<List<Article>>>.emitArticleUiState(viewModel: ArticleViewModel) {
        // Any exception here other than cancellation, including a missing body or articles list,
        // ends as one error state instead of escaping.
        val result = runCatching {
            // query is read once, so the empty check and the request use the same value.
            val query = viewModel.query
            if (!query.isNullOrEmpty()) {
                // Query set — category articles from NewsApis
                val response = viewModel.newsApis.getCategoryArticles(query, 20, 1)
                val data = response.body() ?: error("no data")
                // Each item keeps the query that fetched it.
                data.map { NewsArticleItem(it, query) }
            } else {
                // No query — sponsored posts
                val repository = viewModel.searchService as SponsoredSearchRepository
                val response = repository.sponsoredApi.fetchSponsoredPosts(viewModel.screenName, null, 1)
                val data = response.body() ?: error("no data")
                (data.articles ?: error("no data")).map { SponsoredPostItem(it) }
            }
        }

        // A CancellationException is rethrown rather than emitted, so the collecting coroutine
        // still stops on cancel.
        result.fold(
            onSuccess = { items ->
                emit(UiStateSuccess(items))
            },
            onFailure = { error ->
                if (error is CancellationException) throw error
                Timber.e(error, "SponsoredPostViewModel: error fetching posts, ${error.message}")
                emit(
                    ErrorUiState(
                        error = error,
                        retry = null,
                    ),
                )
            },
        )
    }
