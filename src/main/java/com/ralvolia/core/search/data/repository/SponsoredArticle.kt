package com.ralvolia.core.search.data.repository

import androidx.annotation.Keep

/**
 * A sponsored article of the sponsored content feed, with its click and view tracking urls and
 * the screen it is meant for.
 */
@Keep
data class SponsoredArticle(
    val clickUrl: String?,
    val viewUrl: String?,
    val title: String?,
    val description: String?,
    val imageClick: String?,
    val imageView: String?,
    val image1: String?,
    val image2: String?,
    val contentLogoUrl: String?,
    val screen: String?,
    val expires: Long?,
)
