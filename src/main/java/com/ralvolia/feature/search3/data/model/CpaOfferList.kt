/*
 * Search UI component for an offer list, with an optional title, an item count and optional native
 * ads around it.
 */
package com.ralvolia.feature.search3.data.model

data class CpaOfferList(
    override val id: String,
    override val adBefore: NativeAd?,
    override val adAfter: NativeAd?,
    val title: String?,
    val count: Int
) : SearchUiComponent {
    override val type = SearchComponentType.CPA_OFFER_LIST
}
