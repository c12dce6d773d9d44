package app.content

import http.FullUrl
import http.HttpGet
import http.PathParam
import http.QueryParam
import http.RequestHeader

/**
 * Feed read API. Two endpoints:
 *  1. [fetchFeedItems] — items of a feed, path param + pagination in query.
 *  2. [fetchFeedPage]  — a page at a full URL.
 */
interface FeedApi {

    /**
     * offset and limit are sent under the literal query keys pagination[offset] and
     * pagination[limit]. authToken is sent unchanged as the Authorization header.
     */
    @HttpGet("engagement/feeds/{feedId}/items")
    suspend fun fetchFeedItems(
        @RequestHeader("Authorization") authToken: String,
        @PathParam("feedId") feedId: String,
        @QueryParam("user_ref") userRef: String?,
        @QueryParam("pagination[offset]") offset: Int,
        @QueryParam("pagination[limit]") limit: Int,
    ): FeedResponse

    /**
     * The call has no relative path. link supplies the whole request URL.
     */
    @HttpGet
    suspend fun fetchFeedPage(
        @RequestHeader("Authorization") authToken: String,
        @FullUrl link: String,
    ): FeedResponse
}
