package com.ralvolia.feature.search2.ui.posts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.ralvolia.core.search.data.model.SponsoredPost
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import search.remote.SearchService
import search.remote.SponsoredSearchRepository
import timber.log.Timber

/**
 * One page request of the sponsored posts list: the screen asking, the result id of the previous
 * page (null for the first page) and the 1-based position the page starts from.
 */
data class PostsRequest(
    val screenName: String,
    val resultId: String?,
    val startFrom: Int,
)

/**
 * Sponsored posts of [SponsoredPostsActivity], loaded page by page as requests are pushed to
 * [query]; [data] holds every post loaded so far.
 */
class PostsViewModel(private val searchService: SearchService) : ViewModel() {

    val query = MutableLiveData<PostsRequest>()

    private val loaded = mutableListOf<SponsoredPost>()

    private val _hasMoreData = MutableStateFlow(false)

    /** True while the server reports results past the last loaded page. */
    val hasMoreData: StateFlow<Boolean> = _hasMoreData

    val data: LiveData<List<SponsoredPost>> = query.switchMap { request ->
        liveData {
            val response = try {
                (searchService as SponsoredSearchRepository).sponsoredApi
                    .fetchSponsoredPosts(request.screenName, request.resultId, request.startFrom)
                    .body()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "failed to load sponsored posts")
                null
            }
            // A first-page request starts the list over; later pages are appended.
            if (request.startFrom <= 1) loaded.clear()
            response?.let { loaded += it.articles }
            _hasMoreData.value = response != null && response.articles.isNotEmpty() &&
                response.endResult < response.totalResults
            emit(loaded.toList())
        }
    }
}
