/*
 * Emits one page of posts for a topic and category once per collection, as Success with the body
 * or as Failure when the cast or the request throws.
 */
package com.ralvolia.core.search.data.repository

import com.ralvolia.core.result.Failure
import com.ralvolia.core.result.Resource
import com.ralvolia.core.result.Success
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import search.remote.SponsoredSearchRepository

internal fun SearchRepositoryImpl.topicArticlesFlow(
    topic: String,
    screenName: String,
    resultId: String,
    startFrom: Int,
    category: String
): Flow<Resource<SponsoredPostsResponse?>> = flow {
    runCatching {
        val sponsoredApi = (searchService as SponsoredSearchRepository).sponsoredApi
        // All five arguments pass through unchanged; no paging or cache logic is applied here.
        sponsoredApi.fetchTopicPosts(topic, screenName, resultId, startFrom, category).body()
    }
        .fold(onSuccess = { response -> emit(Success(response)) }, onFailure = { emit(Failure(it)) })
}
