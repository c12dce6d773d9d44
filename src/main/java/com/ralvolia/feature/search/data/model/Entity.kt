/*
 * Parcelable search entity made of a content string, an optional list of strings and a type. The
 * fields are written and read in the same fixed order, so Article can embed entities inline.
 */
package com.ralvolia.feature.search.data.model

import android.os.Parcel
import android.os.Parcelable

data class Entity(
    val content: String,
    val listContent: List<String>?,
    val type: String
): Parcelable {

    /**
     * Named arguments are still evaluated in the order written, which matches writeToParcel.
     * createStringArrayList returns null when writeStringList was given null, which keeps
     * listContent nullable.
     */
    constructor(parcel: Parcel): this(
        content = parcel.readString()!!,
        listContent = parcel.createStringArrayList(),
        type = parcel.readString()!!,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeStringList(listContent)
        dest.writeString(type)
    }

    class Creator : Parcelable.Creator<Entity> {

        override fun createFromParcel(parcel: Parcel): Entity {
            return Entity(parcel)
        }

        override fun newArray(size: Int): Array<Entity?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Entity> = Creator()

    }

}
