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
import androidx.appcompat.widget.V_2
import androidx.fragment.app.d0_2
import androidx.fragment.app.k0_2
import androidx.fragment.app.o0_2
import image.cache.CacheKey
import velreno.VelreNo
import notes.db.Note

/**
 * A parcelable creator shared by several parcelable types; [a] selects the type that is created.
 */
class s_2<T>(@JvmField val a: Int) : Parcelable.Creator<T?> {
    /**
     * Each branch must read fields in exactly the order and types the matching writer used, or
     * later reads shift. The "as? T" yields null when T does not match the built type.
     */
    override fun createFromParcel(parcel: Parcel): T? {
        when (a) {
            0 -> {
                val classLoader = s_2::class.java.classLoader

                // Uses this class's loader to resolve the wrapped parcelable's class. The wrapped
                // value may come back null.
                return ObservableParcelable<Parcelable>(
                    parcel.readParcelable(classLoader)
                ) as? T
            }

            1 -> {
                val province = parcel.readString()
                val county = parcel.readString()
                val city = parcel.readString()

                val latitude = parcel.readDouble()
                val longitude = parcel.readDouble()

                return VelreNo(province, county, city, latitude, longitude) as? T
            }

            2 -> {
                // A null key or header string throws here, so the writer must never write nulls.
                val key = parcel.readString()!!
                val headersCount = parcel.readInt()
                // The count is only a capacity hint, but a negative count makes LinkedHashMap
                // throw. A repeated header key keeps its last value, and first-seen order is kept.
                val headers = LinkedHashMap<String, String>(headersCount)
                repeat(headersCount) {
                    val headerKey = parcel.readString()!!
                    val headerValue = parcel.readString()!!

                    headers[headerKey] = headerValue
                }
                return CacheKey(key, headers) as? T
            }

            3 -> {
                // Named arguments are evaluated in the order written, which fixes the read order:
                // id, content, createdBy, flag, timeCreated, timeUpdated. Any non-zero int counts
                // as true.
                val n = Note(
                    id = parcel.readLong(),
                    content = parcel.readString(),
                    createdBy = parcel.readString(),
                    firstTimeFeatureDisplayed = parcel.readInt() != 0,
                    timeCreated = parcel.readLong(),
                    timeUpdated = parcel.readLong()
                )
                return n as? T
            }

            4 -> {
                return MediaBrowserCompat.MediaItem(parcel) as? T
            }

            5 -> {
                // If the framework creator yields no description, the whole result is null.
                val f = MediaDescription.CREATOR.createFromParcel(parcel) ?: return null
                val mediaId = android.support.v4.media.a_2.g(f)
                val title = android.support.v4.media.a_2.i(f)
                val subtitle = android.support.v4.media.a_2.h(f)
                val description = android.support.v4.media.a_2.c(f)
                val iconBitmap = android.support.v4.media.a_2.e(f)
                val iconUri = android.support.v4.media.a_2.f(f)
                var extras = android.support.v4.media.a_2.d(f)
                var mediaUri: Uri? = null
                if (extras != null) {
                    extras = android.support.v4.media.session.b_2.c0(extras)
                    mediaUri = extras?.getParcelable("android.support.v4.media.description.MEDIA_URI")
                }
                if (mediaUri != null) {
                    // Exactly two keys means the bundle holds nothing but the URI and the flag, so
                    // no extras are kept.
                    if (extras
                            ?.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") == true && extras.size() == 2
                    ) {
                        extras = null
                    } else {
                        // Otherwise the two helper keys are stripped, so only the caller's own
                        // extras remain.
                        extras?.remove("android.support.v4.media.description.MEDIA_URI")
                        extras?.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                    }
                }
                // The media URI from extras wins. Only when it is absent is the value from
                // b_2.a(f) used.
                val mediaDescription = MediaDescriptionCompat(
                    mediaId, title, subtitle, description, iconBitmap, iconUri, extras,
                    mediaUri ?: android.support.v4.media.b_2.a(f)
                )
                mediaDescription.i = f
                return mediaDescription as? T

            }

            6 -> {
                return MediaMetadataCompat(parcel) as? T
            }

            7 -> {
                val ratingStyle = parcel.readInt()
                val ratingValue = parcel.readFloat()
                return RatingCompat(ratingStyle, ratingValue) as? T
            }

            8 -> {
                val resultCode = parcel.readInt()
                // An int presence marker comes before the Intent. A marker of 0 means no Intent
                // was written and nothing more is read.
                val resultData = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(
                    parcel
                )
                return ActivityResult(resultCode, resultData) as? T
            }

            9 -> {
                // The sender must be present. The fill-in Intent may be null, and the two ints
                // that follow are the flags mask and then the flags values.
                val intentSender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                return IntentSenderRequest(
                    intentSender,
                    parcel.readParcelable(Intent::class.java.classLoader),
                    parcel.readInt(),
                    parcel.readInt()
                ) as? T
            }

            10 -> {
                return androidx.appcompat.widget.m_2().apply {
                    this.a = (parcel.readInt())
                } as? T
            }

            11 -> {
                return V_2(parcel).apply {
                    // Stored as a byte. Any non-zero byte means true.
                    this.a = parcel.readByte() != 0.toByte()
                } as? T
            }

            12 -> {
                return androidx.core.widget.h_2(parcel).apply {
                    this.a = parcel.readInt()
                } as? T
            }

            13 -> {
                // Only exactly 1 reads as true here, unlike the "non-zero" checks in other
                // branches.
                val booleanParcelableValue = parcel.readInt() == 1
                return ObservableBoolean(booleanParcelableValue) as? T
            }

            14 -> {
                val byteParcelableValue = parcel.readByte()
                return ObservableByte(byteParcelableValue) as? T
            }

            15 -> {
                // The char travels as an int. toChar keeps the low 16 bits.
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
                // The short travels as an int. toShort keeps the low 16 bits, so 70000 becomes
                // 4464.
                val shortParcelableValue = parcel.readInt().toShort()
                return ObservableShort(shortParcelableValue) as? T
            }

            21 -> {
                return androidx.fragment.app.b_2(parcel) as? T
            }

            22 -> {
                return androidx.fragment.app.c_2(parcel) as? T
            }

            23 -> {
                return d0_2().apply {
                    this.a = parcel.readString()
                    this.b = parcel.readInt()
                } as? T
            }

            24 -> {
                return k0_2().apply {
                    // e, f and g get defaults first, then are overwritten by the reads below. A
                    // list written as null reads back as null.
                    this.e = null
                    this.f = ArrayList()
                    this.g = ArrayList()
                    this.a = parcel.createStringArrayList()
                    this.b = parcel.createStringArrayList()
                    this.c = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR)
                    this.d = parcel.readInt()
                    this.e = parcel.readString()
                    this.f = parcel.createStringArrayList()
                    this.g = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR)
                    this.h = parcel.createTypedArrayList(d0_2.CREATOR)
                } as? T
            }

