package com.ralvolia.feature.search2_alt.ui.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.d_2
import com.ralvolia.api.news.NewsApis
import com.ralvolia.api.news.RealtimeNewsApis
import com.ralvolia.core.location.service.LocationService
import com.ralvolia.core.network.lifecycle.SharedPreferenceLiveData
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import com.ralvolia.feature.search2_alt.data.model.NewsTopicId
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import search.remote.SearchService
import search.remote.SponsoredSearchRepository
import app.news.topics.NewsTopicsRepository
import app.news.topics.NewsTopicCatalog as NewsTopicsRepositoryImpl
import transforms.NewsTopicsTransform

/**
 * ViewModel dedicated to the content view flow.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class ContentViewModel(
    application: Application,
    private val searchService: SearchService,
    val locationService: LocationService,
    val newsApis: NewsApis,
    val realtimeNewsApis: RealtimeNewsApis,
    private val newsTopicsRepository: NewsTopicsRepository,
) : AndroidViewModel(application) {
    /** The topic whose articles are shown; set by the topics row, first topic by default. */
    val selectedTopicState: MutableStateFlow<NewsTopicId?> = MutableStateFlow(null)

    /** Read-only view of [selectedTopicState]. */
    val selectedTopic: StateFlow<NewsTopicId?> get() = selectedTopicState

    /** User topics read from preferences, combined with the current selection. */
    val newsTopicsWithSelectionId: Flow<Pair<List<NewsTopicId>, NewsTopicId?>> =
        (newsTopicsRepository as NewsTopicsRepositoryImpl).let { repository ->
            SharedPreferenceLiveData(
                d_2.K(repository.appContext).preferences,
                "search2.content.user_topics",
                repository.regionTopics.joinToString(","),
            ).map(NewsTopicsTransform(repository, 4))
                .map { ids -> ids.map(::NewsTopicId) }
                .asFlow()
                .onEach { topics ->
                    // Until a topic is picked, the first one is shown.
                    if (selectedTopicState.value == null) selectedTopicState.value = topics.firstOrNull()
                }
                .combine(selectedTopicState) { topics, selected -> topics to selected }
        }

    /**
     * The news section for the current topics and selection; null until the first load starts. A
     * new selection cancels the load of the previous one.
     */
    val contentState: StateFlow<NewsSectionUiState?> =
        newsTopicsWithSelectionId
            .flatMapLatest { pair -> flow { FlatMapLatestBlock(this@ContentViewModel).invoke(this, pair) } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Fetches sponsored posts page by page, passing the previous page's result id and the next
     * offset, until a request fails, a page comes back empty, or its end result reaches 100.
     */
    suspend fun getSponsoredPosts(): List<SponsoredPost> {
        // Articles from every page are kept in order, including pages fetched before a failed
        // request.
        val posts = mutableListOf<SponsoredPost>()
        var response: SponsoredPostsResponse? = null
        do {
            // A thrown exception and a null body both become a null response, which ends the loop
            // after this pass. The first request sends a null result id and offset 1. A page
            // ending at 20 makes the next request start at 21.
            response = runCatching {
                (searchService as SponsoredSearchRepository).sponsoredApi.fetchSponsoredPosts(
                    "search",
                    response?.resultId,
                    (response?.endResult ?: 0) + 1,
                ).body()
            }.getOrNull()
            // A failed page adds nothing, so the result may be empty.
            posts += response?.articles ?: emptyList()
        } while (response != null && response.articles.isNotEmpty() && response.endResult < 100)
        return posts
    }
}
