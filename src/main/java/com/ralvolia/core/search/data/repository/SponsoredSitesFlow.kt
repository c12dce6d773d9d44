/*
 * Emits the site suggestions for keyword once per collection, wrapping the body in Success, or any
 * thrown Throwable, including a failed cast, in Failure.
 */
package com.ralvolia.core.search.data.repository

import com.ralvolia.core.result.Failure
import com.ralvolia.core.result.Resource
import com.ralvolia.core.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import search.remote.SponsoredSearchRepository

internal fun SearchRepositoryImpl.sponsoredSitesFlow(keyword: String): Flow<Resource<Any?>> = flow {
    // A failure while emitting the result is left to the collector
    val result: Resource<Any?> = try {
        val sponsoredApi = (searchService as SponsoredSearchRepository).sponsoredApi
        // The body stays untyped as Any?, so callers get no typed value.
        Success(sponsoredApi.fetchSiteSuggestions(keyword).body())
    } catch (e: Throwable) {
        Failure(e)
    }
    emit(result)
}
