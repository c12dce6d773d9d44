package com.ralvolia.core.search.data.model

import androidx.annotation.Keep
import u9.b_2

@Keep
data class CpaAppDetails(
    @field:b_2("resultId") val resultId: String,
    @field:b_2("validFor") val validFor: Long,
    @field:b_2("content") val cpaContent: CpaContent
)
