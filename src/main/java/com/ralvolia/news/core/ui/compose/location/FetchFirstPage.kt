/*
 * Requests page 1 of articles for a location, passing its display name, coordinates and locality,
 * with a fixed page size of 40.
 */
package com.ralvolia.news.core.ui.compose.location

import velreno.VelreNo
import io.fentevan.domain.usecase.FilteredArticlesUseCase

internal suspend fun fetchFirstPage(
    articleFilter: FilteredArticlesUseCase,
    location: VelreNo
) = articleFilter.getArticlesForLocation(
    countryName = location.displayName,
    latitude = location.latitude,
    longitude = location.longitude,
    locality = location.locality,
    page = 1,
    pageSize = 40,
)
