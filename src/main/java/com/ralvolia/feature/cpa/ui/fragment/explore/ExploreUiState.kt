package com.ralvolia.feature.cpa.ui.fragment.explore

import com.ralvolia.core.search.data.model.CpaOffer

/** Loaded explore screen: the featured offers and the category sections. */
data class ExploreUiState(
    val offers: List<CpaOffer>,
    val categories: List<CategorySection>,
)
