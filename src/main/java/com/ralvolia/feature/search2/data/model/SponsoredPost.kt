/*
 * Holds one sponsored item as a flat record of strings, a read-time count and an ad flag, and lets
 * Android pass it between components as a Parcel. writeToParcel emits the fields in declaration
 * order, and Creator.createFromParcel reads them back in that same order, so the two must change
 * together. Gson maps the JSON key image_scaled onto imageScaled.
 */
package com.ralvolia.feature.search2.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

/**
 * Keep stops code shrinking from removing or renaming this class, whose field names Gson matches
 * against JSON keys.
 */
@Keep
data class SponsoredPost(
    val uid: String,
    val affiliate: String,
    val headline: String,
    val description: String,
    val image: String,
    @b_2("image_scaled") val imageScaled: String,
    val link: String,
    val icon: String,
    val pubDate: String,
    val readTime: Int,
    val target: String,
    val isAd: Boolean
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        out.writeString(affiliate)
        out.writeString(headline)
        out.writeString(description)
        out.writeString(image)
        out.writeString(imageScaled)
        out.writeString(link)
        out.writeString(icon)
        out.writeString(pubDate)
        out.writeInt(readTime)
        out.writeString(target)
        // The flag is stored as an int: true becomes 1 and false 0, and the reader treats any
        // non-zero value as true.
        out.writeInt(if(isAd) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SponsoredPost> {
        /**
         * Each readString()!! throws if the parcel holds null at that position, so every string
         * field must be non-null when written.
         */
        override fun createFromParcel(parcel: Parcel): SponsoredPost = SponsoredPost(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<SponsoredPost?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SponsoredPost> = Creator()
    }
}
