package com.ralvolia.feature.search2.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Model holding sponsored posts list response.
 *
 * @property resultId result id of request.
 * @property startResult start result of the response.
 * @property endResult end result of the response.
 * @property totalResults total posts number in response.
 * @property validFor how long the posts are valid.
 * @property articles list of actual posts.
 */
@Keep
data class SponsoredPostsResponse(
    val resultId : String,
    val startResult : Int,
    val endResult : Int,
    val totalResults : Int,
    val validFor : Int,
    val articles : List<SponsoredPost>
) : Parcelable {

    /**
     * Fields are written in the same order that Creator.createFromParcel reads them, so changing,
     * adding or removing a field here must be mirrored there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(resultId)
        out.writeInt(startResult)
        out.writeInt(endResult)
        out.writeInt(totalResults)
        out.writeInt(validFor)
        out.writeInt(articles.size)
        // Each post is written with no type marker, so the reader must rebuild it with
        // SponsoredPost.CREATOR directly.
        articles.forEach { article ->
            article.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SponsoredPostsResponse> {
        override fun createFromParcel(parcel: Parcel): SponsoredPostsResponse {
            // readString() gives null only if null was written, and resultId is non-null, so this
            // holds for parcels written by writeToParcel.
            val resultId = parcel.readString()!!
            val startResult = parcel.readInt()
            val endResult = parcel.readInt()
            val totalResults = parcel.readInt()
            val validFor = parcel.readInt()
            // Posts are written as a count followed by each post.
            val size = parcel.readInt()
            // The capacity comes from the stored count, so the list does not need to grow while
            // the posts are read.
            val articles = ArrayList<SponsoredPost>(size)
            repeat(size) {
                articles.add(SponsoredPost.CREATOR.createFromParcel(parcel))
            }
            return SponsoredPostsResponse(resultId, startResult, endResult, totalResults, validFor, articles)
        }

        override fun newArray(size: Int): Array<SponsoredPostsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SponsoredPostsResponse> = Creator()
    }
}
