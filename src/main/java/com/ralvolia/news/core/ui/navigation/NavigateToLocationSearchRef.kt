package com.ralvolia.news.core.ui.navigation

import androidx.navigation.NavController

/** Opens the location search screen on the bound [NavController]. */
internal class NavigateToLocationSearchRef(private val receiver: Any?) : () -> Unit {

    /**
     * Receiver must be a NavController; null or another type throws.
     */
    override fun invoke() {
        (receiver as NavController).navigate("news_location_search")
    }
}
