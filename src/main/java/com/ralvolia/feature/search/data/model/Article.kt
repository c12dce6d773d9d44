/*
 * Search article model made Parcelable by hand. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, and nested entities are written inline through their
 * own parcel code.
 */
package com.ralvolia.feature.search.data.model

import android.os.Parcel
import android.os.Parcelable

data class Article(
    val id: String,
    val title: String,
    val description: String,
    val entities: List<Entity>,
    val featuredImage: String,
    val featuredImageAttribution: String?,
    val isActive: Boolean?,
    val name: String,
    val permalink: String,
    val postUrl: String,
    val publishDate: String,
    val termId: String
): Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Each !! throws if a
     * non-null string was written as null. For isActive, a leading 0 gives null; otherwise the
     * next int gives the value, so 1 then 0 decodes to false.
     */
    constructor(parcel: Parcel) : this(
        (parcel.readString())!!,
        (parcel.readString())!!,
        (parcel.readString())!!,
        List(parcel.readInt()) { Entity.CREATOR.createFromParcel(parcel) },
        (parcel.readString())!!,
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        (parcel.readString())!!,
        (parcel.readString())!!,
        (parcel.readString())!!,
        (parcel.readString())!!,
        (parcel.readString())!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)
        // Entities are written inline after their count
        dest.writeInt(entities.size)
        for (entity in entities) {
            // Entities have no separator, so reading them back depends on Entity's constructor
            // consuming exactly what Entity.writeToParcel writes.
            entity.writeToParcel(dest, flags)
        }
        dest.writeString(featuredImage)
        dest.writeString(featuredImageAttribution)
        // 0 marks null, otherwise 1 followed by the value
        if (isActive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isActive) 1 else 0)
        }
        dest.writeString(name)
        dest.writeString(permalink)
        dest.writeString(postUrl)
        dest.writeString(publishDate)
        dest.writeString(termId)
    }

    class Creator : Parcelable.Creator<Article> {

        override fun createFromParcel(parcel: Parcel): Article {
            return Article(parcel)
        }

        override fun newArray(size: Int): Array<Article?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Article> = Creator()

    }

}
