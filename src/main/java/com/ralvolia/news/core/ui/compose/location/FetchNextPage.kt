/*
 * Requests the given page of articles for a location, using the same fields and page size of 40 as
 * the first-page request.
 */
package com.ralvolia.news.core.ui.compose.location

import velreno.VelreNo
import io.fentevan.domain.usecase.FilteredArticlesUseCase

internal suspend fun fetchNextPage(
    articleFilter: FilteredArticlesUseCase,
    location: VelreNo,
    page: Int
) = articleFilter.getArticlesForLocation(
    countryName = location.displayName,
    latitude = location.latitude,
    longitude = location.longitude,
    locality = location.locality,
    page = page,
    pageSize = 40,
)
