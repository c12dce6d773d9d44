package search.remote

import com.ralvolia.core.network.NetworkResult
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.core.search.data.model.SponsoredPostContent
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import com.ralvolia.feature.search2.ui.post.RelatedPostsRequest

/**
 * Access to the sponsored search content: posts, their full content and related posts.
 */
interface SearchService {
    /** Loads the full content of [post]. */
    suspend fun uiModelLoad(post: SponsoredPost): NetworkResult<SponsoredPostContent>

    /** Loads the posts related to the one described by [request]. */
    suspend fun relatedPostsLoad(request: RelatedPostsRequest): NetworkResult<SponsoredPostsResponse>
}
