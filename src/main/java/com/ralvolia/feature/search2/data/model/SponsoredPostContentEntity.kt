/*
 * Holds one typed piece of sponsored-post content with an optional list of strings, and parcels it
 * as three consecutive values that SponsoredPostContent writes and reads inline.
 */
package com.ralvolia.feature.search2.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SponsoredPostContentEntity(
    val content: String,
    val listContent: List<String>?,
    val type: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(content)
        // writeStringList accepts null, and createStringArrayList on the reading side returns null
        // in that case, so a missing list stays missing after the round trip.
        out.writeStringList(listContent)
        out.writeString(type)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SponsoredPostContentEntity> {
        override fun createFromParcel(parcel: Parcel): SponsoredPostContentEntity = SponsoredPostContentEntity(
            parcel.readString()!!,
            parcel.createStringArrayList(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SponsoredPostContentEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SponsoredPostContentEntity> = Creator()
    }
}
