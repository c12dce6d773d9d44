/*
 * Models one offer as a Parcelable data class whose properties are all nullable, so partial data
 * can be held. isValid and ctaTextResource are derived from the stored values and are never
 * written to the parcel. writeToParcel and CREATOR.createFromParcel must handle the same fields in
 * the same order, because the parcel holds only positional values and no field names.
 */
package com.ralvolia.feature.cpa.network.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes
import res.R

@Keep
data class CpaMarketOffer(
    val appCategory: String?,
    val appDescription: String?,
    val appId: String?,
    val appName: String?,
    val categories: List<Int>?,
    val icon: String?,
    val id: Long?,
    val aff: String?,
    val link: String?,
    val order: Int?,
    val pixel: String?,
    val publishDate: String?,
    val rating_average: Float?,
    val rpm: Int?,
    val sorter: Int?,
    val subCategory: String?,
    val target: String?,
    var viewType: Int? = 1,
) : Parcelable {
    /**
     * True only when appId is neither null nor empty, so an appId of "" counts as invalid.
     */
    val isValid get() = appId.isNullOrEmpty().not()

    @get:StringRes
    val ctaTextResource: Int
        get() = when {
            // The match is exact and case-sensitive, so "game" or a null category gets the app
            // text.
            appCategory != null && appCategory == "Game" -> R.string.feature_cpa_cta_game
            else -> R.string.feature_cpa_cta_app
        }

    // Nullable values are written with a leading presence flag: 0 for null, 1 otherwise.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null directly, so String fields need no presence flag.
        parcel.writeString(appCategory)
        parcel.writeString(appDescription)
        parcel.writeString(appId)
        parcel.writeString(appName)
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements because the reader builds the list with
            // List(size). For example, [3, 7] is written as 1, 2, 3, 7.
            parcel.writeInt(categories.size)
            for (number in categories) {
                parcel.writeInt(number)
            }
        }
        parcel.writeString(icon)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(aff)
        parcel.writeString(link)
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        parcel.writeString(pixel)
        parcel.writeString(publishDate)
        if (rating_average == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(rating_average)
        }
        if (rpm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rpm)
        }
        if (sorter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sorter)
        }
        parcel.writeString(subCategory)
        parcel.writeString(target)
        // The local copy is needed because viewType is a var, and Kotlin does not smart-cast a
        // mutable property after a null check.
        val viewType = viewType
        if (viewType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(viewType)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CpaMarketOffer> = object : Parcelable.Creator<CpaMarketOffer> {
            // Kotlin evaluates these arguments left to right, so each read consumes the stream in
            // writeToParcel order. Any change to either side must be made on both sides, or later
            // fields read shifted values.
            override fun createFromParcel(parcel: Parcel): CpaMarketOffer = CpaMarketOffer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            // Returns an array of the requested size filled with nulls.
            override fun newArray(size: Int): Array<CpaMarketOffer?> = arrayOfNulls(size)
        }
    }
}
