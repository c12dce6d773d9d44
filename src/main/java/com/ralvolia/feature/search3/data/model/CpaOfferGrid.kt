/*
 * Describes a CPA offer grid with an optional title, ads before and after it, item spacing, a
 * column number and a count.
 */
package com.ralvolia.feature.search3.data.model

import androidx.compose.ui.unit.Dp

data class CpaOfferGrid(
    override val id: String,
    override val adBefore: NativeAd?,
    override val adAfter: NativeAd?,
    val title: String?,
    val itemSpacing: Dp,
    val columns: Int,
    val count: Int
) : SearchUiComponent {
    override val type: SearchComponentType = SearchComponentType.CPA_OFFER_GRID
}
