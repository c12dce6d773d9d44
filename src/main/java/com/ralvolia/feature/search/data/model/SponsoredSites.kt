/*
 * Maps the JSON array under key "ad" to a list of SponsoredSite entries.
 */
package com.ralvolia.feature.search.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SponsoredSites(

    @SerializedName(value="ad")
    val sponsoredSites: List<SponsoredSite>

)
