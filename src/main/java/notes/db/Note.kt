/*
 * A Room entity row for a note that can also be sent through a Parcel. The secondary constructor
 * reads the fields in the same order that writeToParcel writes them, and CREATOR gives that
 * constructor to the platform. EMPTY is a blank note whose ids and times are all zero.
 */
package notes.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.DateFormat

/**
 * Note entity stored in the Room database.
 */
@Entity(tableName = "notes")
data class Note(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val title: String,
    val content: String,
    val pinned: Boolean,

    val createdAt: Long = 0L,
    val lastModified: Long = 0L
) : Parcelable{
    /**
     * The reads must keep writeToParcel's order: id, title, content, pinned as an int, createdAt,
     * lastModified. A null title or content throws at its !!.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString()!!,
        source.readString()!!,
        1 == source.readInt(),
        source.readLong(),
        source.readLong()
    )

    /**
     * For example, createdAt 0 with title "a" gives false, while createdAt 5 with an empty title
     * and content "x" gives true.
     */
    val hasContent
        get() = createdAt > 0 && (title.isNotEmpty() || content.isNotEmpty())

    companion object {
        val EMPTY = Note(0, "", "",false, 0,0)
        @JvmField
        val CREATOR = object : Parcelable.Creator<Note> {
            override fun createFromParcel(source: Parcel): Note = Note(source)
            override fun newArray(size: Int): Array<Note?> = arrayOfNulls(size)
        }

        init {
            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(title)
        writeString(content)
        // Booleans are sent as ints, and the constructor turns only 1 back into true.
        writeInt((if (pinned) 1 else 0))
        writeLong(createdAt)
        writeLong(lastModified)
    }
}
