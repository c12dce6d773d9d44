/*
 * Fetches a feed page from a link that is already built, passing the app token prefixed with
 * "Bearer ".
 */
package io.fentevan.repository

import app.content.FeedResponse

class FeedLinkFetch(
    private val repository: FeedRepositoryImpl,
    private val appToken: String,
    private val link: String,
) {
    suspend fun fetch(): FeedResponse =
        repository.api.fetchFeedPage("Bearer $appToken", link)
}
