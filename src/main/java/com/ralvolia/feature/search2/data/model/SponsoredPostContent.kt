/*
 * Carries the body of a sponsored post, including a list of typed entities, and flattens it into a
 * Parcel and back. The entity list is written as a count followed by each entity's fields inline,
 * and the nullable isActive uses a presence flag, so the reader in Creator must consume values in
 * exactly the written order. SponsoredPostContentResponse embeds this layout directly in its own
 * parcel.
 */
package com.ralvolia.feature.search2.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SponsoredPostContent(
    val id: String,
    val title: String,
    val description: String,
    val entities: List<SponsoredPostContentEntity>,
    val featuredImage: String,
    val featuredImageAttribution: String?,
    val isActive: Boolean?,
    val name: String,
    val permalink: String,
    val postUrl: String,
    val publishDate: String,
    val termId: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(description)
        // The count comes first so the reader knows how many entities to rebuild; an empty list
        // writes just 0 and nothing else.
        out.writeInt(entities.size)
        entities.forEach { entity ->
            entity.writeToParcel(out, flags)
        }
        out.writeString(featuredImage)
        out.writeString(featuredImageAttribution)
        // A presence flag, followed by the value only when present
        if (isActive == null) {
            out.writeInt(0)
        } else {
            // For example, false writes 1 then 0, true writes 1 then 1, and null writes a single
            // 0.
            out.writeInt(1)
            out.writeInt(if (isActive) 1 else 0)
        }
        out.writeString(name)
        out.writeString(permalink)
        out.writeString(postUrl)
        out.writeString(publishDate)
        out.writeString(termId)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SponsoredPostContent> {
        override fun createFromParcel(parcel: Parcel): SponsoredPostContent = SponsoredPostContent(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            mutableListOf<SponsoredPostContentEntity>().apply {
                // Reads the count written before the entities, then decodes that many entities one
                // after another from the same parcel position.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(SponsoredPostContentEntity.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SponsoredPostContent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SponsoredPostContent> = Creator()
    }
}
