/*
 * Gson-mapped Parcelable response carrying an error code, an optional error message and the list
 * of sponsored links.
 */
package com.ralvolia.core.search.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Keep
@Parcelize
data class SponsoredLinksResponse(
    @SerializedName("error") val error: Int,
    @SerializedName("errormsg") val errorMsg: String?,
    @SerializedName("data") val data: List<SponsoredLink>
) : Parcelable
