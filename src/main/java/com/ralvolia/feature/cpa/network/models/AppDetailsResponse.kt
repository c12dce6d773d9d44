/*
 * Wraps one optional content item with result id and validity.
 */
package com.ralvolia.feature.cpa.network.models

import androidx.annotation.Keep

@Keep
data class AppDetailsResponse(
    val content: ContentResponse?,
    val resultId: String?,
    val validFor: Int?
)
