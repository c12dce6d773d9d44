/*
 * Top-level response whose "ads" object wraps the "ad" list, so the JSON reads as ads then ad.
 */
package com.ralvolia.feature.search.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SponsoredSitesResponse(
    @SerializedName(value="ads")
    val sponsoredSites: SponsoredSites
)
