/*
 * Emits one page of the posts targeted at screenName once per collection, as Success with the body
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

internal fun SearchRepositoryImpl.targetedArticlesFlow(
    screenName: String,
    resultId: String,
    startFrom: Int
): Flow<Resource<SponsoredPostsResponse?>> = flow {
    runCatching {
        val sponsoredApi = (searchService as SponsoredSearchRepository).sponsoredApi
        // Unlike sponsoredArticlesFlow, no cache is read or written, so a null body reaches the
        // collector as Success(null).
        sponsoredApi.fetchSponsoredPosts(screenName, resultId, startFrom).body()
    }
        .fold(onSuccess = { response -> emit(Success(response)) }, onFailure = { emit(Failure(it)) })
}
