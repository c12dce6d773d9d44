package com.ralvolia.core.search.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import u9.JsonName

/**
 * The Kotlin name errorMsg maps to the JSON key errormsg.
 */
@Keep
@Parcelize
data class SponsoredLinksResponse(
    @JsonName("error") val error: Int,
    @JsonName("errormsg") val errorMsg: String?,
    @JsonName("data") val data: List<SponsoredLink>
) : Parcelable
