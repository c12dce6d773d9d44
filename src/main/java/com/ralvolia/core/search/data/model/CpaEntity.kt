package com.ralvolia.core.search.data.model

import androidx.annotation.Keep
import u9.b_2

/**
 * Only listContent may be null; type and content are always required.
 */
@Keep
data class CpaEntity(
    @field:b_2("type") val type: String,
    @field:b_2("content") val content: String,
    @field:b_2("listContent") val listContent: List<String>?
)
