/*
 * Wraps a ranked trending search as a suggestion, passing SearchSuggestion its title,
 * approxTraffic, picture, link and the item; rank stays here.
 */
package com.ralvolia.news.core.ui.compose.search

import androidx.compose.runtime.Immutable
import com.ralvolia.core.google.model.TrendingSearchItem

@Immutable
data class TrendingSearchSuggestion(val trendingSearch: TrendingSearchItem, val rank: Int) :
    SearchSuggestion(
        trendingSearch.title,
        trendingSearch.approxTraffic,
        trendingSearch.picture,
        trendingSearch.link,
        trendingSearch
    )
