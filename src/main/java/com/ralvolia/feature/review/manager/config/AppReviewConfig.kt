/*
 * Holds review-prompt thresholds and per-event scores decoded from JSON. Every field has a
 * default, so an empty JSON object yields a complete config.
 */
package com.ralvolia.feature.review.manager.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Keep
@Serializable
data class AppReviewConfig(
    val minSentimentInterval: Long = 1440L,
    val minSentimentResumeCount: Int = 1,
    val minAppReviewResumeCount: Int = 15,
    val minKeyInteractionCount: Int = -1,
    val eventScores: JsonObject = JsonObject(emptyMap()),
    val commonEventScores: CommonEventScores = CommonEventScores()
)
