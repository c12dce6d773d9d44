/*
 * Wraps a SponsoredPost as an Article, using the affiliate as publisher and the scaled image as
 * imageUrl.
 */
package com.ralvolia.feature.search3.ui.components.articles

import androidx.compose.runtime.Composable
import com.ralvolia.core.search.data.model.SponsoredPost

internal class SponsoredPostItem(
    val sponsoredPost: SponsoredPost
) : Article {
    override val uid: String = sponsoredPost.uid
    override val headline: String = sponsoredPost.headline
    override val publisher: String = sponsoredPost.affiliate
    override val iconUrl: String = sponsoredPost.icon

    private val link = sponsoredPost.link

    override val imageUrl = sponsoredPost.imageScaled

    /**
     * Unlike NewsArticleItem, this item always returns a composable, which renders through
     * SponsoredPostContent.
     */
    override fun content(): (@Composable () -> Unit)? = {
        SponsoredPostContent(this)
    }
}
