package app.lottie.cache

import app.anim.SimpleFloatSpec
import app.gif.HeaderParser
import app.image.cache.FileEncoder
import app.image.cache.Options
import app.image.loader.AppOpenAdManager
import app.image.loader.DataLoader
import app.image.loader.LoaderRegistry
import app.image.loader.ResourceIdLoader
import app.image.loader.SearchActions
import app.sqlite.ReloadBehavior
import app.sqlite.SqliteBindings
import app.text.CharTables
import app.unit.ScreenDensity
import app.util.AppHelpers
import app.zoom.ZoomController
import androidx.compose.animation.M_2
import androidx.compose.animation.N_2
import androidx.compose.animation.core.A
import androidx.compose.animation.core.T_2
import androidx.compose.animation.core.m0
import androidx.compose.animation.core.m_2
import androidx.compose.animation.core.o0_2
import androidx.compose.animation.p0_2
import androidx.compose.foundation.lazy.layout.S_2
import androidx.compose.foundation.lazy.staggeredgrid.y_2
import androidx.compose.ui.layout.U_2
import androidx.compose.ui.text.font.k
import androidx.compose.ui.unit.LayoutDirection
import androidx.work.impl.model.e_2
import androidx.work.impl.model.j_2
import androidx.work.impl.model.z_2
import coil.request.d_2
import com.airbnb.lottie.network.FileExtension
import com.google.android.libraries.ads.mobile.sdk.common.VideoController
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaContent
import com.google.common.base.E_2
import com.google.common.base.F_2
import com.google.crypto.tink.internal.Q_2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.iab.omid.library.mmadbridge.adsession.media.Position
import com.rudderstack.android.ruddermetricsreporterandroid.internal.l_2
import com.rudderstack.gsonrudderadapter.`GsonAdapter$readJson$1`
import com.rudderstack.rudderjsonadapter.RudderTypeAdapter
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
open class TaggedHolder : MediaContent, SearchActions, AppOpenAdManager, FileEncoder, A, o0_2, ReloadBehavior, d_2, E_2 {

    /**
     * Fixed at construction; each method casts value to the type its kind implies, so calling it
     * on a holder of another kind throws ClassCastException.
     */
    @JvmField
    val kind: Int

    @JvmField
    var value: Any? = null

    constructor(o: Any?, k: Int) {
        this.kind = k
        this.value = o
    }

    constructor(aggregatorHandler: e_2, syncer: l_2) {
        this.kind = 29
        this.value = aggregatorHandler
    }

    constructor(screen: ScreenDensity) {
        this.kind = 14
        val friction = p0_2.a
        val calculator = M_2()
        calculator.a = friction
        val density = screen.density
        N_2.a
        calculator.b = density * 386.0878f * 160.0f * 0.84f
        this.value = calculator
    }

    constructor(
        font: k,
        layout: U_2,
        direction: LayoutDirection
    ) {
        this.kind = 18
        this.value = z_2(6)
    }

    /**
     * Kinds not listed leave value null, so any method that casts value will fail.
     */
    constructor(k: Int) {
        this.kind = k
        when (k) {
            7 -> {
                this.value = GsonBuilder().create()
            }
            13 -> {
                CharTables.chars
                this.value = ArrayDeque<Any>(0)
            }
            19 -> this.value = LinkedHashMap<Any, Any>()
            22 -> this.value = AtomicBoolean(false)
            24 -> this.value = HashSet<Any>()
            25 -> {
                this.value = HashMap<Any, Any>()
                HashMap<Any, Any>()
            }
            26 -> this.value = T_2(0.01f, 3)
            else -> {}

        }
    }

