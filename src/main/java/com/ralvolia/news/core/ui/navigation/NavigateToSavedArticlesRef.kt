package com.ralvolia.news.core.ui.navigation

import androidx.navigation.NavController

/** Opens the saved articles screen on the bound [NavController]. */
internal class NavigateToSavedArticlesRef(private val receiver: Any?) : () -> Unit {

    /**
     * Receiver must be a NavController; null or another type throws.
     */
    override fun invoke() {
        (receiver as NavController).navigate("news_saved_articles")
    }
}
