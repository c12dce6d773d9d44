/*
 * Holds a nullable content string, a string list and a type label.
 */
package com.ralvolia.feature.cpa.network.models

import androidx.annotation.Keep

@Keep
data class EntityResponse(
    val content: String?,
    val listContent: List<String>?,
    val type: String?
)
