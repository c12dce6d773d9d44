/*
 * Immutable state bundle holding a load flag, a nullable weather pair, preferred sources, and five
 * network results for stories, sponsored articles and offers.
 */
package com.ralvolia.news.launcher.custom

import com.ralvolia.core.network.NetworkResult

data class CustomContentUiState(
    // Operations
    val loadComplete: Boolean,

    // Weather
    val currentWeather: Pair<*, *>?,

    // News
    val preferredSources: List<*>,
    val topStories: NetworkResult<*>,
    val localeStories: NetworkResult<*>,
    val trendingStories: NetworkResult<*>,

    // Sponsored & Recommended
    val spocoArticles: NetworkResult<*>,
    val cpaOffers: NetworkResult<*>,
)
