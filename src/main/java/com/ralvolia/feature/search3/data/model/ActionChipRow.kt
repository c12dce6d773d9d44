/*
 * Carries action cards for a chip row under an optional title, and flow is false unless a caller
 * sets it.
 */
package com.ralvolia.feature.search3.data.model

data class ActionChipRow(
    override val id: String,
    override val adBefore: NativeAd?,
    override val adAfter: NativeAd?,
    val title: String?,
    val flow: Boolean = false,
    val actionCards: List<ActionCard>
) : SearchUiComponent {
    override val type: SearchComponentType = SearchComponentType.ACTION_CHIP_ROW
}
