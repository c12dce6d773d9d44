/*
 * Holds one article's fields and moves them across Android Parcels. writeToParcel emits each field
 * in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same sequence. Nested ArticleSource, ArticleLocation and ContentBucket values are handled
 * by their own parcel code. The two sides share nothing but the Parcel's read position, so adding,
 * removing or moving a field means changing both sides the same way.
 */
package app.article.model

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import io.fentevan.domain.model.ArticleType

data class Article(
    val id: String,
    val type: ArticleType,
    val title: String,
    val description: String?,
    val link: String,
    val imageUrl: String?,
    val datePublished: Long,
    val source: ArticleSource,
    val categories: List<String>,
    val tags: List<String> = emptyList(),
    val locations: List<ArticleLocation> = emptyList(),
    val isFeatured: Boolean = false,
    val isEvergreen: Boolean = false,
    val bucket: ContentBucket? = null
) : Parcelable {

    fun getRelativeDate(): String {
        // A datePublished of zero or less counts as unknown and yields an empty string. Otherwise
        // the span to now is reported with a minimum resolution of one minute.
        return if (datePublished > 0) {
            val now = System.currentTimeMillis()
            DateUtils.getRelativeTimeSpanString(
                datePublished,
                now,
                DateUtils.MINUTE_IN_MILLIS
            ).toString()
        } else {
            ""
        }
    }

    fun getTrimmedTitle(): String {
        return title.trim()
    }

    constructor(parcel: Parcel) : this(
        id = parcel.readString().orEmpty(),
        type = ArticleType.valueOf(parcel.readString().orEmpty()),
        title = parcel.readString().orEmpty(),
        description = parcel.readString(),
        link = parcel.readString().orEmpty(),
        imageUrl = parcel.readString(),
        datePublished = parcel.readLong(),
        source = ArticleSource.CREATOR.createFromParcel(parcel),
        categories = parcel.createStringArrayList().orEmpty(),
        tags = parcel.createStringArrayList().orEmpty(),
        locations = List(parcel.readInt()) { _ ->
            ArticleLocation.CREATOR.createFromParcel(parcel)
        },
        isFeatured = parcel.readInt() == 1,
        isEvergreen = parcel.readInt() == 1,
        bucket = if (parcel.readInt() == 1) {
            ContentBucket.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(link)
        parcel.writeString(imageUrl)
        parcel.writeLong(datePublished)
        source.writeToParcel(parcel, flags)
        parcel.writeStringList(categories)
        parcel.writeStringList(tags)
        // The size must come before the elements, because the constructor uses it to know how many
        // locations to read.
        parcel.writeInt(locations.size)
        locations.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isFeatured) 1 else 0)
        parcel.writeInt(if (isEvergreen) 1 else 0)
        parcel.writeInt(if (bucket != null) 1 else 0)
        bucket?.let { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Article> {
            override fun createFromParcel(parcel: Parcel): Article = Article(parcel)
            override fun newArray(size: Int): Array<Article?> = arrayOfNulls(size)
        }
    }
}
