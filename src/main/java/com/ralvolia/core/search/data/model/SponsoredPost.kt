package com.ralvolia.core.search.data.model

import android.os.Parcelable
import android.text.format.DateUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * A sponsored post ("spoco") as served by the sponsored content API.
 */
@Keep
@Parcelize
data class SponsoredPost(
    val uid: String,
    val affiliate: String,
    val headline: String = "",
    val description: String = "",
    val image: String = "",
    @SerializedName("image_scaled") val imageScaled: String = "",
    val link: String = "",
    val icon: String = "",
    val pubDate: Date? = null,
    val readTime: Int = 0,
    val target: String = "",
    val isAd: Boolean = false,
    val engagements: SponsoredPostEngagements? = null,
) : Parcelable {

    /** Total reactions as display text, or null when the post has none. */
    val totalReactions: String?
        get() = engagements?.totalReactions?.takeIf { it > 0 }?.toString()

    /** The publication time relative to now at minute resolution ("3 hours ago"), or null when unknown. */
    val publishDateRelative: String?
        get() = pubDate?.let {
            DateUtils.getRelativeTimeSpanString(it.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
        }
}
