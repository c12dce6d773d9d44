/*
 * Parcelable holder that pairs one sponsored post's content with a result id and a validFor count.
 */
package com.ralvolia.core.search.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SponsoredPostContentResponse(
    val content: SponsoredPostContent,
    val resultId: String,
    val validFor: Int,
) : Parcelable
