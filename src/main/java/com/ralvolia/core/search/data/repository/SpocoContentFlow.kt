package com.ralvolia.core.search.data.repository

import kotlinx.coroutines.flow.Flow

/** Sponsored articles loaded at once for the custom content screen. */
private const val SPOCO_CONTENT_COUNT = 10

/**
 * The sponsored articles of the custom content screen, as one result.
 */
fun SearchRepository.spocoContentFlow(): Flow<Result<List<SponsoredArticle>>> =
    getSponsoredArticles(SPOCO_CONTENT_COUNT, "custom_content", null)
