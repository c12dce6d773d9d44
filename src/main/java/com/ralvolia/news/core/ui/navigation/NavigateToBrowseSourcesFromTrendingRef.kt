package com.ralvolia.news.core.ui.navigation

import androidx.navigation.NavController

/** Opens the browse sources screen on the bound [NavController]. */
internal class NavigateToBrowseSourcesFromTrendingRef(private val receiver: Any?) : () -> Unit {

    /**
     * Receiver must be a NavController; null or another type throws.
     */
    override fun invoke() {
        (receiver as NavController).navigate("news_browse_sources")
    }
}
