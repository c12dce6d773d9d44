/*
 * Carries an article's source and round-trips it through a Parcel. It writes id, name, iconUrl and
 * type in that order and reads them back in the same order.
 */
package app.article.model

import android.os.Parcel
import android.os.Parcelable

data class ArticleSource(
    val id: String?,
    val name: String,
    val iconUrl: String?,
    val type: String?
) : Parcelable {

    /**
     * Only name is forced to be non-null, so a null read becomes an empty string. id, iconUrl and
     * type can stay null.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        name = parcel.readString().orEmpty(),
        iconUrl = parcel.readString(),
        type = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(iconUrl)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArticleSource> {
            override fun createFromParcel(parcel: Parcel): ArticleSource = ArticleSource(parcel)
            override fun newArray(size: Int): Array<ArticleSource?> = arrayOfNulls(size)
        }
    }
}
