/*
 * Offers list with start and end result indexes, total count and validity.
 */
package com.ralvolia.feature.cpa.network.models

import androidx.annotation.Keep

@Keep
data class CpaDrawerResponse(
    val resultId: String?,
    val startResult: Int?,
    val endResult: Int?,
    val totalResults: Int?,
    val validFor: Int?,
    val offers: List<CpaMarketOffer>?
)
