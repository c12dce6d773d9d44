package io.fentevan.repository

import app.content.FeedApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.content.FeedResponse

/**
 * Loads article feeds.
 */
class FeedRepositoryImpl(
    internal val api: FeedApi
) {

    /**
     * The first page of a feed; pages start at offset 0.
     */
    suspend fun getFeed(
        appToken: String,
        feedId: String,
        userRef: String? = null,
        offset: Int = 0,
        limit: Int = 20
    ): FeedResponse = withContext(Dispatchers.IO) {
        FeedPageFetch(this@FeedRepositoryImpl, appToken, feedId, userRef, offset, limit).fetch()
    }

    /**
     * The page at a next link of an earlier page.
     */
    suspend fun getNextPage(
        appToken: String,
        link: String
    ): FeedResponse = withContext(Dispatchers.IO) {
        FeedLinkFetch(this@FeedRepositoryImpl, appToken, link).fetch()
    }
}
