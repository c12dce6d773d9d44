/*
 * Emits the trends for geo once per collection, as Success with the untyped body or as Failure
 * with anything the cast or the call threw.
 */
package com.ralvolia.core.search.data.repository

import com.ralvolia.core.result.Failure
import com.ralvolia.core.result.Resource
import com.ralvolia.core.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import search.remote.SponsoredSearchRepository

internal fun SearchRepositoryImpl.trendingSearchFlow(geo: String): Flow<Resource<Any?>> = flow {
    // A failure while fetching the result is reported as a Failure
    val result: Resource<Any?> = try {
        val trendsApi = (searchService as SponsoredSearchRepository).searchTrendsApi
        // The emit stays outside the try, so an exception from the collector is not turned into a
        // Failure.
        Success(trendsApi.trends(geo).execute().body())
    } catch (e: Throwable) {
        Failure(e)
    }
    emit(result)
}
