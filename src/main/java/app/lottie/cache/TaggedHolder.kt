/*
 * Wraps one untyped value and a kind number fixed at construction, and lets the same object serve
 * as a Lottie network file cache, a Glide model loader factory and stream encoder, a GIF parser
 * pool, a Compose decay or spring spec, a WebView settings wrapper or ad media content, depending
 * on what value holds. Most methods cast value to the type they need, so calling one that does not
 * match how the instance was built throws ClassCastException. The cache methods treat value as a
 * Context. writeToCache streams a download into a temporary name under the cache directory, and
 * findCachedFile probes for finished JSON, ZIP and GZIP names. Both build their names through
 * buildCacheFileName, so the two stay in step.
 */
package app.lottie.cache

import app.image.cache.FileEncoder
import app.image.cache.Options
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec
import androidx.compose.animation.core.VectorizedFloatAnimationSpec
import androidx.compose.animation.core.VectorizedSpringSpec
import androidx.compose.ui.unit.Density
import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import com.airbnb.lottie.network.FileExtension
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.model.DirectResourceLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat
import com.google.android.libraries.ads.mobile.sdk.common.VideoController
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaContent
import com.google.gson.GsonBuilder
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.widget.EditText
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringReader
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import com.google.gson.reflect.TypeToken
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface

