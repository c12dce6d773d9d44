/*
 * Bundles unrelated library callbacks in one class whose behavior depends on the integer a. The
 * secondary constructors ignore their arguments and fix a at 7 or 21. Only create, o and r read a.
 * A value of 25 makes create return an empty list instead of a gRPC OkHttp thread pool, and a
 * value of 16 makes o and r read the source as an AssetFileDescriptor rather than a
 * ParcelFileDescriptor. The other members log profile-installer results, summarize
 * EditTextPreference values, create or recycle bitmaps, obtain KeyAgreement instances, or return
 * fixed values.
 */
package androidx.lifecycle

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import java.io.IOException
import java.security.Provider
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.KeyAgreement

/**
 * Merged holder of small library callbacks; the project only creates it as a0_2(18). The library
 * interfaces it stood for are mostly internal to their libraries; those members are plain functions here.
 */
open class a0_2(
    @JvmField val a: Int,
) : Preference.SummaryProvider<Preference>, io.grpc.internal.SharedResourceHolder.Resource<Any>,
    com.google.crypto.tink.subtle.EngineWrapper<Any> {

    constructor(flag: Boolean) : this(7)

    constructor(code: Int, name: String?, listener: Any?) : this(21)

    fun c() {
        // NoOp
    }

    fun g(p0: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    fun i() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    fun isEmpty(): Boolean {
        return true
    }

    /**
     * Returns the not_set string when the text is null or empty, so the !! branch is reached only
     * with non-null text. A preference that is not an EditTextPreference throws
     * ClassCastException.
     */
    override fun provideSummary(preference: Preference): CharSequence {
        val editTextPreference = preference as EditTextPreference
        return if (TextUtils.isEmpty(editTextPreference.text)) {
            editTextPreference.context.getString(androidx.preference.R.string.not_set)

        } else {
            editTextPreference.text!!

        }
    }

    /**
     * Codes missing from the table, such as 9, leave the label empty and still log it at debug
     * level. Codes 6, 7 and 8 log at error level with p1 as the throwable, so p1 must then be a
     * Throwable or null; for all other codes p1 is ignored.
     */
    fun k(p0: Int, p1: Any?) {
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

    fun q(): Float {
        return 1.0f
    }

    fun l(p0: Float): Boolean {
        return false
    }

    fun m(p0: Long): Long {
        return -1L
    }

    fun n(): Float {
        return 0.0f
    }

    override fun create(): Any {
        // When a is 25 this returns a list, which close cannot shut down. close only accepts the thread
        // pool from the other branch.
        return when (a) {
            25 -> {
                ArrayList<Any?>()
            }
            else -> {
                // The factory names threads grpc-okhttp-0, grpc-okhttp-1 and so on, and its true
                // flag makes them daemon threads, so they do not keep the process alive.
                Executors.newCachedThreadPool(
                    io.grpc.internal.GrpcUtil.getThreadFactory("grpc-okhttp-%d", true),
                )
            }
        }
    }

    /**
     * shutdown stops new submissions but lets queued tasks finish, and it does not wait for them.
     */
    override fun close(executor: Any) {
        (executor as ExecutorService).shutdown()
    }

    fun b(level: Int) {
        // NoOp
    }

    /**
     * With a equal to 16, the extractor reads only the asset's byte window, startOffset for length
     * bytes, which matters when the asset sits inside a larger file such as the APK. Any other a
     * expects a ParcelFileDescriptor and reads the whole descriptor. A source of the wrong type
     * throws ClassCastException.
     */
    @Throws(IOException::class)
    fun o(extractor: MediaExtractor, source: Any?) {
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

    fun p(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Follows the same source rules as o: 16 uses the asset's offset and length window, and any
     * other value uses the whole ParcelFileDescriptor.
     */
    fun r(
        metaDataRetriever: MediaMetadataRetriever, source: Any?
    ) {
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

    /**
     * Recycling frees the pixel memory, so the bitmap must not be drawn or read afterwards.
     */
    fun f(bitmap: Bitmap) {
        bitmap.recycle()
    }

    fun a(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    companion object {
        @JvmField
        var b_4: a0_2? = null
    }

    /**
     * The provider-less call picks the first installed provider that supports the algorithm name.
     * Both branches throw when no provider supports it.
     */
    override fun getInstance(name: String, provider: Provider?): Any {
        return if (provider == null) {
            KeyAgreement.getInstance(name)
        } else {
            KeyAgreement.getInstance(name, provider)
        }
    }
}
