/*
 * Describes an article carousel with an optional title and topic, ads placed before and after it,
 * and spacing between items.
 */
package com.ralvolia.feature.search3.data.model

import androidx.compose.ui.unit.Dp

data class ArticleCarousel(
    override val id: String,
    override val adBefore: NativeAd?,
    override val adAfter: NativeAd?,
    val title: String?,
    val topic: String?,
    val itemSpacing: Dp
) : SearchUiComponent {
    override val type: SearchComponentType = SearchComponentType.ARTICLE_CAROUSEL
}
