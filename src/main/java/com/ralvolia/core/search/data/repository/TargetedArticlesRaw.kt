/*
 * Runs the same request as targetedArticlesFlow but, as a suspend call, returns the Resource
 * directly instead of emitting it.
 */
package com.ralvolia.core.search.data.repository

import com.ralvolia.core.result.Failure
import com.ralvolia.core.result.Resource
import com.ralvolia.core.result.Success
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import search.remote.SponsoredSearchRepository

internal suspend fun SearchRepositoryImpl.targetedArticlesRawBody(
    screenName: String,
    resultId: String,
    startFrom: Int
): Resource<SponsoredPostsResponse?> {
    // Nothing is emitted here, so every outcome, a failed cast included, is contained in the
    // returned Resource.
    return runCatching {
        val sponsoredApi = (searchService as SponsoredSearchRepository).sponsoredApi
        sponsoredApi.fetchSponsoredPosts(screenName, resultId, startFrom).body()
    }.fold(
        onSuccess = { Success(it) },
        onFailure = { Failure(it) }
    )
}
