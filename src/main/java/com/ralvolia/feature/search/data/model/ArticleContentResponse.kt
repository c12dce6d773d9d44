/*
 * Parcelable wrapper around an article result, holding the article, a result id and a validity
 * count. The nested article is written inline first and read back in the same order.
 */
package com.ralvolia.feature.search.data.model

import android.os.Parcel
import android.os.Parcelable

data class ArticleContentResponse(
    val content: Article,
    val resultId: String,
    val validFor: Int
): Parcelable {

    constructor(parcel: Parcel) : this(
        Article.CREATOR.createFromParcel(parcel),
        (parcel.readString())!!,
        parcel.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The article is written with no null marker, so content must never be null and is always
        // read back first.
        content.writeToParcel(dest, flags)
        dest.writeString(resultId)
        dest.writeInt(validFor)
    }

    class Creator : Parcelable.Creator<ArticleContentResponse> {

        override fun createFromParcel(parcel: Parcel): ArticleContentResponse {
            return ArticleContentResponse(parcel)
        }

        override fun newArray(size: Int): Array<ArticleContentResponse?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        /**
         * Android requires this static CREATOR field to rebuild the object from a parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<ArticleContentResponse> = Creator()

    }

}
