/*
 * Gson-mapped body of one result, describing an app with its links, images, rating figures and a
 * list of typed CpaEntity items; price and installs arrive as display text, not numbers.
 */
package com.ralvolia.core.search.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CpaContent(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("appId") val appId: String,
    @field:SerializedName("appName") val appName: String,
    @field:SerializedName("appDescription") val appDescription: String,
    @field:SerializedName("appCategory") val appCategory: String,
    @field:SerializedName("subCategory") val subCategory: String,
    @field:SerializedName("postUrl") val postUrl: String,
    @field:SerializedName("featuredImage") val featuredImage: String,
    @field:SerializedName("target") val target: String,
    @field:SerializedName("link") val link: String,
    @field:SerializedName("icon") val icon: String,
    @field:SerializedName("publishDate") val publishDate: String,
    @field:SerializedName("contentRating") val contentRating: String,
    @field:SerializedName("rating_average") val rating: Double,
    @field:SerializedName("ratingsCount") val ratingsCount: Int,
    @field:SerializedName("priceText") val priceText: String,
    @field:SerializedName("installsText") val installsText: String,
    @field:SerializedName("entities") val entities: List<CpaEntity>
)
