/*
 * Holds optional CPA content together with a result id and a validFor value.
 */
package com.ralvolia.feature.cpa.data.model

import androidx.annotation.Keep

@Keep
data class CpaAppDetails(
    val cpaContent: CpaContent?,
    val resultId: String,
    val validFor: Int,
)
