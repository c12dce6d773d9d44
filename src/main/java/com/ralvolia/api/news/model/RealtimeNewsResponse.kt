package com.ralvolia.api.news.model

import json.JsonName
import java.io.Serializable

/**
 * A realtime news answer (top stories, local, topic or search): its articles in server order.
 */
data class RealtimeNewsResponse(
    @JsonName("articles") val articles: List<NewsArticle> = emptyList(),
) : Serializable
