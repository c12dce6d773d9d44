/*
 * Fetches one window of a feed's items by offset and limit, with the app token sent as a Bearer
 * value.
 */
package io.fentevan.repository

import app.content.FeedResponse

class FeedPageFetch(
    private val repository: FeedRepositoryImpl,
    private val appToken: String,
    private val feedId: String,
    private val userRef: String?,
    private val offset: Int,
    private val limit: Int,
) {
    /**
     * userRef may be null and is forwarded unchanged.
     */
    suspend fun fetch(): FeedResponse =
        repository.api.fetchFeedItems("Bearer $appToken", feedId, userRef, offset, limit)
}
