/*
 * Fixed named event scores, each defaulting to zero, decoded as the nested commonEventScores
 * object of the review config.
 */
package com.ralvolia.feature.review.manager.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CommonEventScores(
    val searchSubmit: Int = 0,
    val voiceSearch: Int = 0,
    val trendingTopicSearch: Int = 0,
    val hotSitesClick: Int = 0,

    val spocoArticleView: Int = 0,
    val spocoReaction: Int = 0,
)
