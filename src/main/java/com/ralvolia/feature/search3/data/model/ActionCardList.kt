/*
 * Holds a flat list of action cards under an optional title, typed as ACTION_CARD_LIST, with
 * optional ads around it.
 */
package com.ralvolia.feature.search3.data.model

data class ActionCardList(
    override val id: String,
    override val adBefore: NativeAd?,
    override val adAfter: NativeAd?,
    val title: String?,
    val actionCards: List<ActionCard>
) : SearchUiComponent {
    override val type: SearchComponentType = SearchComponentType.ACTION_CARD_LIST
}
