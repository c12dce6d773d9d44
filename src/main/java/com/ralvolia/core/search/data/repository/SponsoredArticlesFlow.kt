/*
 * Fetches one page of search posts and emits it once, keeping page 1 in a file cache: a received
 * first page is stored, and a missing one is read back from the cache.
 */
package com.ralvolia.core.search.data.repository

import com.ralvolia.core.result.Failure
import com.ralvolia.core.result.Resource
import com.ralvolia.core.result.Success
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import app.cache4.FileCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import search.remote.SponsoredSearchRepository

internal fun SearchRepositoryImpl.sponsoredArticlesFlow(
    startFrom: Int,
    screenName: String,
    resultId: String
): Flow<Resource<SponsoredPostsResponse?>> = flow {
    val result = runCatching {
        val sponsoredApi = (searchService as SponsoredSearchRepository).sponsoredApi

        val responseContent = sponsoredApi.fetchSearchPosts(screenName, resultId, startFrom).body()
        if (responseContent != null) {
            // Only page 1 is written to the cache, so later pages never overwrite the stored first
            // page.
            if (startFrom == 1) {
                FileCache.put(context, responseContent)
            }

        } else if (startFrom == 1) {
            val cachedDoc = FileCache.get(
                context = context,
                clazz = SponsoredPostsResponse::class.java,
                maxAge = cacheDurationMillis
            )
            // A missing cache entry emits Success(null); any exception, including one from the
            // cast, emits Failure.
            return@runCatching cachedDoc?.value as SponsoredPostsResponse?
        } else {
            // A later page with no body gives Success(null) without touching the cache.
            return@runCatching null
        }
        responseContent
    }

    result.fold(
        onSuccess = { emit(Success(it)) },
        onFailure = { emit(Failure(it)) }
    )
}
