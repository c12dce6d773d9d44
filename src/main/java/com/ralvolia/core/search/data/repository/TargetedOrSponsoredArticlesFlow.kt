package com.ralvolia.core.search.data.repository

import com.ralvolia.core.result.Resource
import com.ralvolia.core.result.Success
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Passes on a targeted result that has articles, otherwise falls back to the sponsored articles. */
internal fun SearchRepositoryImpl.targetedOrSponsoredArticlesFor(
    resource: Resource<SponsoredPostsResponse?>,
    screenName: String,
    resultId: String,
    startFrom: Int
): Flow<Resource<SponsoredPostsResponse?>> {
    // A Failure, a null body or an empty articles list all fall back, reusing the same screen,
    // result and page.
    if (resource is Success && !resource.value?.articles.isNullOrEmpty()) {
        return flow { emit(resource) }
    }
    return sponsoredArticlesFlow(startFrom, screenName, resultId)
}
