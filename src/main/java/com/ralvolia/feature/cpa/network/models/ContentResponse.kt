/*
 * One app content item: names, description, images, links, ordering numbers and categories; every
 * field is nullable.
 */
package com.ralvolia.feature.cpa.network.models

import androidx.annotation.Keep

@Keep
data class ContentResponse(
    val appCategory: String?,
    val appDescription: String?,
    val appId: String?,
    val appName: String?,
    val categories: Any?,
    val entities: List<EntityResponse>?,
    val featuredImage: String?,
    val icon: Any?,
    val id: Long?,
    val aff: String?,
    val link: String?,
    val order: Int?,
    val postUrl: String?,
    val publishDate: String?,
    val rating_average: String?,
    val rpm: Int?,
    val sorter: Int?,
    val subCategory: String?,
    val target: String?,
)
