package com.ralvolia.feature.cpa.ui.fragment.explore

import com.ralvolia.core.search.data.model.CpaCategoryItem
import com.ralvolia.core.search.data.model.CpaOffer

/** One category of the explore screen with its offers; [selected] marks the chip shown. */
data class CategorySection(
    val category: CpaCategoryItem,
    val offers: List<CpaOffer>,
) {
    var selected: Boolean = false
}
