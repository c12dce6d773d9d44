/*
 * Search component for a grid of sponsored links, sized by column and item count, with optional
 * native ads before and after.
 */
package com.ralvolia.feature.search3.data.model

import androidx.compose.ui.unit.Dp

data class SponsoredLinkGrid(
    override val id: String,
    override val adBefore: NativeAd?,
    override val adAfter: NativeAd?,
    val title: String?,
    val itemSpacing: Dp,
    val columns: Int,
    val count: Int
) : SearchUiComponent {
    override val type: SearchComponentType = SearchComponentType.SPONSORED_LINK_GRID
}
