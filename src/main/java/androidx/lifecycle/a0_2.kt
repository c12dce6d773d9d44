package androidx.lifecycle

import dramerex.ag3
import dramerex.i10
import dramerex.kr0
import dramerex.vf3
import dramerex.vg3
import dramerex.wg3
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import androidx.paging.i1_2
import androidx.preference.EditTextPreference
import androidx.preference.N_2
import androidx.preference.Preference
import androidx.recyclerview.widget.O0_2
import ads.bridge.N7_2
import ads.bridge.o2_2
import ads.bridge.x3_2
import io.grpc.internal.i2_2
import java.io.IOException
import java.security.Provider
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.KeyAgreement

open class a0_2(
    @JvmField val a: Int,
) : e1.b_2,
    i1_2, androidx.preference.p_2, androidx.profileinstaller.c_2, O0_2,
    x3_2,
    o2_2, com.bumptech.glide.load.engine.bitmap_recycle.a_2,
    com.bumptech.glide.load.resource.bitmap.x_2, f2.b_2, h3.a_2,
    i2_2, k9.o_2 {

    /**
     * Field a is fixed at 7 here whatever flag is.
     */
    constructor(flag: Boolean) : this(7)

    /**
     * Field a is fixed at 21 here, and all three arguments are ignored.
     */
    constructor(code: Int, name: String?, listener: com.rudderstack.android.sdk.core.x_2?) : this(21)

    override fun c() {
        // NoOp
    }

    override fun g(p0: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun h(): p2.a_2 {
        throw IllegalStateException("not implemented")
    }

    override fun i() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun j(preference: Preference): CharSequence {
        val editTextPreference = preference as EditTextPreference
        return if (TextUtils.isEmpty(editTextPreference.g)) {
            editTextPreference.context.getString(N_2.not_set)

        } else {
            editTextPreference.g!!

        }
    }

    /**
     * Codes 6, 7 and 8 are logged as errors with p1 as the cause, so p1 must be a Throwable or
     * null for them. Unlisted codes such as 9 log an empty message.
     */
    override fun k(p0: Int, p1: Any?) {
        var resultCodeString = ""

        when (p0) {
            1 -> resultCodeString = "RESULT_INSTALL_SUCCESS"
            2 -> resultCodeString = "RESULT_ALREADY_INSTALLED"
            3 -> resultCodeString = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> resultCodeString = "RESULT_NOT_WRITABLE"
            5 -> resultCodeString =
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> resultCodeString =
                "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> resultCodeString = "RESULT_IO_EXCEPTION"
            8 -> resultCodeString = "RESULT_PARSE_EXCEPTION"
            10 -> resultCodeString = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> resultCodeString = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }

        if (p0 != 6
            && p0 != 7 && p0 != 8
        ) {
            Log.d("ProfileInstaller", resultCodeString)
        } else {
            Log.e("ProfileInstaller", resultCodeString, p1 as Throwable?)
        }
    }

    override fun q(): Float {
        return 1.0f
    }

    override fun l(p0: Float): Boolean {
        return false
    }

    override fun m(p0: Long): Long {
        return -1L
    }

    override fun n(): Float {
        return 0.0f
    }

    override fun a(buffer: ag3, i1: Int): Byte {
        return buffer.a(i1)
    }

    override fun a(buffer: ag3, startIndex: Int, endIndex: Int): ag3 {

        // The bounds are 0 <= startIndex <= endIndex <= size, with endIndex exclusive. For
        // example, startIndex 2 and endIndex 5 copy 3 bytes.
        if (startIndex < 0 || startIndex > endIndex || endIndex > buffer.a.size) {
            throw IndexOutOfBoundsException()
        }
        val privateBuffer = buffer.a

        val lastIndex = endIndex
        if (startIndex > lastIndex || lastIndex > privateBuffer.size) {
            throw IndexOutOfBoundsException()
        }

        val copySize = lastIndex - startIndex
        // An empty range gets a fresh zero-length array, never a view of the source.
        val array: ByteArray = if (copySize == 0) {
            ByteArray(0)
        } else {
            ByteArray(copySize).also { System.arraycopy(privateBuffer, startIndex, it, 0, copySize) }
        }
        return ag3(array)
    }

    /**
     * Field a picks the enum. 8 uses kr0 and any other value uses i10. Out-of-range i gives
     * UNRECOGNIZED for kr0 and UNSPECIFIED for i10.
     */
    override fun a(i: Int): Any {
        when (a) {

            8 -> {
                return when (i) {
                    0 -> kr0.FORMAT_UNKNOWN
                    1 -> kr0.FORMAT_BANNER
                    2 -> kr0.FORMAT_INTERSTITIAL
                    3 -> kr0.FORMAT_REWARDED
                    4 -> kr0.FORMAT_REWARDED_INTERSTITIAL
                    5 -> kr0.FORMAT_APP_OPEN
                    6 -> kr0.FORMAT_NATIVE
                    7 -> kr0.FORMAT_ICON
                    8 -> kr0.FORMAT_SWIPEABLE_INTERSTITIAL
                    else -> kr0.UNRECOGNIZED
                }
            }
            else -> {
                return when (i) {
                    0 -> i10.UNSPECIFIED
                    1 -> i10.TAILORED_WARNING_CT_BASE
                    2 -> i10.TAILORED_WARNING_CT
                    3 -> i10.TAILORED_WARNING_CT_ACCOUNT_INFO
                    4 -> i10.TAILORED_WARNING_SUSPICIOUS_BASE
                    5 -> i10.TAILORED_WARNING_SUSPICIOUS
                    else -> i10.UNSPECIFIED
                }
            }
        }

    }

    override fun create_2(): Any {
        // When a is 25 this returns a list, which d cannot shut down. d only accepts the thread
        // pool from the other branch.
        return when (a) {
            25 -> {
                ArrayList<Any?>()
            }
            else -> {
                Executors.newCachedThreadPool(
                    io.grpc.internal.f0_2.e("grpc-okhttp-%d"),
                )
            }
        }
    }

    /**
     * shutdown lets queued tasks finish but accepts no new ones.
     */
    override fun d(executor: Any?) {
        (executor as ExecutorService).shutdown()
    }

    override fun b(level: Int) {
        // NoOp
    }

    override fun a(): x3_2 {
        return a0_2(false)
    }

    @Throws(IOException::class)
    override fun o(extractor: MediaExtractor, source: Any?) {
        // When a is 16 the source is an asset slice, so the offset and length restrict reading to
        // that part of the file. Otherwise the whole descriptor is read.
        when (a) {
            16 -> {
                val src = source as AssetFileDescriptor

                extractor.setDataSource(src.fileDescriptor, src.startOffset, src.length)
            }
            else -> {
                val src = source as ParcelFileDescriptor
                extractor.setDataSource(src.fileDescriptor)
            }
        }
    }

    override fun p(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun r(
        metaDataRetriever: MediaMetadataRetriever, source: Any?
    ) {
        // Same source rule as o. 16 means an AssetFileDescriptor slice, and anything else means a
        // ParcelFileDescriptor.
        when (a) {
            16 -> {
                val src = source as AssetFileDescriptor

                metaDataRetriever.setDataSource(
                    src.fileDescriptor, src.startOffset, src.length
                )
            }
            else -> {
                val src = source as ParcelFileDescriptor
                metaDataRetriever.setDataSource(src.fileDescriptor)
            }
        }
    }

    override fun f(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun a(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    companion object {
        @JvmField
        var b_4: a0_2? = null

        @JvmStatic
        fun s(value: Long): wg3 {
            return wg3.a(vf3(value))
        }

        // Writes the value as a varint, zigzag-encoded first when multiplier is set
        @JvmStatic
        @Throws(IOException::class)
        fun t(value: Long, byteStream: vg3, multiplier: Boolean) {
            val nu: LongArray =
                longArrayOf(
                    2000490107L,
                    1476547902L,
                    1834034217L,
                    268849430L,
                    1839467528L,
                    4368198174L,
                    449620248L,
                    1652701270L,
                    1629190168L
                )

            val first = nu[0]
            val foLong: Long =
                (((first.inv() and nu[1]) or nu[2]) + ((first and nu[3]) or nu[4]) - nu[5] + nu[6]) xor
                        (nu[7] % nu[8])

            val hash = N7_2.a(1027101999, 1121861623, 2097482120, 23637094) xor 0x47a381c

            // Zigzag maps 0 to 0, -1 to 1, 1 to 2 and -2 to 3, so small negative values stay
            // short.
            var encodedValue = if (multiplier) (value + value) xor (value shr 63) else value
            var quantum = 1
            while (true) {
                val nextByte = encodedValue and foLong
                // The unsigned shift makes negative inputs reach zero after at most 10 rounds,
                // since 64 bits at 7 per round need ceil(64 / 7) = 10.
                encodedValue = encodedValue ushr 7
                val moreBytesRemaining = if (encodedValue == 0L && quantum >= 0) 0 else 1
                var si = nextByte.toInt()
                // 0x80 is or-ed in only while more bytes follow, so the last byte written is the
                // only one without it.
                if (moreBytesRemaining != 0) {
                    si = ((si or 0x80) shl hash) shr hash
                }
                byteStream.a.write(si.toByte().toInt())
                if (moreBytesRemaining == 0) {
                    return
                }
                quantum++
            }
        }

        @JvmStatic
        fun u(value: Int): j5.f_2 {
            val callback = io.ktor.util.d_2(2)
            return j5.f_2(value, 0, value, 0, callback)
        }
    }

    override fun e(name: String, provider: Provider?): Any {
        return if (provider == null) {
            KeyAgreement.getInstance(name)
        } else {
            KeyAgreement.getInstance(name, provider)
        }
    }
}
