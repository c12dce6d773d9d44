/*
 * A Gson-mapped response carrying an error code, an optional message and a list of sponsored
 * links, made Parcelable by hand. writeToParcel stores the list as a count followed by each link's
 * own fields, and createFromParcel reads everything back in exactly that order.
 */
package com.ralvolia.feature.search2.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
/**
 * Represents the response from fetching sponsored links.
 *
 * @property error The error number.
 * @property errorMsg The error message.
 * @property data The list of sponsored links.
 */
data class SponsoredLinksResponse(
    @b_2("error")
    val error: Int,
    @b_2("errormsg")
    val errorMsg: String?,
    @b_2("data") val data: List<SponsoredLink>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(error)
        out.writeString(errorMsg)
        // The size prefix tells the reader how many links follow, and this write order must match
        // createFromParcel field for field.
        out.writeInt(data.size)
        data.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SponsoredLinksResponse> {
        override fun newArray(size: Int): Array<SponsoredLinksResponse?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): SponsoredLinksResponse {
            val error = parcel.readInt()
            val errorMsg = parcel.readString()
            val size = parcel.readInt()
            // The list is presized to the stored count; a count of 0 yields an empty list and
            // skips link reads entirely.
            val data = ArrayList<SponsoredLink>(size)
            for (i in 0 until size) {
                // Each link reads its fields from the parcel's current position, so links come
                // back in the order they were written.
                data.add(SponsoredLink.CREATOR.createFromParcel(parcel))
            }
            return SponsoredLinksResponse(
                error,
                errorMsg,
                data
            )
        }
    }
}
