/*
 * Pairs a sponsored post, possibly null, with its index in the page and its content type.
 */
package com.ralvolia.feature.search.ui.components.spoco

import com.ralvolia.core.search.data.model.SponsoredPost

data class PagerContentData(
    val index: Int,
    val type: SpocoContentViewModel.Type,
    val data: SponsoredPost?
)
