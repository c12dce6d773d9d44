/*
 * Wraps a SponsoredPostContent with a result id and a validFor count, and parcels them in that
 * order.
 */
package com.ralvolia.feature.search2.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SponsoredPostContentResponse(
    val content: SponsoredPostContent,
    val resultId: String,
    val validFor: Int
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The content is written inline with no length or marker, so the reader must decode it
        // with SponsoredPostContent.CREATOR before reading resultId and validFor.
        content.writeToParcel(out, flags)
        out.writeString(resultId)
        out.writeInt(validFor)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SponsoredPostContentResponse> {
        override fun createFromParcel(parcel: Parcel): SponsoredPostContentResponse = SponsoredPostContentResponse(
            SponsoredPostContent.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<SponsoredPostContentResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SponsoredPostContentResponse> = Creator()
    }
}
