/*
 * Immutable record holding a type string, one content string and a string list.
 */
package com.ralvolia.feature.cpa.data.model

import androidx.annotation.Keep

@Keep
data class CpaEntity(
    val content: String,
    val listContent: List<String>,
    val type: String
)
