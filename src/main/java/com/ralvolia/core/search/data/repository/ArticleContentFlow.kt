/*
 * Loads one sponsored post's content on each collection of the flow and emits it once, as Success,
 * or as Failure when anything inside runCatching throws.
 */
package com.ralvolia.core.search.data.repository

import com.ralvolia.core.result.Failure
import com.ralvolia.core.result.Resource
import com.ralvolia.core.result.Success
import com.ralvolia.core.search.data.model.SponsoredPostContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import search.remote.SponsoredSearchRepository

internal fun SearchRepositoryImpl.articleContentFlow(
    link: String,
    id: String,
    affiliate: String
): Flow<Resource<SponsoredPostContent?>> = flow {
    runCatching {
        val sponsoredContentApi = (searchService as SponsoredSearchRepository).sponsoredContentApi
        // An empty link switches to the lookup by id and affiliate; a blank but non-empty link
        // still goes by URL.
        val response = if (link.isNotEmpty()) sponsoredContentApi.fetchContentByUrl(link) else sponsoredContentApi.fetchContentById(id, affiliate)
        response.body()?.content
    }.fold(
        onSuccess = { emit(Success(it)) },
        onFailure = { emit(Failure(it)) }
    )
}
