/*
 * Parcelable reaction counts for a sponsored post, where every count defaults to zero.
 */
package com.ralvolia.core.search.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import json.JsonName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SponsoredPostEngagements(
    val like: Int = 0,
    val dislike: Int = 0,
    val love: Int = 0,
    val surprised: Int = 0,
    val angry: Int = 0,
    val sad: Int = 0,
    @JsonName("not_interested") val notInterested: Int = 0,
    val interested: Int = 0,
) : Parcelable {

    /**
     * Sums six counts and leaves out interested and notInterested, so like 2, sad 1 and interested
     * 5 give 3.
     */
    val totalReactions
        get() = like + dislike + love + surprised + angry + sad
}
