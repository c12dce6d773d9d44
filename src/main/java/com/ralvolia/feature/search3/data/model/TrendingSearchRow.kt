package com.ralvolia.feature.search3.data.model

/**
 * A row of trending searches, optionally for one topic; flow lays the searches out in wrapping
 * lines instead of one scrolling row.
 */
data class TrendingSearchRow(
    override val id: String,
    override val adBefore: NativeAd?,
    override val adAfter: NativeAd?,
    val title: String?,
    val topic: String?,
    val flow: Boolean = false
) : SearchUiComponent {
    override val type: SearchComponentType = SearchComponentType.TRENDING_SEARCH_ROW
}