    constructor(text: EditText) {
        kind = 5
        this.value = Q_2(text)
    }

    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: m_2?) {
        this.kind = 15
        m0.a
        val spec: androidx.compose.animation.core.n_2 = if (visibilityThreshold != null) {
            org.bouncycastle.jcajce.util.a_2(dampingRatio, stiffness, visibilityThreshold)
        } else {
            SimpleFloatSpec(dampingRatio, stiffness)
        }
        this.value = j_2(spec)
    }

    fun applyZoom(scaleFactor: Float, focusX: Float, focusY: Float) {
        val zoomable = value as ZoomController
        // Ignore scaling past the max or min scale in the direction of the change.
        if ((zoomable.currentScale() < zoomable.maxScale || scaleFactor < 1f)
            && (zoomable.currentScale() > zoomable.minScale || scaleFactor > 1f)
        ) {
            zoomable.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
            zoomable.applyMatrix()
        }
    }

    fun getNetworkCacheDir(): File {
        val context: Context = (value as androidx.work.impl.n_2).a

        val cacheDir = File(context.cacheDir, "lottie_network_cache")

        // A plain file at this path would block mkdirs, so it is removed first.
        if (cacheDir.isFile) {
            cacheDir.delete()
        }
        // Created on every call if missing, so callers need not prepare the directory.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    fun fromJson(json: String, typeAdapter: RudderTypeAdapter<*>): Any? {
        val gson = value as Gson
        // Falls back to a default type when the adapter supplies none.
        val type: Type = typeAdapter.type ?: `GsonAdapter$readJson$1`().type
        return gson.fromJson(StringReader(json), TypeToken.get(type))
    }

    /**
     * Synchronized because ArrayDeque is not thread-safe and recycle may be called from several
     * threads.
     */
    @Synchronized
    fun recycle(recorder: HeaderParser) {
        // Cleared before pooling so an idle parser holds no reference to the last data or header.
        recorder.data = null
        recorder.header = null
        @Suppress("UNCHECKED_CAST")
        val pool = value as ArrayDeque<HeaderParser>
        pool.offer(recorder)
    }

    fun enableForceDark() {
        val settings = value as WebSettingsBoundaryInterface
        settings.setForceDark(2)
    }

    fun applyForceDarkStrategy() {
        val settings = value as WebSettingsBoundaryInterface
        settings.setForceDarkBehavior(1)
    }

    @Throws(IOException::class)
    fun writeToCache(
        key: String,
        inputStream: InputStream,
        extension: FileExtension
    ): File {
        // Written under the temp extension, which findCachedFile never looks up, so the file is
        // not served from cache under this name.
        val fileName = buildCacheFileName(key, extension, true)
        val tempFile = File(getNetworkCacheDir(), fileName)

        // use closes both streams even if a read or write throws, including the caller's input
        // stream.
        inputStream.use { input ->
            java.io.FileOutputStream(tempFile).use { output ->
                val buffer = ByteArray(1024)
                while (true) {
                    val bytesRead = input.read(buffer)
                    if (bytesRead == -1) break
                    output.write(buffer, 0, bytesRead)
                }
                output.flush()
            }
        }
        return tempFile
    }

    override fun getArgCount(): Int {
        val prog = value as androidx.room.driver.f_2
        val argCount: Int
        argCount = prog.d.size
        return argCount
    }


    override fun getSql(): String {
        val prog = value as androidx.room.driver.f_2
        val sql: String
        sql = prog.b
        return sql
    }

    override fun bindBlob(statement: SqliteBindings) {
        val prog = value as androidx.room.driver.f_2
        val sz = prog.d.size
        // Index 0 is never bound; type codes outside 1..5 leave their index unbound.
        for (i in 1 until sz) {
            when (prog.d[i]) {
                1 ->
                    statement.bindLong(i, prog.e[i])
                2 ->
                    statement.bindDouble(prog.f[i], i)
                3 ->
                    statement.bindString(i, prog.g[i]!!)
                4 ->
                    statement.bindBlob(i, prog.h[i]!!)
                5 ->
                    statement.bindNull(i)
                else -> {}
            }
        }
    }
    companion object {
        private const val TAG = "StreamEncoder"

        @JvmStatic
        fun formatKey(first: Int, second: Int, text: String): String {
            // formatKey(3, 7, "a") gives "3-7-a".
            return "$first-$second-$text"
        }

        @JvmStatic
        fun ofPosition(position: Position): TaggedHolder {
            // Fails before wrapping, so a kind-28 holder never holds a null position.
            AppHelpers.checkNotNullWithMessage(position, "Position is null")
            return TaggedHolder(position, 28)
        }

        @JvmStatic
        fun buildCacheFileName(
            key: String,
            extension: FileExtension,
            isTemp: Boolean
        ): String {
            val fileExtension = if (isTemp) extension.tempExtension() else extension.extension
            // Every run of non-word characters is dropped, so "a/b.c?d" becomes "abcd"; different
            // keys can therefore share a name.
            val cleanKey = key.replace(Regex("\\W+"), "")

            // 13 characters of "lottie_cache_" plus at most 242 for key and extension keeps the
            // name within 255 characters; a 5-character extension leaves 237 for the key.
            val maxLength = 242 - fileExtension.length
            val safeKey = if (cleanKey.length <= maxLength) {
                cleanKey
            } else {
                try {
                    val digest =
                        java.security.MessageDigest.getInstance("MD5")
                    val hash = digest.digest(cleanKey.toByteArray())
                    // Each byte prints as two hex digits, so a key too long to fit becomes a fixed
                    // 32-character name.
                    hash.joinToString("") { java.lang.String.format("%02x", it) }
                } catch (e: java.security.NoSuchAlgorithmException) {
                    // Without MD5 the key is cut to its first maxLength characters instead of
                    // hashed.
                    cleanKey.substring(0, maxLength)
                }
            }

            return androidx.datastore.preferences.protobuf.a_2.r("lottie_cache_", safeKey, fileExtension)
        }
    }


    override fun a(
        initialValue: m_2,
        targetValue: m_2,
        initialVelocity: m_2,
    ): Long = (value as j_2).a(initialValue, targetValue, initialVelocity)

    override fun b(): Boolean = false

    override fun getDrawableType(): Class<*> {
        return Drawable::class.java
    }
    override fun releaseDrawable(drawable: Any) {
        val castDrawable = drawable as Drawable
    }

    override fun e(initialVelocity: Float, deltaNanos: Long): Float {
        // Integer division truncates: 16,666,667 ns becomes 16 ms.
        val millis = deltaNanos / 1000000L
        val p = (value as M_2).a(initialVelocity)
        val duration = p.c
        val calc = androidx.compose.animation.b_2.a(if (duration > 0L) millis.toFloat().let { it / duration } else 1.0f).b
        // Duration is in milliseconds, so value per millisecond times 1000 gives a per-second
        // velocity.
        return (java.lang.Math.signum(p.a) * calc * p.b / duration) * 1000.0f
    }

    override fun f(
        initialValue: Float,
        initialVelocity: Float,
        deltaNanos: Long,
    ): Float {
        val deltaMillis = (deltaNanos / 1000000L)
        val solution = (value as M_2).a(initialVelocity)
        val duration = solution.c

        // A zero duration counts as finished (fraction 1.0) instead of dividing by zero.
        val x = if (duration > 0L) deltaMillis.toFloat() / duration else 1.0f
        val adjustedVal = androidx.compose.animation.b_2.a(x).a

        val sign = java.lang.Math.signum(solution.a)

        // The distance is signed by solution.a and scaled by the completed fraction of the fling.
        return initialValue + (sign * solution.b * adjustedVal)
    }

    override fun g(splitter: F_2, sequence: CharSequence): MutableIterator<*> {
        return com.google.common.base.A(this, splitter, sequence)
    }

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
     * Reads and writes the same value, so it only holds while this holder stores a Drawable.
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

    override fun createLoader(
        factory: LoaderRegistry
    ): DataLoader {
        // Kind 8 expects value to be a Context; every other kind expects Resources.
        return when (kind) {
            8 -> ResourceIdLoader(
                value as Context,
                this@TaggedHolder
            )
            else -> ResourceIdLoader(
                value as Resources,
                factory.build(
                    Uri::class.java,
                    AssetFileDescriptor::class.java
                )
            )
        }
    }


    override fun o(): Float {
        return 0.0f
    }

    override fun p(
        t: Long,
        initialValue: m_2,
        targetValue: m_2,
        initialVelocity: m_2,
    ): m_2 {
        return (value as j_2).p(t, initialValue, targetValue, initialVelocity)
    }


    override fun q(initialVelocity: Float): Long {
        val stiffness = (value as M_2).b(initialVelocity)
        // Seconds are scaled to whole milliseconds before the nanosecond multiply, so 0.2504 s
        // gives 250 ms, which is 250,000,000 ns.
        return ((Math.exp(stiffness / (N_2.a - 1.0))) * 1000.0).toLong() * 1000000L
    }

    override fun loadDrawableResource(
        resId: Int,
        theme: Resources.Theme,
        res: Resources
    ): Any? {
        val context = value as Context
        return androidx.credentials.n_2.G(context, context, resId, theme)
    }

    override fun s(initialValue: Float, initialVelocity: Float): Float {
        val solution = value as M_2
        val sVf = solution.b(initialVelocity)
        val denominator = N_2.a.toDouble()
        val c3 = solution.a * solution.b
        val offset = (Math.exp((denominator / (denominator - 1.0)) * sVf) * c3).toFloat()
        // A zero initialVelocity has signum 0, so the result is initialValue unchanged.
        return initialValue + (java.lang.Math.signum(initialVelocity) * offset)
    }


    override fun t(
        t: Long,
        initialValue: m_2,
        targetValue: m_2,
        initialVelocity: m_2,
    ): m_2  {
        return (value as j_2).t(t, initialValue, targetValue, initialVelocity)
    }

    override fun encode(data: Any, file: File, options: Options): Boolean {
        val `is` = data as InputStream
        val byteArrayPool = value as com.bumptech.glide.load.engine.bitmap_recycle.f_2
        // The 64 KiB buffer is borrowed from the pool and must go back in finally, whatever
        // happens.
        val buffer = byteArrayPool.c(ByteArray::class.java, 65536) as ByteArray
        var fos: OutputStream? = null
        var success = false
        try {
            fos = java.io.FileOutputStream(file)
            var read: Int
            while (`is`.read(buffer).also { read = it } != -1) {
                fos.write(buffer, 0, read)
            }

            fos.close()
            success = true
        } catch (e: IOException) {
            // A failed copy is only logged, at DEBUG, and reported as false rather than thrown.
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
            // Returned on every path; the buffer must not be touched after this.
            byteArrayPool.g(buffer)
        }
        return success
    }

    /**
     * JSON is tried first, then ZIP, then GZIP; the first existing file wins.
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

    fun createWorkSpec(name: String): androidx.work.impl.model.m_2 {
        val tag = value as e_2
        val workSpec = androidx.work.impl.model.m_2()
        workSpec.a = name
        workSpec.b_4 = tag
        return workSpec
    }

    fun isItemSticky(itemIndex: Int): Boolean {
        if (itemIndex >= 0) {
            val props = value as S_2
            // Indices at or past the item count return false without looking up an interval.
            if (itemIndex < props.b_4) {
                val interval = props.l(itemIndex)
                @Suppress("UNCHECKED_CAST")
                val key = (interval.c as androidx.compose.foundation.lazy.staggeredgrid.d_2).c as Function1<Int, Any?>?
                val localIndex = itemIndex - interval.a
                // Compared by identity, so only the exact y_2.a instance marks an item sticky.
                if (key != null && key.invoke(localIndex) === y_2.a) {
                    return true
                }
            }
        }
        return false
    }
}