            25 -> {
                return o0_2(parcel) as? T
            }

            26 -> {
                return androidx.navigation.m_2(parcel) as? T
            }

            27 -> {
                return androidx.paging.compose.b_2(parcel.readInt()) as? T
            }

            28 -> {
                return androidx.preference.c_2(parcel) as? T
            }

            else -> {
                // Every a outside 0..28, including negatives, lands here.
                return androidx.preference.e_2(parcel) as? T
            }

        }

    }

    override fun newArray(size: Int): Array<T?> {
        // This mapping must match createFromParcel for each a. Storing a different element type in
        // the returned array throws ArrayStoreException.
        val array: Array<*> = when (a) {
            0 -> arrayOfNulls<ObservableParcelable<*>>(size)
            1 -> arrayOfNulls<VelreNo>(size)
            2 -> arrayOfNulls<CacheKey>(size)
            3 -> arrayOfNulls<Note>(size)
            4 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            5 -> arrayOfNulls<MediaDescriptionCompat>(size)
            6 -> arrayOfNulls<MediaMetadataCompat>(size)
            7 -> arrayOfNulls<RatingCompat>(size)
            8 -> arrayOfNulls<ActivityResult>(size)
            9 -> arrayOfNulls<IntentSenderRequest>(size)
            10 -> arrayOfNulls<androidx.appcompat.widget.m_2>(size)
            11 -> arrayOfNulls<V_2>(size)
            12 -> arrayOfNulls<androidx.core.widget.h_2>(size)
            13 -> arrayOfNulls<ObservableBoolean>(size)
            14 -> arrayOfNulls<ObservableByte>(size)
            15 -> arrayOfNulls<ObservableChar>(size)
            16 -> arrayOfNulls<ObservableDouble>(size)
            17 -> arrayOfNulls<ObservableFloat>(size)
            18 -> arrayOfNulls<ObservableInt>(size)
            19 -> arrayOfNulls<ObservableLong>(size)
            20 -> arrayOfNulls<ObservableShort>(size)
            21 -> arrayOfNulls<androidx.fragment.app.b_2>(size)
            22 -> arrayOfNulls<androidx.fragment.app.c_2>(size)
            23 -> arrayOfNulls<d0_2>(size)
            24 -> arrayOfNulls<k0_2>(size)
            25 -> arrayOfNulls<o0_2>(size)
            26 -> arrayOfNulls<androidx.navigation.m_2>(size)
            27 -> arrayOfNulls<androidx.paging.compose.b_2>(size)
            28 -> arrayOfNulls<androidx.preference.c_2>(size)
            else -> arrayOfNulls<androidx.preference.e_2>(size)
        }

        // T is erased, so the cast is unchecked. The runtime element type is the one chosen above.
        @Suppress("UNCHECKED_CAST")
        return array as Array<T?>
    }
}
