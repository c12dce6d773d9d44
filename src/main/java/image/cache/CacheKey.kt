/*
 * Makes a cache key of a string plus string extras that can be parcelled. writeToParcel writes the
 * key, the extras count, then each pair in map iteration order.
 */
package image.cache

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.s_2

data class Key(
    val key: String,
    val extras: Map<String, String>
) : Parcelable {
    /**
     * Builds a key with no extras.
     */
    constructor(key: String) : this(key, emptyMap())

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        // The count comes before the pairs so a reader knows how many to read; an empty map writes
        // only 0.
        parcel.writeInt(extras.size)
        for ((entryKey, entryValue) in extras) {
            parcel.writeString(entryKey)
            parcel.writeString(entryValue)
        }
    }

    companion object {
        @java.lang.Deprecated
        @JvmField
        val CREATOR: Parcelable.Creator<Key> = s_2(2) as Parcelable.Creator<Key>
    }
}
