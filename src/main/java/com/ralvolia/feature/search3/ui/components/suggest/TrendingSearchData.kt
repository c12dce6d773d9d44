package com.ralvolia.feature.search3.ui.components.suggest

import com.ralvolia.feature.search2.ui.main.suggest.TrendingSearchSuggestItem
import googlesearch.GoogleSearchTrendsApi
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The trending searches of the device's country. A failed request, or a response without a body,
 * throws.
 */
internal suspend fun GoogleSearchTrendsApi.getTrendingData(): List<TrendingSearchSuggestItem> =
    withContext(Dispatchers.IO) {
        val response = trends(Locale.getDefault().country).execute().body()
        response?.channel?.items?.map { TrendingSearchSuggestItem(it) } ?: error("no data")
    }

/** The trending searches request for [country], as the view model's cached flow makes it. */
internal fun GoogleSearchTrendsApi.trendingSearches(country: String) = trends(country)
