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
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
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
    private val locationService: LocationService,
    private val newsApis: NewsApis,
    private val realtimeNewsApis: RealtimeNewsApis,
    private val newsTopicsRepository: NewsTopicsRepository,
) : AndroidViewModel(application) {
    /** Selection combined with the user topics in [newsTopicsWithSelectionId]. */
    private val selectedTopicIds: MutableStateFlow<List<String>?> = MutableStateFlow(null)

    /** User topics read from preferences, combined with the current selection. */
    val newsTopicsWithSelectionId =
        (newsTopicsRepository as NewsTopicsRepositoryImpl).let { repository ->
            SharedPreferenceLiveData(
                d_2.K(repository.appContext).preferences,
                "search2.content.user_topics",
                repository.regionTopics.joinToString(","),
            ).map(NewsTopicsTransform(repository, 4))
                .map(ContentTopicsTransform(this, 1))
                .asFlow()
                .combine(selectedTopicIds) { topics, selectionId -> topics to selectionId }
        }

    /** News section UI state derived from [newsTopicsWithSelectionId]. */
    val contentState: StateFlow<NewsSectionUiState> =
        newsTopicsWithSelectionId
            .flatMapLatest { (topicIds, _) ->
                channelFlow {
                    // A null topic list yields Initial. Any non-null list, even an empty one, goes
                    // through Loading and then Content.
                    topicIds?.let {
                        send(NewsSectionUiState.Loading)
                        // flatMapLatest cancels this block when new topics or a new selection
                        // arrive. A change within these 50 ms replaces Loading before this Content
                        // is ever sent.
                        delay(50)
                        send(
                            NewsSectionUiState.Content(
                                topics = it.toTopicUiModels(),
                                fetcher =
                                    createNewsFetcher(
                                        newsApis = newsApis,
                                        realtimeNewsApis = realtimeNewsApis,
                                        locationService = locationService,
                                        topicIds = it,
                                    ),
                                locale = "en",
                            )
                        )
                    } ?: send(NewsSectionUiState.Initial)
                }
            }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), NewsSectionUiState.Initial)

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
