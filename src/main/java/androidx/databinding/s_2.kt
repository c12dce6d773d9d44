/*
 * Rebuilds many parcelable types from a Parcel through one Parcelable.Creator, with the type
 * chosen by the selector a that is fixed at construction. createFromParcel and newArray switch on
 * the same selector, so a case added to one needs its twin in the other. Some branches read fields
 * directly, in an order that must match the writer. Others hand the parcel to a library CREATOR,
 * which creatorOf fetches by reflection when the class is not visible here. Every result is cast
 * with as?, so a mismatch between a and T yields null rather than an exception.
 */
package androidx.databinding

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import coil.memory.MemoryCache
import velreno.VelreNo
import notes.db.Note

/**
 * A parcelable creator shared by several parcelable types; [a] selects the type that is created.
 */
/**
 * Library saved states whose classes are package-private are built by their own CREATOR, looked up
 * by class name.
 */
class s_2<T>(@JvmField val a: Int) : Parcelable.Creator<T?> {
    /**
     * Each branch must consume exactly the bytes its type wrote. Reading one field too many or too
     * few shifts every later read from the same parcel.
     */
    override fun createFromParcel(parcel: Parcel): T? {
        when (a) {
            0 -> {
                // The nested value is loaded with this class's loader, so its class must be
                // reachable from that loader. A nested value written as null reads back as null
                // inside the wrapper.
                val classLoader = s_2::class.java.classLoader

                return ObservableParcelable<Parcelable>(
                    parcel.readParcelable(classLoader)
                ) as? T
            }

            1 -> {
                // Province must be present, because a null string throws at !!. County and city
                // may be null. The two doubles are read after the three strings.
                val province = parcel.readString()!!
                val county = parcel.readString()
                val city = parcel.readString()

                val latitude = parcel.readDouble()
                val longitude = parcel.readDouble()

                return VelreNo(province, county, city, latitude, longitude) as? T
            }

            2 -> {
                val key = parcel.readString()!!
                // The layout is the key, then a count, then that many key/value pairs, so a count
                // of 2 reads four more strings. A negative count makes the LinkedHashMap
                // constructor throw. A repeated header key keeps the last value, and the map keeps
                // the order in which entries were read.
                val headersCount = parcel.readInt()
                val headers = LinkedHashMap<String, String>(headersCount)
                repeat(headersCount) {
                    val headerKey = parcel.readString()!!
                    val headerValue = parcel.readString()!!

                    headers[headerKey] = headerValue
                }
                return MemoryCache.Key(key, headers) as? T
            }

            3 -> {
                // Named arguments are evaluated in the order written, which fixes the read order:
                // id, title, content, pinned, createdAt, lastModified. Any non-zero int counts
                // as true.
                val n = Note(
                    id = parcel.readLong(),
                    title = parcel.readString()!!,
                    content = parcel.readString()!!,
                    pinned = parcel.readInt() != 0,
                    createdAt = parcel.readLong(),
                    lastModified = parcel.readLong()
                )
                return n as? T
            }

            4 -> {
                return MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel) as? T
            }

            5 -> {
                // A null framework description ends the read with null before any conversion.
                val f = MediaDescription.CREATOR.createFromParcel(parcel) ?: return null
                // The compat description is built from the framework one: its URI comes from the
                // extras when present, and the framework description is kept on it.
                val mediaDescription = MediaDescriptionCompat.fromMediaDescription(f)
                return mediaDescription as? T

            }

            6 -> {
                return MediaMetadataCompat.CREATOR.createFromParcel(parcel) as? T
            }

            7 -> {
                return RatingCompat.CREATOR.createFromParcel(parcel) as? T
            }

            8 -> {
                val resultCode = parcel.readInt()
                // The result code comes first, then a presence int. A value of 0 means no intent
                // follows; any other value means an Intent follows and is read.
                val resultData = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(
                    parcel
                )
                return ActivityResult(resultCode, resultData) as? T
            }

            9 -> {
                return IntentSenderRequest.CREATOR.createFromParcel(parcel) as? T
            }

            10 -> {
                // This class is package-private in the library, so its CREATOR is reached by
                // reflection. If the class is absent at run time, Class.forName fails.
                return creatorOf("androidx.appcompat.widget.ActionMenuPresenter\$SavedState").createFromParcel(parcel) as? T
            }

            11 -> {
                // The dropdown flag is stored as a byte. Any non-zero byte means true.
                return creatorOf("androidx.appcompat.widget.AppCompatSpinner\$SavedState").createFromParcel(parcel) as? T
            }

            12 -> {
                return creatorOf("androidx.core.widget.NestedScrollView\$SavedState").createFromParcel(parcel) as? T
            }

            13 -> {
                // Only exactly 1 counts as true here, so 2 reads as false. In the Note case, by
                // contrast, any non-zero int is true.
                val booleanParcelableValue = parcel.readInt() == 1
                return ObservableBoolean(booleanParcelableValue) as? T
            }

            14 -> {
                val byteParcelableValue = parcel.readByte()
                return ObservableByte(byteParcelableValue) as? T
            }

            15 -> {
                // A char travels as an int, and toChar keeps the low 16 bits, so both 65 and
                // 0x10041 give 'A'.
                val charParcelableValue = parcel.readInt().toChar()
                return ObservableChar(charParcelableValue) as? T
            }

            16 -> {
                val doubleParcelableValue = parcel.readDouble()
                return ObservableDouble(doubleParcelableValue) as? T
            }

            17 -> {
                val floatParcelableValue = parcel.readFloat()
                return ObservableFloat(floatParcelableValue) as? T
            }

            18 -> {
                val intParcelableValue = parcel.readInt()
                return ObservableInt(intParcelableValue) as? T
            }

            19 -> {
                val longParcelableValue = parcel.readLong()
                return ObservableLong(longParcelableValue) as? T
            }

            20 -> {
                // A short travels as an int, and toShort keeps the low 16 bits, so 70000 becomes
                // 4464.
                val shortParcelableValue = parcel.readInt().toShort()
                return ObservableShort(shortParcelableValue) as? T
            }

            21 -> {
                return creatorOf("androidx.fragment.app.BackStackRecordState").createFromParcel(parcel) as? T
            }

            22 -> {
                return creatorOf("androidx.fragment.app.BackStackState").createFromParcel(parcel) as? T
            }

            23 -> {
                return creatorOf("androidx.fragment.app.FragmentManager\$LaunchedFragmentInfo").createFromParcel(parcel) as? T
            }

            24 -> {
                // The back stack, its states and the launched fragments are read with their own
                // creators. A list written as null reads back as null.
                return creatorOf("androidx.fragment.app.FragmentManagerState").createFromParcel(parcel) as? T
            }

            25 -> {
                return creatorOf("androidx.fragment.app.FragmentState").createFromParcel(parcel) as? T
            }

            26 -> {
                return creatorOf("androidx.navigation.NavBackStackEntryState").createFromParcel(parcel) as? T
            }

            27 -> {
                return creatorOf("androidx.paging.compose.PagingPlaceholderKey").createFromParcel(parcel) as? T
            }

            28 -> {
                // BaseSavedState is public, so its parcel constructor is called directly instead
                // of going through reflection.
                return androidx.preference.Preference.BaseSavedState(parcel) as? T
            }

            else -> {
                // Every a outside 0..28, including negatives, lands here.
                // The preference library's remaining saved state (PreferenceGroup's, next after
                // BaseSavedState), package-private in the library.
                return creatorOf("androidx.preference.PreferenceGroup\$SavedState").createFromParcel(parcel) as? T
            }

        }

    }

    override fun newArray(size: Int): Array<T?> {
        // Each array is created with its concrete element type, so a caller that casts to that
        // type's array succeeds. Types whose class is hidden use their own library newArray for
        // the same reason.
        val array: Array<*> = when (a) {
            0 -> arrayOfNulls<ObservableParcelable<*>>(size)
            1 -> arrayOfNulls<VelreNo>(size)
            2 -> arrayOfNulls<MemoryCache.Key>(size)
            3 -> arrayOfNulls<Note>(size)
            4 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            5 -> arrayOfNulls<MediaDescriptionCompat>(size)
            6 -> arrayOfNulls<MediaMetadataCompat>(size)
            7 -> arrayOfNulls<RatingCompat>(size)
            8 -> arrayOfNulls<ActivityResult>(size)
            9 -> arrayOfNulls<IntentSenderRequest>(size)
            10 -> creatorOf("androidx.appcompat.widget.ActionMenuPresenter\$SavedState").newArray(size)
            11 -> creatorOf("androidx.appcompat.widget.AppCompatSpinner\$SavedState").newArray(size)
            12 -> creatorOf("androidx.core.widget.NestedScrollView\$SavedState").newArray(size)
            13 -> arrayOfNulls<ObservableBoolean>(size)
            14 -> arrayOfNulls<ObservableByte>(size)
            15 -> arrayOfNulls<ObservableChar>(size)
            16 -> arrayOfNulls<ObservableDouble>(size)
            17 -> arrayOfNulls<ObservableFloat>(size)
            18 -> arrayOfNulls<ObservableInt>(size)
            19 -> arrayOfNulls<ObservableLong>(size)
            20 -> arrayOfNulls<ObservableShort>(size)
            21 -> creatorOf("androidx.fragment.app.BackStackRecordState").newArray(size)
            22 -> creatorOf("androidx.fragment.app.BackStackState").newArray(size)
            23 -> creatorOf("androidx.fragment.app.FragmentManager\$LaunchedFragmentInfo").newArray(size)
            24 -> creatorOf("androidx.fragment.app.FragmentManagerState").newArray(size)
            25 -> creatorOf("androidx.fragment.app.FragmentState").newArray(size)
            26 -> creatorOf("androidx.navigation.NavBackStackEntryState").newArray(size)
            27 -> creatorOf("androidx.paging.compose.PagingPlaceholderKey").newArray(size)
            28 -> arrayOfNulls<androidx.preference.Preference.BaseSavedState>(size)
            else -> creatorOf("androidx.preference.PreferenceGroup\$SavedState").newArray(size)
        }

        // T is erased, so this cast only checks that the value is an object array and does not
        // fail here.
        @Suppress("UNCHECKED_CAST")
        return array as Array<T?>
    }
}

/** The CREATOR of a library parcelable whose class is not visible here. */
private fun creatorOf(className: String): Parcelable.Creator<*> {
    // The class is loaded and its CREATOR field looked up on every call, and nothing is cached.
    // Class.forName throws if the class is absent, and getDeclaredField throws if the field is
    // absent.
    val field = Class.forName(className).getDeclaredField("CREATOR")
    // This is needed because the declaring class is package-private. Without it, get would throw
    // IllegalAccessException.
    field.isAccessible = true
    // The receiver is null because CREATOR is a static field.
    return field.get(null) as Parcelable.Creator<*>
}
