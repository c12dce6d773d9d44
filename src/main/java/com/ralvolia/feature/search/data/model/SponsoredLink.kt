/*
 * Parcelable sponsored link with a rank, a brand, an optional category and currency, three URL
 * strings and a bid. A rank of Int.MIN_VALUE marks the placeholder that EMPTY builds and isEmpty
 * detects. Fields are parceled in declaration order.
 */
package com.ralvolia.feature.search.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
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

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Only rank is checked, so a link with rank Int.MIN_VALUE counts as empty whatever its strings
	 * hold.
	 */
	fun isEmpty(): Boolean = rank == EMPTY_RANK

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

	companion object {

		private const val EMPTY_RANK = Int.MIN_VALUE

		/**
		 * This is a getter, so each access builds a new instance.
		 */
		val EMPTY: SponsoredLink
			get() = SponsoredLink(
				EMPTY_RANK,
				"",
				"",
				"",
				"",
				"",
				"",
				""
			)

		@JvmField
		val CREATOR: Parcelable.Creator<SponsoredLink> = object : Parcelable.Creator<SponsoredLink> {
			override fun createFromParcel(parcel: Parcel): SponsoredLink {
				// Category and currency are read as nullable; the other strings use !!, so a null
				// in those slots throws.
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

			override fun newArray(size: Int): Array<SponsoredLink?> {
				return arrayOfNulls(size)
			}
		}
	}
}
