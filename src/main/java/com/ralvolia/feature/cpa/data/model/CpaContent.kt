/*
 * Immutable record for one content item, nesting a list of CpaEntity values, with equality, copy
 * and destructuring generated by the data class.
 */
package com.ralvolia.feature.cpa.data.model

import androidx.annotation.Keep

@Keep
data class CpaContent(
    val appCategory: String,
    val appDescription: String,
    val appId: String,
    val appName: String,
    val categories: Any,
    val entities: List<CpaEntity>,
    val featuredImage: String,
    val icon: Any,
    val id: Long,
    val aff: String,
    val link: String,
    val order: Int,
    val postUrl: String,
    val publishDate: String,
    val rating_average: String,
    val rpm: Int,
    val sorter: Int,
    val subCategory: String,
    val target: String
)
