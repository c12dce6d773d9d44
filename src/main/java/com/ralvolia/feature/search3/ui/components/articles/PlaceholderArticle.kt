package com.ralvolia.feature.search3.ui.components.articles

import androidx.compose.runtime.Composable

/**
 * The article shown in place of real ones while a section loads: no text, no images and no
 * content of its own.
 */
class PlaceholderArticle : Article {
    override val uid: String = "placeholder"
    override val headline: String = ""
    override val publisher: String? = null
    override val iconUrl: String? = null
    override val imageUrl: String? = null

    override fun content(): (@Composable () -> Unit)? = null
}
