/*
 * Parcelable page of sponsored posts, with a result id, start, end and total result counts, and
 * validFor.
 */
package com.ralvolia.core.search.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SponsoredPostsResponse(
    val resultId: String,
    val startResult: Int,
    val endResult: Int,
    val totalResults: Int,
    val validFor: Int,
    val articles: List<SponsoredPost>,
) : Parcelable
