/*
 * Holds a list of offers with a result id, start and end indices, total count and validFor.
 */
package com.ralvolia.feature.cpa.network.models

import androidx.annotation.Keep

@Keep
data class CpaMarketResponse(
    val resultId: String,
    val startResult: Int,
    val endResult: Int,
    val totalResults: Int,
    val validFor: Int,
    val offers: List<CpaMarketOffer>
)
