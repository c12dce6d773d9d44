/*
 * Typed fragment of CpaContent; nullable listContent lets entities without list values omit it.
 */
package com.ralvolia.core.search.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CpaEntity(
    @field:SerializedName("type") val type: String,
    @field:SerializedName("content") val content: String,
    @field:SerializedName("listContent") val listContent: List<String>?
)
