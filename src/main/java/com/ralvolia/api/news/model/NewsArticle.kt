/*
 * Immutable, Java-serializable article record whose properties are bound by JsonName to snake_case
 * JSON keys, with an optional nested source and category.
 */
package com.ralvolia.api.news.model

import json.JsonName
import java.io.Serializable

data class NewsArticle(
        @JsonName("id") val id : Int,
        @JsonName("title") val title : String,
        @JsonName("summary") val summary : String,
        @JsonName("page_url") val pageUrl : String,
        @JsonName("image_url") val imageUrl : String,
        @JsonName("author") val author : String,
        @JsonName("publisher") val publisher : String,
        @JsonName("publisher_url") val publisherUrl: String,
        @JsonName("publish_date") val publishDate : Long,
        @JsonName("source") val source : NewsSource? = null,
        @JsonName("category") val category : NewsCategory? = null,
) : Serializable {
    companion object{
        private const val serialVersionUID = -30383L
    }
}
