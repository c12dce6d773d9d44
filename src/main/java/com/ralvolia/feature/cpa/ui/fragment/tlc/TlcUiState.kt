package com.ralvolia.feature.cpa.ui.fragment.tlc

import com.ralvolia.core.search.data.model.CpaOffer

/** Loaded top-level category screen: its featured offers and the subcategory chips with their offers. */
data class TlcUiState(
    val offers: List<CpaOffer>,
    val chips: Map<String, List<CpaOffer>>,
)
