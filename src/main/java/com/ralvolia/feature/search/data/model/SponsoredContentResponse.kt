/*
 * Parcelable page of sponsored posts with a result ID, start and end positions, a total count and
 * a validity value. writeToParcel writes the scalar fields, then the post count, then each post;
 * CREATOR.createFromParcel reads them back in the same order and hands each post to
 * SponsoredPost.CREATOR.
 */
package com.ralvolia.feature.search.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class SponsoredContentResponse(
	val resultId: String,
	val startResult: Int,
	val endResult: Int,
	val totalResults: Int,
	val validFor: Int,
	val articles: List<SponsoredPost>
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(resultId)
		out.writeInt(startResult)
		out.writeInt(endResult)
		out.writeInt(totalResults)
		out.writeInt(validFor)
		// The size goes before the posts so the reader knows how many post blocks follow; for
		// example, 3 articles write the count 3 and then three posts.
		out.writeInt(articles.size)
		for (post in articles) {
			post.writeToParcel(out, flags)
		}
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<SponsoredContentResponse> = object : Parcelable.Creator<SponsoredContentResponse> {
			override fun createFromParcel(parcel: Parcel): SponsoredContentResponse {
				val resultId = parcel.readString()!!
				val startResult = parcel.readInt()
				val endResult = parcel.readInt()
				val totalResults = parcel.readInt()
				val validFor = parcel.readInt()
				val postCount = parcel.readInt()
				// Reads must mirror writeToParcel field for field; a count of 0 gives an empty
				// list.
				val articles: MutableList<SponsoredPost> = ArrayList(postCount)
				for (i in 0 until postCount) {
					articles.add(SponsoredPost.CREATOR.createFromParcel(parcel))
				}
				return SponsoredContentResponse(
					resultId = resultId,
					startResult = startResult,
					endResult = endResult,
					totalResults = totalResults,
					validFor = validFor,
					articles = articles
				)
			}

			override fun newArray(size: Int): Array<SponsoredContentResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
}
