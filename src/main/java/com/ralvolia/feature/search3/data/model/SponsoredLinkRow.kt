/*
 * Search component for one row of sponsored links, with an optional title and native ads around
 * it.
 */
package com.ralvolia.feature.search3.data.model

data class SponsoredLinkRow(
    override val id: String,
    override val adBefore: NativeAd?,
    override val adAfter: NativeAd?,
    val title: String?,
    val flow: Boolean = false
) : SearchUiComponent {
    override val type: SearchComponentType = SearchComponentType.SPONSORED_LINK_ROW
}
