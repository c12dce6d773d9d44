package com.ralvolia.news.core.ui.navigation

import androidx.navigation.NavController

/** Opens the news settings screen on the bound [NavController]. */
internal class NavigateToSettingsRef(private val receiver: Any?) : () -> Unit {

    /**
     * Receiver must be a NavController; null or another type throws.
     */
    override fun invoke() {
        (receiver as NavController).navigate("news_settings")
    }
}
