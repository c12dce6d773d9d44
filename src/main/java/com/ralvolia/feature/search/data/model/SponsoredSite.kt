/*
 * Holds one sponsored site entry with an id, a brand, URL-style strings and a bid, parcelled in a
 * fixed order. The companion object named CREATOR does the reading, and SponsoredSites collects
 * these entries from a response.
 */
package com.ralvolia.feature.search.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SponsoredSite(
    val id: Int,
    val brand: String,
    val durl: String,
    val rurl: String,
    val iurl: String,
    val impurl: String,
    val bid: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is the id first, then six strings. createFromParcel reads them positionally, so
     * both lists must stay aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(brand)
        dest.writeString(durl)
        dest.writeString(rurl)
        dest.writeString(iurl)
        dest.writeString(impurl)
        dest.writeString(bid)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field for Android to find.
     */
    companion object CREATOR : Parcelable.Creator<SponsoredSite> {
        override fun createFromParcel(parcel: Parcel): SponsoredSite {
            return SponsoredSite(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SponsoredSite?> {
            return arrayOfNulls(size)
        }
    }
}
