package com.ralvolia.core.search.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Response of the site-suggest endpoint: the sponsored links matching a keyword.
 */
@Keep
@Parcelize
data class SponsoredSitesResponse(
    @SerializedName("error") val error: Int = 0,
    @SerializedName("errormsg") val errorMsg: String? = null,
    @SerializedName("data") val data: List<SponsoredLink> = emptyList(),
) : Parcelable
