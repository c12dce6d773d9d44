/*
 * Groups action cards as a list of card lists with a Dp item spacing and an optional title, typed
 * as ACTION_CARD_GRID.
 */
package com.ralvolia.feature.search3.data.model

import androidx.compose.ui.unit.Dp

data class ActionCardGrid(
    override val id: String,
    override val adBefore: NativeAd?,
    override val adAfter: NativeAd?,
    val title: String?,
    val actionCards: List<List<ActionCard>>,
    val itemSpacing: Dp
) : SearchUiComponent {
    override val type: SearchComponentType = SearchComponentType.ACTION_CARD_GRID
}
