package com.ralvolia.feature.search3.ui.components.articles

import androidx.compose.runtime.Composable

/**
 * An article shown in the article sections of the search screen.
 */
interface Article {
    val uid: String
    val headline: String
    val publisher: String?
    val iconUrl: String?
    val imageUrl: String?

    /** Custom content for the article card, or null for the default card. */
    fun content(): (@Composable () -> Unit)?
}
