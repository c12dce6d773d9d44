package com.ralvolia.core.search.data.repository

import com.ralvolia.core.result.Resource
import com.ralvolia.core.result.Success
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.ExperimentalCoroutinesApi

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

/** The first page of the articles targeted at [screenName], or of the sponsored ones when it has none. */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun SearchRepositoryImpl.getTargetedOrSponsoredArticles(screenName: String): Flow<Resource<SponsoredPostsResponse?>> =
    targetedArticlesFlow(screenName, "", 1).flatMapConcat { targetedOrSponsoredArticlesFor(it, screenName, "", 1) }
