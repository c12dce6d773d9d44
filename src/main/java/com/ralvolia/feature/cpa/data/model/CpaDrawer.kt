/*
 * Immutable record pairing a list of CpaOffer values with integer result counters and a result id.
 */
package com.ralvolia.feature.cpa.data.model

import androidx.annotation.Keep

@Keep
data class CpaDrawer(
    val endResult: Int,
    val offers: List<CpaOffer>,
    val resultId: String,
    val startResult: Int,
    val totalResults: Int,
    val validFor: Int
)
