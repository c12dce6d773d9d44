/*
 * Emits the quick-links body once per collection, as Success (null when the body is absent) or as
 * Failure when the cast or the request throws.
 */
package com.ralvolia.core.search.data.repository

import com.ralvolia.core.result.Failure
import com.ralvolia.core.result.Resource
import com.ralvolia.core.result.Success
import com.ralvolia.core.search.data.model.SponsoredLinksResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import search.remote.SponsoredSearchRepository

internal fun SearchRepositoryImpl.quickLinksFlow(): Flow<Resource<SponsoredLinksResponse?>> = flow {
    // emit runs in fold, outside runCatching, so an exception thrown by the collector propagates
    // instead of becoming a Failure.
    runCatching {
        val sponsoredApi = (searchService as SponsoredSearchRepository).sponsoredApi
        sponsoredApi.fetchQuickLinks().body()
    }
        .fold(onSuccess = { response -> emit(Success(response)) }, onFailure = { emit(Failure(it)) })
}
