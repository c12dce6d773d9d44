package com.ralvolia.core.search.data.model

import androidx.annotation.Keep
import u9.b_2

/**
 * Every property is non-null without defaults, so all must be supplied on construction. Only
 * rating is annotated with a different name, "rating_average"; the others match.
 */
@Keep
data class CpaContent(
    @field:b_2("id") val id: Long,
    @field:b_2("appId") val appId: String,
    @field:b_2("appName") val appName: String,
    @field:b_2("appDescription") val appDescription: String,
    @field:b_2("appCategory") val appCategory: String,
    @field:b_2("subCategory") val subCategory: String,
    @field:b_2("postUrl") val postUrl: String,
    @field:b_2("featuredImage") val featuredImage: String,
    @field:b_2("target") val target: String,
    @field:b_2("link") val link: String,
    @field:b_2("icon") val icon: String,
    @field:b_2("publishDate") val publishDate: String,
    @field:b_2("contentRating") val contentRating: String,
    @field:b_2("rating_average") val rating: Double,
    @field:b_2("ratingsCount") val ratingsCount: Int,
    @field:b_2("priceText") val priceText: String,
    @field:b_2("installsText") val installsText: String,
    @field:b_2("entities") val entities: List<CpaEntity>
)
