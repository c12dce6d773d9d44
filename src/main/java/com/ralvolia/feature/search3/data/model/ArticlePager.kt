/*
 * Carries the same fields as ArticleCarousel but is typed ARTICLE_PAGER: optional title and topic,
 * ads before and after, and item spacing.
 */
package com.ralvolia.feature.search3.data.model

import androidx.compose.ui.unit.Dp

data class ArticlePager(
    override val id: String,
    override val adBefore: NativeAd?,
    override val adAfter: NativeAd?,
    val title: String?,
    val topic: String?,
    val itemSpacing: Dp
) : SearchUiComponent {
    override val type: SearchComponentType = SearchComponentType.ARTICLE_PAGER
}
