/*
 * Holds one wallpaper record that Gson fills from the JSON keys named in the annotations, and lets
 * it travel in Android Parcels. writeToParcel and Creator.createFromParcel must stay in lockstep:
 * the same thirteen values, in the same order, with the same types.
 */
package com.ralvolia.feature.wallpapers.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

data class Wallpaper(

    @field:b_2("id")
    val id: Long,

    @field:b_2("largeImageURL")
    val largeImageURL: String,

    @field:b_2("webformatURL")
    val webformatURL: String,

    @field:b_2("previewURL")
    val previewURL: String,

    @field:b_2("pageURL")
    val pageURL: String,

    @field:b_2("tags")
    val tags: String,

    @field:b_2("user")
    val user: String,

    @field:b_2("userImageURL")
    val userImageURL: String,

    @field:b_2("user_id")
    val userId: String,

    @field:b_2("views")
    val views: Long,

    @field:b_2("downloads")
    val downloads: Long,

    @field:b_2("likes")
    val likes: Long,

    @field:b_2("comments")
    val comments: Long
): Parcelable {

    /**
     * The order is id, then eight strings, then the four counters; changing it here without
     * changing createFromParcel shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(largeImageURL)
        out.writeString(webformatURL)
        out.writeString(previewURL)
        out.writeString(pageURL)
        out.writeString(tags)
        out.writeString(user)
        out.writeString(userImageURL)
        out.writeString(userId)
        out.writeLong(views)
        out.writeLong(downloads)
        out.writeLong(likes)
        out.writeLong(comments)
    }

    /**
     * Zero means the written data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Wallpaper> {
        /**
         * Each readString result is asserted non-null, matching the non-null String fields that
         * writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): Wallpaper {
            return Wallpaper(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        /**
         * Called by the framework to allocate typed arrays when it unparcels arrays of wallpapers.
         */
        override fun newArray(size: Int): Array<Wallpaper?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android finds the creator when
         * it reads a Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Wallpaper> = Creator()
    }
}
