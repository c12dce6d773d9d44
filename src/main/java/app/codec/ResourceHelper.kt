package app.codec

import android.graphics.Bitmap
import android.util.SparseArray
import android.util.SparseIntArray
import androidx.recyclerview.widget.V_2
import androidx.recyclerview.widget.b1_2
import androidx.recyclerview.widget.c1_2
import androidx.work.impl.model.o_2
import app.adapters.ResponseAdapter
import app.digest.FinalizingDigest
import app.image.cache.Options
import app.payload.Payload
import app.resource.ByteArrayResource
import app.transcode.ViewWrapperProvider
import app.util2.ComposeUtils
import com.bumptech.glide.load.engine.B
import com.google.re2j.c_2
import java.io.ByteArrayOutputStream
import org.bouncycastle.crypto.g_2

class ResourceHelper : ViewWrapperProvider, c1_2 {

    @JvmField
    var data: Any? = null

    @JvmField
    var size = 0

    constructor()

    constructor(m: Int, vararg key: c_2) {
        size = m
        data = key
    }

    constructor(maxSize: Int, tag: Byte) {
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

    /**
     * An unregistered view type throws instead of returning null.
     */
    override fun a(viewType: Int): V_2 {
        val adapterCache = data as SparseArray<V_2>
        val wrapper = adapterCache[viewType] ?: throw IllegalArgumentException(
            androidx.datastore.preferences.protobuf.a_2.i(viewType, "Cannot find the wrapper for global view type "))
        return wrapper
    }

    override fun b(wrapper: V_2): b1_2 {
        val holder = o_2()
        holder.d = this
        holder.a = SparseIntArray(1)
        holder.b_4 = SparseIntArray(1)
        holder.c = wrapper
        return holder
    }

    fun hasData() = (data as Payload?) != null

    /**
     * The key must be exactly size bytes and the address exactly 32 bytes; mode 3 goes into the
     * digest prefix.
     */
    fun encrypt(password: ByteArray, plaintext: ByteArray): ByteArray {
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

    /**
     * Mode 8 keeps size with no buffer. Any other mode allocates a size-byte array and starts the
     * count at 0.
     */
    constructor(size: Int, mode: Int) {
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
     * constructor. source.c() runs only after the bitmap bytes are copied out.
     */
    override fun transcode(source: B, options: Options): B {
        val os = ByteArrayOutputStream()
        (source.get() as Bitmap).compress(data as Bitmap.CompressFormat, size, os)
        source.c()
        return ByteArrayResource(os.toByteArray())
    }

    // Feeds the encoded prefix, the key and the address into the digest and reads `size` bytes out.
    fun process(password: ByteArray, encryptMode: Int, plaintext: ByteArray): ByteArray {
        val algorithm = data as g_2

        val counter = ComposeUtils.longToBytes(size, encryptMode.toLong())

        // The digest input order is prefix, key, then address, and reordering changes every
        // result.
        algorithm.e(0, counter.size, counter)
        algorithm.e(0, password.size, password)
        algorithm.e(0, plaintext.size, plaintext)

        val result = ByteArray(size)
        if (algorithm is FinalizingDigest)
            algorithm.m(0, size, result)
        else
            algorithm.d(0, result)

        return result
    }

    /**
     * Values stay unique, so a duplicate is ignored. When full, the array grows to at least
     * double, e.g. 4 slots holding 4 values become 8.
     */
    fun addValue(value: Long) {
        if (contains(value)) return
        val index = size
        data = (data as LongArray).let { array ->
            if (index >= array.size) array.copyOf(maxOf(index + 1, array.size * 2)) else array
        }
        (data as LongArray)[index] = value
        if (index >= size) size = index + 1
    }

    /**
     * Only the first match is removed, and later entries shift left so order is kept. An absent
     * value changes nothing.
     */
    fun removeValue(value: Long) {
        for (i in 0 until size)
            if (value == (data as LongArray)[i]) {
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
