/*
 * ResourceHelper keeps one loosely typed data object and an integer size, and each method reads
 * them differently. transcode treats data as a Bitmap.CompressFormat and size as the quality.
 * process and encrypt treat data as a Digest and size as both the key length and the output
 * length. addValue, removeValue and contains treat data as a LongArray and size as the count of
 * stored values. The constructor chosen must fit the methods called later, or the casts throw
 * ClassCastException.
 */
package app.codec

import android.graphics.Bitmap
import app.adapters.ResponseAdapter
import app.image.cache.Options
import app.transcode.ViewWrapperProvider
import app.util2.ComposeUtils
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import java.io.ByteArrayOutputStream
import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.Xof

class ResourceHelper : ViewWrapperProvider {

    @JvmField
    var data: Any? = null

    @JvmField
    var size = 0

    constructor()

    constructor(m: Int, vararg key: Any?) {
        size = m
        // data holds the vararg array itself, as an Array of Any?.
        data = key
    }

    constructor(maxSize: Int, tag: Byte) {
        // maxSize picks a preset; for example, 4 sets JPEG at quality 100 for transcode.
        when (maxSize) {
            4 -> {
                data = Bitmap.CompressFormat.JPEG
                size = 100
            }
            6 -> size = 4
            11 -> {
                size = 255
                data = null
            }
            else -> {
                data = ArrayList<Any>()
                size = Int.MAX_VALUE
            }
        }
    }

    fun hasData() = data != null

    fun encrypt(password: ByteArray, plaintext: ByteArray): ByteArray {
        // Besides the length checks, encrypt calls process with encryptMode fixed at 3.
        if (password.size != size)
            throw IllegalArgumentException("wrong key length")
        if (plaintext.size != 32)
            throw IllegalArgumentException("wrong address length")

        return process(password, 3, plaintext)
    }

    companion object {
        @JvmStatic
        fun of(b: ResponseAdapter): ResourceHelper {
            val helper = ResourceHelper()
            helper.data = b
            return helper
        }
    }

    constructor(format: Any?, quality: Int) {
        data = format
        this.size = quality
    }

    constructor(size: Int, mode: Int) {
        // With mode 8, only size is set and data stays null; any other mode allocates a ByteArray
        // of that length and starts with size 0.
        when (mode) {
            8 -> this.size = size
            else -> {
                data = ByteArray(size)
                this.size = 0
            }
        }
    }

    /**
     * The format comes from data and the quality from size, e.g. JPEG at 100 from the (4, tag)
     * constructor. source.recycle() runs only after the bitmap bytes are copied out.
     */
    override fun transcode(source: Resource<*>, options: Options): Resource<*> {
        val os = ByteArrayOutputStream()
        (source.get() as Bitmap).compress(data as Bitmap.CompressFormat, size, os)
        source.recycle()
        return BytesResource(os.toByteArray())
    }

    // Feeds the encoded prefix, the key and the address into the digest and reads `size` bytes out.
    fun process(password: ByteArray, encryptMode: Int, plaintext: ByteArray): ByteArray {
        val algorithm = data as Digest

        val counter = ComposeUtils.longToBytes(size, encryptMode.toLong())

        // The prefix, key and address are fed in this order, and changing the order changes the
        // output.
        algorithm.update(counter, 0, counter.size)
        algorithm.update(password, 0, password.size)
        algorithm.update(plaintext, 0, plaintext.size)

        val result = ByteArray(size)
        // An Xof is asked for exactly size bytes; a plain digest writes its fixed output, which
        // needs size to be at least the digest length.
        if (algorithm is Xof)
            algorithm.doFinal(result, 0, size)
        else
            algorithm.doFinal(result, 0)

        return result
    }

    fun addValue(value: Long) {
        if (contains(value)) return
        val index = size
        data = (data as LongArray).let { array ->
            if (index >= array.size) array.copyOf(maxOf(index + 1, array.size * 2)) else array
        }
        (data as LongArray)[index] = value
        // index equals size here, so each new value raises the count by one.
        if (index >= size) size = index + 1
    }

    fun removeValue(value: Long) {
        for (i in 0 until size)
            if (value == (data as LongArray)[i]) {
                // Later values shift left so the stored values stay contiguous and in order. The
                // old last slot keeps a stale copy, but reads stop at size.
                for (j in i until size - 1) (data as LongArray)[j] = (data as LongArray)[j + 1]
                size--
                return
            }
    }

    fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if ((data as LongArray)[i] == value) return true
        }
        return false
    }
}
