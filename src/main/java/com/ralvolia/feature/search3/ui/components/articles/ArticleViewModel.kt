/*
 * Exposes one StateFlow of list UI state whose source is chosen from screenName and query when the
 * flow starts. Explore topic keys map to fixed NewsApis feeds, "searchScreen" searches news by the
 * query, and "search" delegates to emitArticleUiState; any other screen yields an empty list. Each
 * NewsFeed is turned into a success state holding its news list. Any exception from the chosen
 * source becomes an error state, and toUiStateFlow runs the flow in viewModelScope, starting from
 * a loading state with an empty list.
 */
package com.ralvolia.feature.search3.ui.components.articles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.api.news.NewsApis
import com.ralvolia.api.news.model.NewsArticle
import com.ralvolia.api.news.model.NewsFeed
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import com.ralvolia.core.ui.state.toUiStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import search.remote.SearchService

/**
 * The source is chosen from these values, and none of them can change, so each instance serves one
 * screen and query.
 */
class ArticleViewModel(
    internal val newsApis: NewsApis,
    internal val searchService: SearchService,
    internal val screenName: String,
    internal val query: String?,
) : ViewModel() {

    /**
     * The declared type UiState<List<*>> lets every branch, whether it holds news articles or
     * items from emitArticleUiState, share one flow.
     */
    val uiState: StateFlow<UiState<List<*>>> = flow<UiState<List<*>>> {
        emitAll(
            when {
                // An unknown explore key or a null query falls to else and gives an empty success
                // list, not an error. For example, "explore.tech" emits one UiStateSuccess per
                // NewsFeed that techNews emits.
                screenName == "exploreScreen" -> when (query) {
                    "explore.crypto" -> newsApis.cryptoNews().map<NewsFeed, UiState<List<NewsArticle>>> {
                        UiStateSuccess(it.news)
                    }

                    "explore.tech" -> newsApis.techNews().map<NewsFeed, UiState<List<NewsArticle>>> {
                        UiStateSuccess(it.news)
                    }

                    "explore.finance" -> newsApis.financeNews().map<NewsFeed, UiState<List<NewsArticle>>> {
                        UiStateSuccess(it.news)
                    }

                    "explore.startups" -> newsApis.startupsNews().map<NewsFeed, UiState<List<NewsArticle>>> {
                        UiStateSuccess(it.news)
                    }

                    "explore.aiNews" -> newsApis.innovationNews().map<NewsFeed, UiState<List<NewsArticle>>> {
                        UiStateSuccess(it.news)
                    }

                    "explore.marketingNews" -> newsApis.investingNews().map<NewsFeed, UiState<List<NewsArticle>>> {
                        UiStateSuccess(it.news)
                    }

                    else -> flowOf(UiStateSuccess(listOf<NewsArticle>()))
                }

                // The query is passed as is, and it may be null; the news search runs on NewsApis.
                screenName == "searchScreen" -> newsApis.getNewsBy(query).map<NewsFeed, UiState<List<NewsArticle>>> {
                    UiStateSuccess(it.news)
                }

                // The search screen's sections: the topic's category articles, or the screen's sponsored posts.
                screenName == "search" -> flow { emitArticleUiState(this@ArticleViewModel) }

                else -> flowOf(UiStateSuccess(listOf<NewsArticle>()))
            }.catch {
                // catch covers only the chosen source flow. A failing API call therefore ends the
                // stream with a single ErrorUiState holding the exception, and nothing is retried.
                emit(ErrorUiState(it, null))
            }
        )
    }.toUiStateFlow(viewModelScope, LoadingState(emptyList<Any>()))
}
