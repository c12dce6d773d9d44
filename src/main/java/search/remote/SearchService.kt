package search.remote

import com.ralvolia.core.search.data.repository.SponsoredArticle
import com.ralvolia.core.search.data.repository.UserClass
import com.ralvolia.feature.search.data.model.Article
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

    /** The sponsored articles for [userClass], or null when the response has no body. */
    suspend fun fetchSponsoredArticles(
        groupId: String?,
        userClass: UserClass,
        start: Int,
        count: Int,
        experimentId: String?
    ): List<SponsoredArticle>?

    /** The articles targeted at [queryParameter], or null when the response has no body. */
    suspend fun fetchTargetedArticles(
        groupId: String?,
        userClass: UserClass,
        queryParameter: String?,
        experimentId: String?,
        start: Int,
        count: Int
    ): List<Article>?
}
