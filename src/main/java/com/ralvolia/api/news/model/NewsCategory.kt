/*
 * Category id and label, bound to JSON keys by JsonName and Java-serializable.
 */
package com.ralvolia.api.news.model

import json.JsonName
import java.io.Serializable

data class NewsCategory(
        @JsonName("id") val id : Int,
        @JsonName("label") val label : String,
) : Serializable {
        companion object{
                private const val serialVersionUID = -32L
        }
}
