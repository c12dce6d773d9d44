package com.ralvolia.news.core.ui.navigation

import androidx.navigation.NavController

/** Opens the search results for a query on the bound [NavController]. */
internal class NavigateToSearchResultsRef(private val receiver: Any?) : (String) -> Unit {

    /**
     * Receiver must be a NavController; null or another type throws.
     */
    override fun invoke(query: String) {
        (receiver as NavController).navigateToSearchResults(query)
    }
}
