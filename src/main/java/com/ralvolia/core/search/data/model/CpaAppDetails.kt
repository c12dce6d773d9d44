/*
 * Gson maps one result here; the JSON key content fills the differently named cpaContent property.
 */
package com.ralvolia.core.search.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CpaAppDetails(
    @field:SerializedName("resultId") val resultId: String,
    @field:SerializedName("validFor") val validFor: Long,
    @field:SerializedName("content") val cpaContent: CpaContent
)
