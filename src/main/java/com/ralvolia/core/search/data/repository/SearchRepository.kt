/*
 * Its one call yields Result; spocoContentFlow passes null for start.
 */
package com.ralvolia.core.search.data.repository

import kotlinx.coroutines.flow.Flow

/**
 * Sponsored search content.
 */
interface SearchRepository {
    fun getSponsoredArticles(count: Int, screenName: String, start: String?): Flow<Result<List<SponsoredArticle>>>
}
