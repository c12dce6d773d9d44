package com.ralvolia.api.news.model

import json.JsonName
import java.io.Serializable

/**
 * A news source (publisher) of the news API. JSON keys are snake_case; the icon defaults to null,
 * so a source parses without it.
 */
data class NewsSource(
        @JsonName("id") val id : Int,
        @JsonName("title") val title : String,
        @JsonName("icon_url") val iconUrl : String? = null,
) : Serializable {
        companion object{
                private const val serialVersionUID = -31L
        }
}
