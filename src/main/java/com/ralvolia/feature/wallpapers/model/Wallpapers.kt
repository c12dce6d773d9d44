/*
 * Wraps one page of wallpaper results from JSON, with the hits array held as wallpapers. It
 * parcels total, totalHits, the list size, and then each Wallpaper's fields inline.
 */
package com.ralvolia.feature.wallpapers.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

data class Wallpapers(

    @field:b_2("total")
    val total: Int,

    @field:b_2("totalHits")
    val totalHits: Int,

    @field:b_2("hits")
    val wallpapers: List<Wallpaper>
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(total)
        out.writeInt(totalHits)
        // The count comes before the items so the reader knows how many records follow: for two
        // wallpapers the parcel holds 2 and then two full Wallpaper records.
        out.writeInt(wallpapers.size)
        for (item in wallpapers) {
            item.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Wallpapers> {
        override fun createFromParcel(parcel: Parcel): Wallpapers {
            return Wallpapers(
                parcel.readInt(),
                parcel.readInt(),
                mutableListOf<Wallpaper>().apply {
                    // The range bound is read once, before the loop, so this consumes the count
                    // and then exactly that many records.
                    for (i in 0 until parcel.readInt()) {
                        add(Wallpaper.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Wallpapers?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Wallpapers> = Creator()
    }
}
