package com.ralvolia.feature.search2.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
/**
 * Represents a single sponsored link.
 *
 * @property rank The rank of the sponsored link.
 * @property brand The brand associated with the sponsored link.
 * @property category The category of the sponsored link.
 * @property rurl The redirect URL of the sponsored link.
 * @property iurl The image URL of the sponsored link.
 * @property impurl The impression URL of the sponsored link.
 * @property bid The bid for the sponsored link.
 * @property currency The currency of the bid for the sponsored link.
 */
data class SponsoredLink(
    val rank: Int,
    val brand: String,
    val category: String?,
    val rurl: String,
    val iurl: String,
    val impurl: String,
    val bid: String,
    val currency: String?
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel exactly. A single int is
     * followed by seven strings.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(rank)
        out.writeString(brand)
        out.writeString(category)
        out.writeString(rurl)
        out.writeString(iurl)
        out.writeString(impurl)
        out.writeString(bid)
        out.writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<SponsoredLink> {
        override fun newArray(size: Int): Array<SponsoredLink?> {
            return arrayOfNulls(size)
        }

        /**
         * The !! reads throw NullPointerException if a non-nullable field was written as null.
         * Only category and currency may be null.
         */
        override fun createFromParcel(parcel: Parcel): SponsoredLink {
            return SponsoredLink(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }
    }
}
