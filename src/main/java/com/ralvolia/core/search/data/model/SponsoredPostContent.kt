package com.ralvolia.core.search.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Full content of a sponsored post, with the reactions readers can give it.
 */
@Keep
@Parcelize
data class SponsoredPostContent(
    val id: String,
    val title: String = "",
    val description: String = "",
    val featuredImage: String = "",
    val featuredImageAttribution: String? = null,
    val isActive: Boolean? = null,
    val name: String = "",
    val permalink: String = "",
    val postUrl: String = "",
    val publishDate: String = "",
    val termId: String = "",
    val reactions: List<SponsoredPostReaction> = emptyList(),
) : Parcelable
