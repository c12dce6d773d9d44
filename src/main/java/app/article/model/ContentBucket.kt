/*
 * Carries a bucket's id, name and slug, and round-trips them through a Parcel in that order when
 * an Article has an optional bucket.
 */
package app.article.model

import android.os.Parcel
import android.os.Parcelable

data class ContentBucket(
    val id: String,
    val name: String,
    val slug: String
) : Parcelable {

    /**
     * Any null string read back becomes empty, so all three fields are non-null after unparceling.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString().orEmpty(),
        name = parcel.readString().orEmpty(),
        slug = parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(slug)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContentBucket> {
            override fun createFromParcel(parcel: Parcel): ContentBucket = ContentBucket(parcel)
            override fun newArray(size: Int): Array<ContentBucket?> = arrayOfNulls(size)
        }
    }
}