/** Holds a single value whose meaning depends on [kind]. */
open class TaggedHolder : MediaContent, ModelLoaderFactory<Int, Any>, FileEncoder, FloatDecayAnimationSpec,
    VectorizedFiniteAnimationSpec<AnimationVector> {

    /**
     * Set once by the constructor and read only by build, which picks its loader from it.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable, so the mainImage setter can replace whatever the constructor stored here.
     */
    @JvmField
    var value: Any? = null

    constructor(o: Any?, k: Int) {
        this.kind = k
        this.value = o
    }

    /**
     * The Density is needed to build the spline decay used by the Float decay overrides.
     */
    constructor(screen: Density) {
        this.kind = 14
        this.value = SplineBasedFloatDecayAnimationSpec(screen)
    }

    /**
     * Kinds without a branch leave value null, so only methods that never read value are usable on
     * them.
     */
    constructor(k: Int) {
        this.kind = k
        when (k) {
            7 -> {
                this.value = GsonBuilder().create()
            }
            13 -> {
                // The queue starts empty; recycle fills it with cleared parsers.
                this.value = ArrayDeque<Any>(0)
            }
            19 -> this.value = LinkedHashMap<Any, Any>()
            22 -> this.value = AtomicBoolean(false)
            24 -> this.value = HashSet<Any>()
            25 -> {
                this.value = HashMap<Any, Any>()
                HashMap<Any, Any>()
            }
            else -> {}

        }
    }

    constructor(text: EditText) {
        kind = 5
        this.value = EmojiEditTextHelper(text)
    }

    /**
     * Both branches yield a finite vectorized spec for springSpec; a null threshold wraps the
     * scalar FloatSpringSpec instead of the per-vector VectorizedSpringSpec.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimationVector?) {
        this.kind = 15
        val spec: VectorizedFiniteAnimationSpec<AnimationVector> = if (visibilityThreshold != null) {
            VectorizedSpringSpec(dampingRatio, stiffness, visibilityThreshold)
        } else {
            VectorizedFloatAnimationSpec(FloatSpringSpec(dampingRatio, stiffness))
        }
        this.value = spec
    }

    /**
     * Any regular file sitting at the cache path is deleted first, since mkdirs cannot turn it
     * into a directory; the mkdirs result is not checked.
     */
    fun getNetworkCacheDir(): File {
        val context: Context = value as Context

        val cacheDir = File(context.cacheDir, "lottie_network_cache")

        if (cacheDir.isFile) {
            cacheDir.delete()
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /**
     * Synchronized because the shared ArrayDeque is not thread-safe; the parser is cleared before
     * offer puts it at the tail for reuse.
     */
    @Synchronized
    fun recycle(recorder: GifHeaderParser) {
        recorder.clear()
        @Suppress("UNCHECKED_CAST")
        val pool = value as ArrayDeque<GifHeaderParser>
        pool.offer(recorder)
    }

    /**
     * Requires value to be a WebSettingsBoundaryInterface and passes a fixed constant through
     * unchanged.
     */
    fun enableForceDark() {
        val settings = value as WebSettingsBoundaryInterface
        settings.setForceDark(2)
    }

    fun applyForceDarkStrategy() {
        val settings = value as WebSettingsBoundaryInterface
        settings.setForceDarkBehavior(1)
    }

    /**
     * The file gets the temporary name (isTemp true), and the returned File keeps that name; an
     * IOException from reading or writing propagates to the caller.
     */
    @Throws(IOException::class)
    fun writeToCache(
        key: String,
        inputStream: InputStream,
        extension: FileExtension
    ): File {
        val fileName = buildCacheFileName(key, extension, true)
        val tempFile = File(getNetworkCacheDir(), fileName)

        // Both streams are closed by use even when the copy throws, so the caller's input stream
        // is consumed and closed here.
        inputStream.use { input ->
            java.io.FileOutputStream(tempFile).use { output ->
                val buffer = ByteArray(1024)
                while (true) {
                    val bytesRead = input.read(buffer)
                    // read returns -1 only at end of stream; a read of 0 bytes just loops again.
                    if (bytesRead == -1) break
                    output.write(buffer, 0, bytesRead)
                }
                output.flush()
            }
        }
        return tempFile
    }

    companion object {
        private const val TAG = "StreamEncoder"

        /**
         * Joins with hyphens, e.g. (3, 7, "a") gives "3-7-a".
         */
        @JvmStatic
        fun formatKey(first: Int, second: Int, text: String): String {
            return "$first-$second-$text"
        }

        @JvmStatic
        fun buildCacheFileName(
            key: String,
            extension: FileExtension,
            isTemp: Boolean
        ): String {
            val fileExtension = if (isTemp) extension.tempExtension() else extension.extension
            val cleanKey = key.replace(Regex("\\W+"), "")

            // Prefix (13 chars) plus key plus extension is at most 13 + (242 - ext) + ext = 255
            // characters; with a 5-char extension the key may be 237 characters.
            val maxLength = 242 - fileExtension.length
            val safeKey = if (cleanKey.length <= maxLength) {
                cleanKey
            } else {
                try {
                    val digest =
                        java.security.MessageDigest.getInstance("MD5")
                    val hash = digest.digest(cleanKey.toByteArray())
                    // Each of the 16 MD5 bytes becomes two hex digits, giving a 32-character key
                    // that is stable for the same input.
                    hash.joinToString("") { java.lang.String.format("%02x", it) }
                } catch (e: java.security.NoSuchAlgorithmException) {
                    // Falls back to truncation, so two long keys that share their first maxLength
                    // characters map to the same file.
                    cleanKey.substring(0, maxLength)
                }
            }

            return "lottie_cache_" + safeKey + fileExtension
        }
    }


    override fun getDurationNanos(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): Long = springSpec().getDurationNanos(initialValue, targetValue, initialVelocity)

    /**
     * Spring specs always settle, so duration is finite.
     */
    override val isInfinite: Boolean
        get() = false

    fun getDrawableType(): Class<*> {
        return Drawable::class.java
    }
    fun releaseDrawable(drawable: Any) {
        val castDrawable = drawable as Drawable
    }

    // Kind 14: the fling decay of the platform scroller, with the spline computed by Compose.
    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float =
        (value as SplineBasedFloatDecayAnimationSpec).getVelocityFromNanos(playTimeNanos, initialValue, initialVelocity)

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        initialVelocity: Float,
    ): Float =
        (value as SplineBasedFloatDecayAnimationSpec).getValueFromNanos(playTimeNanos, initialValue, initialVelocity)

    override val aspectRatio: Float
        get() {
            return 1.0f
        }

    override val currentTime: Float
        get() {
            return 0.0f
        }

    override val duration: Float
        get() {
            return 0.0f
        }

    override val hasVideoContent: Boolean
        get() {
            return false
        }

    /**
     * Reading casts value to Drawable?, which fails on instances built with a non-Drawable value;
     * writing overwrites value.
     */
    override var mainImage: Drawable?
        get() {
            return (value as Drawable?)
        }
        set(drawable) {
            value = drawable
        }

    override val videoController: VideoController?
        get() { return null }

    /**
     * Kind 8 treats value as a Context and uses Glide's drawable factory; every other kind treats
     * value as Resources and delegates to the factory's Uri-to-AssetFileDescriptor loader.
     */
    override fun build(
        factory: MultiModelLoaderFactory
    ): ModelLoader<Int, Any> {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            8 -> DirectResourceLoader.drawableFactory(
                value as Context
            ).build(factory)
            else -> ResourceLoader(
                value as Resources,
                factory.build(
                    Uri::class.java,
                    AssetFileDescriptor::class.java
                )
            )
        } as ModelLoader<Int, Any>
    }

    override fun teardown() {}

    override val absVelocityThreshold: Float
        get() = 0.0f

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector {
        return springSpec().getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }


    override fun getDurationNanos(initialValue: Float, initialVelocity: Float): Long =
        (value as SplineBasedFloatDecayAnimationSpec).getDurationNanos(initialValue, initialVelocity)

    fun loadDrawableResource(
        resId: Int,
        theme: Resources.Theme,
        res: Resources
    ): Any? {
        val context = value as Context
        return DrawableDecoderCompat.getDrawable(context, resId, theme)
    }

    override fun getTargetValue(initialValue: Float, initialVelocity: Float): Float =
        (value as SplineBasedFloatDecayAnimationSpec).getTargetValue(initialValue, initialVelocity)


    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector  {
        return springSpec().getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Shared by the three vector overrides; valid only for instances built with the spring
     * constructor.
     */
    @Suppress("UNCHECKED_CAST")
    private fun springSpec() = value as VectorizedFiniteAnimationSpec<AnimationVector>

    /**
     * data must be an InputStream and value an ArrayPool; the stream is read to its end but not
     * closed here.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val `is` = data as InputStream
        val byteArrayPool = value as ArrayPool
        // A 64 KB byte array is borrowed from the pool instead of allocated per call.
        val buffer = byteArrayPool.get(65536, ByteArray::class.java)
        var fos: OutputStream? = null
        var success = false
        try {
            fos = java.io.FileOutputStream(file)
            var read: Int
            while (`is`.read(buffer).also { read = it } != -1) {
                fos.write(buffer, 0, read)
            }

            // Closed inside the try so a failed close counts as failure; the second close in
            // finally covers the error path.
            fos.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    // Do nothing.
                }
            }
            // The buffer always goes back to the pool, on success or failure.
            byteArrayPool.put(buffer)
        }
        return success
    }

    /**
     * Only final (non-temporary) names are checked, in the order JSON, ZIP, GZIP; the first
     * existing file wins and null means none exists.
     */
    fun findCachedFile(key: String): File? {
        val jsonFile = File(
            getNetworkCacheDir(),
            buildCacheFileName(
                key,
                FileExtension.JSON,
                false
            )
        )
        if (jsonFile.exists()) return jsonFile
        val zipFile = File(
            getNetworkCacheDir(),
            buildCacheFileName(
                key,
                FileExtension.ZIP,
                false
            )
        )
        if (zipFile.exists()) return zipFile
        val gzipFile = File(
            getNetworkCacheDir(),
            buildCacheFileName(
                key,
                FileExtension.GZIP,
                false
            )
        )
        if (gzipFile.exists()) return gzipFile
        return null
    }
}
