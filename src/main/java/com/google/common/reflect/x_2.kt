/*
 * A single class that plays many unrelated roles, chosen by kind, and keeps each role's state in
 * the untyped slots first, second and third. The roles include a type variable with name-based
 * equality, a network connectivity observer, image readers and a transcoder, an emoji segmenter,
 * identity setters that push user and device IDs into plugin stores, and builders for HMAC, ECDSA
 * and AES-GCM-SIV keys. The constructor that runs decides what the slots hold, and each method
 * casts the slots to the types its role expects, so calling a method on an instance built for
 * another role throws ClassCastException. Some roles need calls in order: the network constructor
 * registers a callback that shutdown must later unregister, and segmentEmoji needs the trie and
 * glyph tester that the emoji constructor stores.
 */
package com.google.common.reflect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.Selection
import android.view.Choreographer
import android.view.KeyEvent
import androidx.collection.Y_2
import androidx.compose.runtime.e1_2
import androidx.compose.ui.text.font.K_2
import androidx.databinding.w_2
import androidx.paging.F_2
import androidx.paging.z0_2
import app.aead.SivKey
import app.aead.SivParams
import app.aead.SivVariant
import app.anim.keyframe.ShapeAnimation
import app.anim.model.MaskSpec
import app.bitmaps.BitmapTranscoder
import app.bytes.ByteSequence
import app.db.EmojiGlyphInfo
import app.db.EmojiProcessCallback
import app.db.EmojiReplacementSpan
import app.db.EmojiTrieNode
import app.db.ExclusionMarker
import app.db.GlyphTester
import app.db.PaintGlyphTester
import app.db.ProcessorStateMachine
import app.dispatch3.SecretKeyMaterial
import app.gif.AnimatedGifDrawable
import app.identity.Identity
import app.image.cache.ImageTypeParser
import app.image.cache.Options
import app.mac.HmacKey
import app.mac.HmacParams
import app.mac.HmacVariant
import app.network.NetworkCallbackAdapter
import app.signature.EcdsaParams
import app.signature.EcdsaPublicKeyValue
import app.signature.EcdsaVariant
import app.stream.RegionDecoder
import app.text.SpanCreator
import app.transcode.GifTranscoder
import app.transcode.ViewWrapperProvider
import app.util.Checks
import com.amplitude.analytics.connector.AnalyticsConnector
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.B
import com.google.common.collect.ImmutableList
import com.google.crypto.tink.internal.D
import com.google.crypto.tink.internal.a_2
import io.grpc.P_2
import io.grpc.Q_2
import io.grpc.internal.O1_2
import java.io.FileInputStream
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.spec.ECPoint
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.locks.ReentrantLock
import java.util.concurrent.locks.ReentrantReadWriteLock

class x_2 : ViewWrapperProvider, androidx.compose.runtime.saveable.e_2, coil.network.d_2, com.bumptech.glide.load.resource.bitmap.s_2, RegionDecoder {
    // selects which of the combined roles this instance plays
    public var kind: Int = 0
    /**
     * What first, second and third hold depends on kind: three 10-element LongArrays for kind 13,
     * and the declaration, name and bounds for kind 0.
     */
    public var first: Any? = null
    public var second: Any? = null
    public var third: Any? = null

    /**
     * The initialize flag is not read, so only kind is set and all three slots stay null.
     */
    public constructor(kind: Int, initialize: Boolean) {
        this.kind = kind
    }

    /**
     * Most other constructors delegate here, and the slots are set without any type check. The
     * caller must pass exactly what that role's methods later cast them to.
     */
    public constructor(first: Any?, kind: Int, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    public constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 13 holds three 10-element LongArrays, the layout that scalarMult and addPoints
            // read and that the copy constructor duplicates.
            13 -> {
                this.first = LongArray(10)
                this.second = LongArray(10)
                this.third = LongArray(10)
            }
            // Kind 21 gets a plain lock object and a bounded queue of capacity 512, so
            // ArrayBlockingQueue's full-queue rules apply past 512 pending items.
            21 -> {
                this.first = Any()
                this.third = ArrayBlockingQueue<Any>(512)
            }
            else -> this.third = ArrayList<Any>()
        }
    }

    /**
     * Kind 16: first collects one ShapeAnimation per mask path, second one opacity animation per
     * mask, and third keeps the source list itself.
     */
    public constructor(d: MutableList<MaskSpec>) : this(ArrayList<Any>(d.size), 16, ArrayList<Any>(d.size), d) {
        var i = 0
        // Both lists are filled in the order of d, so index k of first and of second belongs to
        // mask d[k]. An empty d leaves both lists empty.
        while (i < d.size) {
            (first as ArrayList<Any>).add(ShapeAnimation(d[i].path.keyframes as List<*>))
            (second as ArrayList<Any>).add(d[i].opacity.createAnimation())
            i += 1
        }
    }

    /**
     * Kind 20: first is the context, second the location manager and third a fresh O1_2.
     */
    public constructor(context: Context, locationManager: LocationManager) : this(context, 20, locationManager, O1_2<Any>())
    
    /**
     * Scans every network known to the ConnectivityManager in first and returns true at the first
     * one with capability 12. A network whose capabilities are null is skipped, and no networks
     * gives false.
     */
    public override fun a(): Boolean {
        val cm = first as ConnectivityManager
        for (network in cm.allNetworks) {
            val capabilities = cm.getNetworkCapabilities(network)
            // NetworkCapabilities.NET_CAPABILITY_INTERNET
            if (capabilities != null && capabilities.hasCapability(12)) {
                return true
            }
        }
        return false
    }

    /**
     * Duplicates a kind-13 instance. copyOf(10) makes new arrays, so later changes to the copy's
     * limbs do not reach x, and x must hold three LongArrays or the casts throw.
     */
    public constructor(x: x_2) : this((x.first as LongArray).copyOf(10), 13, (x.second as LongArray).copyOf(10), (x.third as LongArray).copyOf(10))

    /**
     * Kind 9 network observer: first is the ConnectivityManager, second the coil j_2 that
     * updateConnectivity writes to, and third the registered callback.
     */
    public constructor(connectivityManager: ConnectivityManager, c: coil.util.j_2) : this(connectivityManager, 9, c, null) {
        // The callback takes this, so it is built only after the delegated constructor has run.
        // Keeping it in third lets shutdown pass the same object to unregisterNetworkCallback.
        val callback = NetworkCallbackAdapter(this, 2)
        this.third = callback
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(12).build(),
            callback
        )
    }
    
    /**
     * Starts from three zeroed 10-element arrays through the kind-13 constructor, then fills them
     * from e with addPoints.
     */
    public constructor(e: androidx.work.impl.model.e_2) : this(13) {
        addPoints(e, this)
    }

    /**
     * Kind 8: two separate F_2 instances in first and second, with a ReentrantLock in third. The
     * source argument is not stored.
     */
    public constructor(source: z0_2) : this(F_2(), 8, F_2(), ReentrantLock())

    /**
     * Kind 1 emoji processor: first is the span creator, second holds the trie root that
     * segmentEmoji walks, and third is the glyph tester used by hasGlyph.
     */
    public constructor(c: androidx.work.impl.model.o_2, b1: SpanCreator, d: PaintGlyphTester, set: Set<*>) : this(b1, 1, c, d) {
        if (set.isNotEmpty()) {
            // Each entry must be an IntArray of code points. It is turned into a String and run
            // through segmentEmoji with a limit of one emoji and replaceAll set, so no glyph check
            // runs and the ExclusionMarker callback receives the match.
            for (codePoints in set) {
                val s = String(codePoints as IntArray, 0, codePoints.size)
                val s2 = ExclusionMarker(s)
                segmentEmoji(s, 0, s.length, 1, true, s2)
            }
        }
    }

    /**
     * Kind 6 chain link: third snapshots b1.value at construction, so isChainValid can later tell
     * by identity whether that value has been replaced.
     */
    public constructor(b1: K_2, c: x_2?) : this(b1, 6, c, b1.value)

    /**
     * Kind 7: second is the Choreographer of the calling thread, so this needs a thread with a
     * Looper. third is set afterwards because w_2 takes this.
     */
    public constructor(b1: androidx.work.impl.model.g_2) : this(b1, 7, Choreographer.getInstance(), null) {
        this.third = w_2(this, 1)
    }

    /**
     * Kind 12 image source backed by a file descriptor: first is the array pool, second the header
     * parsers, and third the wrapper around descriptor through which d, i and n reach the file.
     */
    public constructor(descriptor: ParcelFileDescriptor, c: ArrayList<ImageTypeParser>, b1: com.bumptech.glide.load.engine.bitmap_recycle.f_2) {
        this.kind = 12
        Checks.checkNotNull(b1, "Argument must not be null")
        this.first = b1
        Checks.checkNotNull(c, "Argument must not be null")
        this.second = c
        this.third = com.bumptech.glide.load.data.h_2(descriptor)
    }

    /**
     * Kind 0 type variable: first is the declaring element, second the name, and third an
     * immutable copy of the bounds, so later changes to the types array do not show here.
     */
    public constructor(b1: GenericDeclaration, c: String, types: Array<Type>) {
        this.kind = 0
        z_2.b(types, "bound for type variable")
        this.first = b1
        this.second = c
        this.third = ImmutableList.copyOf(types)
    }

    /**
     * Decodes the whole image straight from the kind-12 descriptor with no padding rectangle, and
     * options control sampling and config.
     */
    public override fun d(options: BitmapFactory.Options): Bitmap {
        return android.graphics.BitmapFactory.decodeFileDescriptor(
            (third as com.bumptech.glide.load.data.h_2).d().fileDescriptor,
            null,
            options
        )
    }

    /**
     * Kind 11: first holds b1, second c and third d, the reverse of the parameter order.
     */
    public constructor(d: com.bumptech.glide.load.engine.o_2, c: com.bumptech.glide.request.f_2, b1: com.bumptech.glide.load.engine.s_2) : this(b1, 11, c, d)

    /**
     * For kind 0 the hash mixes only declaration and name, not bounds, which stays consistent with
     * the TypeVariable branch of equals that also ignores bounds.
     */
    public override fun hashCode(): Int {
        return when (kind) {
            0 -> (first as GenericDeclaration).hashCode() xor (second as String).hashCode()
            else -> super.hashCode()
        }
    }

    public override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> {
                val b1 = first as GenericDeclaration
                val c = second as String
                // When v_2.a is set, only a proxy whose handler is a y_2 can be equal, and its
                // wrapped x_2 is compared on name, declaration and bounds.
                if (v_2.a) {
                    if (other != null && Proxy.isProxyClass(other.javaClass) && Proxy.getInvocationHandler(other) is y_2) {
                        val p = (Proxy.getInvocationHandler(other) as y_2).a
                        val otherName = p.second as String
                        val otherDeclaration = p.first
                        val otherBounds = p.third as ImmutableList<*>
                        c == otherName && b1 == otherDeclaration && (third as ImmutableList<*>) == otherBounds
                    } else false
                } else if (other is TypeVariable<*>) {
                    val variable = other as TypeVariable<*>
                    val typeName = variable.name
                    c == typeName && b1 == variable.genericDeclaration
                } else false
            }
            else -> super.equals(other)
        }
    }

    /**
     * Width and height are those of the in-memory bitmap in first, the source that decodeRegion
     * crops from.
     */
    public override fun getWidth(): Int {
        return (first as android.graphics.Bitmap).width
    }

    public override fun getHeight(): Int {
        return (first as android.graphics.Bitmap).height
    }

    /**
     * Unregisters the very callback object kept in third by the network constructor. It must run
     * once for that registration.
     */
    public override fun shutdown() {
        (first as ConnectivityManager).unregisterNetworkCallback(this.third as NetworkCallbackAdapter)
    }

    /**
     * Does nothing and changes no state.
     */
    public override fun e() {
    }

    public companion object {
        @JvmField
        public var instance: x_2? = null

        /**
         * Guards paths limited to API levels below 29. On 29 or newer it throws
         * UnsupportedClassVersionError instead of returning.
         */
        public fun checkApiBelow29() {
            if (Build.VERSION.SDK_INT >= 29) {
                throw UnsupportedClassVersionError("This function can only be used for API Level < 29.")
            }
        }
        
        /**
         * Recomputes whether any network has internet after a change to network, then hands the
         * answer to the j_2 in second. The scan stops at the first network that qualifies.
         */
        public fun updateConnectivity(x: x_2, network: Network, z1: Boolean) {
            val connectivityManager = x.first as ConnectivityManager
            var hasValidNetwork = false
            for (n in connectivityManager.allNetworks) {
                // For the network the event is about, z1 decides, and every other network is
                // checked for capability 12. Example: if network is the only one and z1 is false,
                // the result is false even if its capabilities still list 12.
                val isValidated = if (n == network) {
                    z1
                } else {
                    val capabilities = connectivityManager.getNetworkCapabilities(n)
                    // NetworkCapabilities.NET_CAPABILITY_INTERNET
                    capabilities != null && capabilities.hasCapability(12)
                }
                if (isValidated) {
                    hasValidNetwork = true
                    break
                }
            }
            // If c.b yields a value, the result is stored in c.d. If it yields null, c.a() is
            // called instead and nothing is stored.
            val c = x.second as coil.util.j_2
            val n2 = c.b.get()
            if (n2 != null) {
                c.d = hasValidNetwork
            } else {
                c.a()
            }
        }
        
        /**
         * Writes into x's three arrays from e.b_4's arrays and e.c_4 using a_2.l: x.first from
         * (px, c), x.second from (py, pz) and x.third from (pz, c). e.b_4 must be a kind-13 x_2
         * and e.c_4 a LongArray.
         */
        public fun addPoints(e: androidx.work.impl.model.e_2, x: x_2) {
            val outX = (x.first as LongArray)
            val px = (e.b_4 as x_2).first as LongArray
            val c = (e.c_4 as LongArray)
            a_2.l(outX, px, c)
            val py = (e.b_4 as x_2).second as LongArray
            val pz = (e.b_4 as x_2).third as LongArray
            a_2.l(x.second as LongArray, py, pz)
            a_2.l(x.third as LongArray, pz, c)
        }

        /**
         * Deletes an entire emoji replacement span at once instead of one character of it,
         * returning true when it deleted something so the caller can consume the key.
         */
        public fun deleteSpanOnKey(editable: Editable, event: KeyEvent, placeCursorAtEdge: Boolean): Boolean {
            if (android.view.KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                // Works only on a collapsed cursor. A range selection or a missing selection (-1)
                // falls through to false, as does any key with modifiers.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(selectionStart, selectionEnd, EmojiReplacementSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val start = editable.getSpanStart(span)
                            val end = editable.getSpanEnd(span)
                            // Example with a span over 3..5: with placeCursorAtEdge false and the
                            // cursor at 5, 3..5 is deleted; with true and the cursor at 3, it is
                            // also deleted. A cursor at 4 deletes it either way, and only the
                            // first matching span is removed.
                            if ((placeCursorAtEdge && start == selectionStart) ||
                                (!placeCursorAtEdge && end == selectionStart) ||
                                (selectionStart > start && selectionStart < end)) {
                                editable.delete(start, end)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }
    }

    /**
     * Crops and downsamples the in-memory bitmap in first. The whole source is drawn onto a new
     * bitmap, scaled by 1/sample and shifted by -left and -top so the rect's top-left lands at the
     * origin, and anything outside the rect falls off the canvas. Afterwards the canvas is
     * detached so it holds no reference to the returned bitmap.
     */
    public override fun decodeRegion(rect: Rect, options: BitmapFactory.Options): Bitmap {
        // The Canvas and the filtering Paint are created on the first call and reused by later
        // ones, so concurrent calls would share one Canvas.
        if ((second as android.graphics.Canvas?) == null) {
            this.second = android.graphics.Canvas()
            this.third = android.graphics.Paint().apply { isFilterBitmap = true }
        }
        // An inSampleSize below 1 counts as 1. Example: a 400x300 rect with inSampleSize 4 gives
        // 100x75, and since integer division truncates, a width of 403 also gives 100. A rect
        // narrower than the sample size gives width 0, which createBitmap rejects.
        val max = java.lang.Math.max(options.inSampleSize, 1)
        val scaledBitmap = android.graphics.Bitmap.createBitmap(
            rect.width() / max,
            rect.height() / max,
            android.graphics.Bitmap.Config.ARGB_8888
        )
        (second as android.graphics.Canvas).setBitmap(scaledBitmap)
        (second as android.graphics.Canvas).save()
        (second as android.graphics.Canvas).scale(1.0f / max, 1.0f / max)
        (second as android.graphics.Canvas).drawBitmap(
            first as Bitmap,
            (-rect.left).toFloat(),
            (-rect.top).toFloat(),
            third as android.graphics.Paint
        )
        (second as android.graphics.Canvas).restore()
        (second as android.graphics.Canvas).setBitmap(null)
        return scaledBitmap
    }

    /**
     * A BitmapDrawable has its bitmap wrapped with the pool from first and passed to the bitmap
     * transcoder in second. An AnimatedGifDrawable passes the whole resource to the GIF transcoder
     * in third, and any other drawable gives null.
     */
    public override fun transcode(b1: B, g: Options): B? {
        val drawable = b1.get() as android.graphics.drawable.Drawable
        return if (drawable is android.graphics.drawable.BitmapDrawable) {
            (second as BitmapTranscoder).transcode(
                com.bumptech.glide.load.resource.bitmap.c_2.b(
                    drawable.bitmap,
                    first as com.bumptech.glide.load.engine.bitmap_recycle.a_2
                ),
                g
            )
        } else if (drawable is AnimatedGifDrawable) {
            (this.third as GifTranscoder).transcode(b1, g)
        } else null
    }
    
    /**
     * Returns true as soon as the value in first differs by identity from the snapshot in third.
     * While it is unchanged, the answer comes from the parent link in second, and a missing parent
     * gives false.
     */
    public fun isChainValid(): Boolean {
        if ((first as e1_2<*>).value === this.third) {
            val c = second as x_2?
            if (c == null || !c.isChainValid()) {
                return false
            }
        }
        return true
    }

    /**
     * third is an array of [key, value] rows. This method writes only rows keyed by Q_2.c,
     * replacing an existing row in place rather than adding a second one.
     */
    public fun putEntry(entry: P_2) {
        var i = -1
        val c = Q_2.c
        for (i2 in (third as Array<Array<Any?>>).indices) {
            if (c == (third as Array<Array<Any?>>)[i2][0]) {
                i = i2
                break
            }
        }
        // When no row matches, the array grows by one, the old rows are copied over and the new
        // pair goes last. Example: with 2 rows and no match, i becomes 2 and the array grows to 3
        // rows.
        if (i == -1) {
            i = (third as Array<Array<Any?>>).size
            val os = java.lang.reflect.Array.newInstance(Any::class.java, i + 1, 2) as Array<Array<Any?>>
            System.arraycopy(third as Array<Array<Any?>>, 0, os, 0, i)
            this.third = os
        }
        (third as Array<Array<Any?>>)[i] = arrayOf<Any?>(c, entry)
    }

    /**
     * Finds the EXIF-style orientation by asking each header parser in turn, reading the file
     * behind the kind-12 descriptor.
     */
    public override fun i(): Int {
        val imageTypes = this.second as List<ImageTypeParser>
        val rewinder = this.third as com.bumptech.glide.load.data.h_2
        val arrayPool = this.first as com.bumptech.glide.load.engine.bitmap_recycle.f_2
        for (i3 in 0 until imageTypes.size) {
            val imageTypeParser = imageTypes[i3]
            var inputStream: com.bumptech.glide.load.resource.bitmap.t_2? = null
            // Each parser gets a fresh stream over the descriptor. The stream is released and
            // rewinder.d() is called again both after success and on a throw, and a throw is
            // rethrown, ending the loop.
            val orientation = try {
                inputStream = com.bumptech.glide.load.resource.bitmap.t_2(
                    FileInputStream(rewinder.d().fileDescriptor), arrayPool
                )
                imageTypeParser.getOrientation(inputStream, arrayPool)
            } catch (th: Throwable) {
                inputStream?.release()
                rewinder.d()
                throw th
            }
            inputStream?.release()
            rewinder.d()
            // The first parser that reports an orientation wins. -1 means this parser could not
            // tell, and -1 is also returned when none can or the list is empty.
            if (orientation != -1) return orientation
        }
        return -1
    }

    /**
     * Same loop as i, but it asks each parser for the image type and returns the first one that is
     * not UNKNOWN.
     */
    public override fun n(): ImageHeaderParser.ImageType {
        val imageTypes = this.second as List<ImageTypeParser>
        val rewinder = this.third as com.bumptech.glide.load.data.h_2
        val arrayPool = this.first as com.bumptech.glide.load.engine.bitmap_recycle.f_2
        for (i2 in 0 until imageTypes.size) {
            val imageTypeParser = imageTypes[i2]
            var inputStream: com.bumptech.glide.load.resource.bitmap.t_2? = null
            val imageType = try {
                inputStream = com.bumptech.glide.load.resource.bitmap.t_2(
                    FileInputStream(rewinder.d().fileDescriptor), arrayPool
                )
                imageTypeParser.getImageTypeFromStream(inputStream)
            } catch (th: Throwable) {
                inputStream?.release()
                rewinder.d()
                throw th
            }
            inputStream?.release()
            rewinder.d()
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) return imageType
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    // Low two bits of the flags cache the result: 0 = unknown, 1 = no glyph, 2 = has glyph
    public fun hasGlyph(charSequence: CharSequence, i: Int, i2: Int, state: EmojiGlyphInfo): Boolean {
        // The glyph is tested only when both low bits are 0. Later calls with the same glyph info
        // return the cached answer without touching Paint.
        if ((state.cacheFlags and 3) == 0) {
            val glyphTester = this.third as GlyphTester
            val metadata = state.metadataItem()
            val offset = metadata.a(8)
            if (offset != 0) {
                (metadata.d as ByteBuffer).getShort(offset + metadata.a)
            }
            val paintTester = glyphTester as PaintGlyphTester
            // The StringBuilder is per thread and cleared before each use, so calls on different
            // threads never share text.
            val threadLocal = PaintGlyphTester.stringBuilder
            if (threadLocal.get() == null) {
                threadLocal.set(StringBuilder())
            }
            val sb = threadLocal.get() as StringBuilder
            sb.setLength(0)
            for (i3 in i until i2) {
                sb.append(charSequence[i3])
            }
            val hasGlyph = paintTester.paint.hasGlyph(sb.toString())
            // Bit 4 is kept and bits 0-1 are rewritten. Example: flags 4 with a glyph found gives
            // 6, and with no glyph gives 5.
            val i4 = state.cacheFlags and 4
            state.cacheFlags = if (hasGlyph) i4 or 2 else i4 or 1
        }
        return (state.cacheFlags and 3) == 2
    }

    /**
     * Walks code points from start to end through the emoji trie, handing each accepted match
     * range to callback, and returns callback.getResult(). Example: take "x", then a
     * one-code-point emoji at index 1 that is in the trie (two chars), then "y". 'x' has no child,
     * so the scan restarts at 1. The emoji starts a match and i becomes 3, and 'y' ends it. If
     * isEmojiPresentation() holds, the callback gets 1..3, and scanning resumes at 'y'.
     */
    public fun segmentEmoji(sequence: CharSequence, start: Int, end: Int, maxEmojiCount: Int, replaceAll: Boolean, callback: EmojiProcessCallback): Any? {
        val stateMachine = ProcessorStateMachine((second as androidx.work.impl.model.o_2).c as EmojiTrieNode)
        var i = start
        // The first code point is read before any bounds check, so start must be a valid index
        // into sequence even when start equals end.
        var codePoint = Character.codePointAt(sequence, i)
        var emojiCount = 0
        var keepGoing = true
        outer@ while (true) {
            // Each pass of the outer loop begins a new candidate at i, and actions 1 and 3 jump
            // back here.
            val segmentStart = i
            while (i < end && emojiCount < maxEmojiCount && keepGoing) {
                val children = (stateMachine.currentNode as EmojiTrieNode).children
                val next: EmojiTrieNode? = if (children == null) null else children.get(codePoint) as EmojiTrieNode?
                // 1: restart after the segment start, 2: consume the code point, 3: emit the matched emoji
                val action: Int
                // With no match in progress, a child of the current node starts one with
                // matchCount 1, and otherwise the candidate fails at once.
                if (stateMachine.state != 2) {
                    if (next == null) {
                        stateMachine.reset()
                        action = 1
                    } else {
                        stateMachine.state = 2
                        stateMachine.currentNode = next
                        stateMachine.matchCount = 1
                        action = 2
                    }
                } else if (next != null) {
                    stateMachine.currentNode = next
                    stateMachine.matchCount++
                    action = 2
                } else if (codePoint == 65038) {
                    // text presentation selector
                    stateMachine.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val node = stateMachine.currentNode as EmojiTrieNode
                    if (node.data != null) {
                        // A one-code-point match is emitted only if isEmojiPresentation() is true.
                        // Longer matches are emitted whenever the node has data.
                        if (stateMachine.matchCount == 1) {
                            if (!stateMachine.isEmojiPresentation()) {
                                stateMachine.reset()
                                action = 1
                            } else {
                                stateMachine.flushNode = stateMachine.currentNode as EmojiTrieNode
                                stateMachine.reset()
                                action = 3
                            }
                        } else {
                            stateMachine.flushNode = node
                            stateMachine.reset()
                            action = 3
                        }
                    } else {
                        stateMachine.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                stateMachine.lastCodepoint = codePoint
                when (action) {
                    1 -> {
                        // A failed candidate advances exactly one code point past where it began,
                        // not past what it consumed, so a start inside the failed range is tried
                        // again.
                        i = Character.charCount(Character.codePointAt(sequence, segmentStart)) + segmentStart
                        if (i < end) {
                            codePoint = Character.codePointAt(sequence, i)
                        }
                        continue@outer
                    }
                    2 -> {
                        i = Character.charCount(codePoint) + i
                        if (i < end) {
                            codePoint = Character.codePointAt(sequence, i)
                        }
                    }
                    3 -> {
                        // i is not advanced, so the code point that ended the match becomes the
                        // first of the next candidate. When replaceAll is false and the font
                        // already has the glyph, the match is skipped and does not count toward
                        // maxEmojiCount.
                        if (!replaceAll && hasGlyph(sequence, segmentStart, i, (stateMachine.flushNode as EmojiTrieNode).data)) {
                            continue@outer
                        }
                        // The callback returns false to stop the scan. The inner loop then exits
                        // and the method returns after the trailing check, which also requires
                        // keepGoing.
                        keepGoing = callback.handleEmoji(sequence, segmentStart, i, (stateMachine.flushNode as EmojiTrieNode).data)
                        emojiCount++
                        continue@outer
                    }
                }
            }
            // A match still open when the input or a limit runs out is emitted here under the same
            // rules as action 3. The callback's return value is not read because the scan is
            // ending.
            if (stateMachine.state == 2 && (stateMachine.currentNode as EmojiTrieNode).data != null &&
                (stateMachine.matchCount > 1 || stateMachine.isEmojiPresentation()) && emojiCount < maxEmojiCount && keepGoing &&
                (replaceAll || !hasGlyph(sequence, segmentStart, i, (stateMachine.currentNode as EmojiTrieNode).data))) {
                callback.handleEmoji(sequence, segmentStart, i, (stateMachine.currentNode as EmojiTrieNode).data)
            }
            return callback.getResult()
        }
    }
    
    /**
     * An empty list fails the check with the message "addrs is empty". Otherwise an unmodifiable
     * copy is stored, so later changes to the caller's list do not show through first.
     */
    public fun setAddresses(list: List<*>) {
        com.google.common.base.z_2.i(!list.isEmpty(), "addrs is empty")
        this.first = Collections.unmodifiableList(ArrayList<Any?>(list))
    }

    /**
     * Runs a fixed chain of a_2.s and a_2.l calls on 10-element arrays, starting from this.third,
     * then combines the result with first and second and returns the byte encoding of the value
     * built from second.
     */
    public fun scalarMult(): ByteArray {
        val t0 = LongArray(10)
        val t1 = LongArray(10)
        val t2 = LongArray(10)
        val t3 = LongArray(10)
        val t4 = LongArray(10)
        val t5 = LongArray(10)
        val t6 = LongArray(10)
        val t7 = LongArray(10)
        val t8 = LongArray(10)
        val t9 = LongArray(10)
        val t10 = LongArray(10)
        val t11 = LongArray(10)
        val t12 = LongArray(10)
        val y = this.third as LongArray
        // t11 and t12 take turns as source and destination, so no call reads and writes the same
        // array.
        a_2.s(t3, y)
        a_2.s(t12, t3)
        a_2.s(t11, t12)
        a_2.l(t4, t11, y)
        a_2.l(t5, t4, t3)
        a_2.s(t11, t5)
        a_2.l(t6, t11, t4)
        a_2.s(t11, t6)
        a_2.s(t12, t11)
        a_2.s(t11, t12)
        a_2.s(t12, t11)
        a_2.s(t11, t12)
        a_2.l(t7, t11, t6)
        a_2.s(t11, t7)
        a_2.s(t12, t11)
        // Each of these loops runs (limit - 2) / 2 times with two calls per pass: 4 passes for
        // limit 10, 9 for 20, 24 for 50 and 49 for 100.
        var i = 2
        while (i < 10) {
            a_2.s(t11, t12)
            a_2.s(t12, t11)
            i += 2
        }
        a_2.l(t8, t12, t7)
        a_2.s(t11, t8)
        a_2.s(t12, t11)
        var i2 = 2
        while (i2 < 20) {
            a_2.s(t11, t12)
            a_2.s(t12, t11)
            i2 += 2
        }
        a_2.l(t11, t12, t8)
        a_2.s(t12, t11)
        a_2.s(t11, t12)
        var i3 = 2
        while (i3 < 10) {
            a_2.s(t12, t11)
            a_2.s(t11, t12)
            i3 += 2
        }
        a_2.l(t9, t11, t7)
        a_2.s(t11, t9)
        a_2.s(t12, t11)
        var i4 = 2
        while (i4 < 50) {
            a_2.s(t11, t12)
            a_2.s(t12, t11)
            i4 += 2
        }
        a_2.l(t10, t12, t9)
        a_2.s(t12, t10)
        a_2.s(t11, t12)
        var i5 = 2
        while (i5 < 100) {
            a_2.s(t12, t11)
            a_2.s(t11, t12)
            i5 += 2
        }
        a_2.l(t12, t11, t10)
        a_2.s(t11, t12)
        a_2.s(t12, t11)
        var i6 = 2
        while (i6 < 50) {
            a_2.s(t11, t12)
            a_2.s(t12, t11)
            i6 += 2
        }
        a_2.l(t11, t12, t9)
        a_2.s(t12, t11)
        a_2.s(t11, t12)
        a_2.s(t12, t11)
        a_2.s(t11, t12)
        a_2.s(t12, t11)
        a_2.l(t0, t12, t5)
        a_2.l(t1, this.first as LongArray, t0)
        a_2.l(t2, this.second as LongArray, t0)
        val bytes = a_2.c(t2)
        // The encoding of t2 is returned with its top bit, bit 7 of byte 31, xored with the low
        // bit of byte 0 of t1's encoding. Example: if that byte is odd and bytes[31] is 0x12, it
        // becomes 0x92.
        bytes[31] = (bytes[31].toInt() xor ((a_2.c(t1)[0].toInt() and 1) shl 7)).toByte()
        return bytes
    }

    /**
     * Stores the device ID in first, then for each plugin writes a new Identity that keeps the
     * userId and userProperties read from the store and replaces only the deviceId. Each plugin
     * must be the Amplitude plugin type with its connector set, or the cast or the
     * missing-connector check throws.
     */
    public fun setDeviceId(deviceId: String) {
        this.first = deviceId
        val plugins = this.third as ArrayList<com.amplitude.core.platform.c_2>
        for (plugin in plugins) {
            val connector: AnalyticsConnector = (plugin as com.amplitude.android.plugins.a_2).b
                ?: throw kotlin.UninitializedPropertyAccessException("lateinit property connector has not been initialized")
            val store = connector.a
            val lock = (store.a as ReentrantReadWriteLock).readLock()
            lock.lock()
            // Only the read of the current identity is under the read lock, and store.q is called
            // after the lock is released.
            val identity = try {
                (store.b_4 as Identity)
            } finally {
                lock.unlock()
            }
            val userId = identity.userId
            val userProperties = identity.userProperties
            store.q(Identity(userId, deviceId, userProperties))
        }
    }

    /**
     * For kind 0 the text is the type variable's name, while other kinds use the default Object
     * form.
     */
    public override fun toString(): String {
        return if (kind == 0) {
            this.second as String
        } else super.toString()
    }

    /**
     * Mirror of setDeviceId: the user ID goes into second, and each plugin's store gets an
     * Identity that replaces only userId, keeping deviceId and userProperties.
     */
    public fun setUserId(userId: String) {
        this.second = userId
        val plugins = this.third as ArrayList<com.amplitude.core.platform.c_2>
        for (plugin in plugins) {
            val connector: AnalyticsConnector = (plugin as com.amplitude.android.plugins.a_2).b
                ?: throw kotlin.UninitializedPropertyAccessException("lateinit property connector has not been initialized")
            val store = connector.a
            val lock = (store.a as ReentrantReadWriteLock).readLock()
            lock.lock()
            val identity = try {
                (store.b_4 as Identity)
            } finally {
                lock.unlock()
            }
            val deviceId = identity.deviceId
            val userProperties = identity.userProperties
            store.q(Identity(userId, deviceId, userProperties))
        }
    }

    /**
     * Checks that first (parameters) and second (key material) are present and consistent with
     * third (optional ID), then builds the key with the output prefix its variant calls for. Each
     * failed check throws GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    public fun buildHmacKey(): HmacKey {
        if (this.first == null || this.second == null) {
            throw GeneralSecurityException("Cannot build without parameters and/or key material")
        }
        // Example: parameters declaring 32-byte keys with 16 bytes of material throw "Key size
        // mismatch".
        if ((this.first as HmacParams).keySizeBytes != ((this.second as SecretKeyMaterial).bytes as ByteSequence).array.size) {
            throw GeneralSecurityException("Key size mismatch")
        }
        // An ID must be present exactly when the parameters require one, so both a missing and an
        // unexpected third throw.
        if ((this.first as HmacParams).hasIdRequirement() && this.third == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        }
        if (!(this.first as HmacParams).hasIdRequirement() && this.third != null) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        }
        val variant = (this.first as HmacParams).variant
        // NO_PREFIX uses D.a with no ID, LEGACY and CRUNCHY pass the ID to D.a, and TINK passes it
        // to D.b.
        val access = if (variant == HmacVariant.NO_PREFIX) {
            D.a
        } else if (variant == HmacVariant.LEGACY || variant == HmacVariant.CRUNCHY) {
            D.a(this.third as Int?)
        } else if (variant == HmacVariant.TINK) {
            D.b(this.third as Int?)
        } else {
            throw IllegalStateException("Unknown HmacParameters.Variant: " + (this.first as HmacParams).variant)
        }
        return HmacKey(this.first as HmacParams, this.second as SecretKeyMaterial, access, this.third as Int?)
    }

    /**
     * Removes the function in third from the listener list stored under the event name in second.
     * The list is put back with l only when entries remain, and a missing list changes nothing.
     */
    public fun removeListener() {
        val eventBridge = this.first as Y_2<Any?, Any?>
        val eventName = this.second as String
        val list = eventBridge.j(eventName) as MutableList<Any?>?
        if (list != null) {
            list.remove(this.third as Function0<*>)
            if (list.isNotEmpty()) {
                eventBridge.l(eventName, list)
            }
        }
    }
    
    /**
     * Same checks and prefix choice as buildHmacKey, but the key material is the public point in
     * second and no size check applies.
     */
    @Throws(GeneralSecurityException::class)
    public fun buildEcdsaKey(): EcdsaPublicKeyValue {
        if (this.first == null) {
            throw GeneralSecurityException("Cannot build without parameters")
        }
        if (this.second == null) {
            throw GeneralSecurityException("Cannot build without public point")
        }
        // The point and the curve taken from the parameters go to f_2.b before the ID checks, and
        // anything it throws ends the build.
        com.google.crypto.tink.internal.f_2.b(this.second as ECPoint, (this.first as EcdsaParams).curve.spec.curve)
        if ((this.first as EcdsaParams).hasIdRequirement() && this.third == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        }
        if (!(this.first as EcdsaParams).hasIdRequirement() && this.third != null) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        }
        val outputPrefix: ByteSequence
        val variant = (this.first as EcdsaParams).variant
        outputPrefix = if (variant == EcdsaVariant.NO_PREFIX) {
            D.a
        } else if (variant == EcdsaVariant.LEGACY || variant == EcdsaVariant.CRUNCHY) {
            D.a(this.third as Int?)
        } else if (variant == EcdsaVariant.TINK) {
            D.b(this.third as Int?)
        } else {
            throw IllegalStateException("Unknown EcdsaParameters.Variant: " + (this.first as EcdsaParams).variant)
        }
        return EcdsaPublicKeyValue(this.first as EcdsaParams, this.second as ECPoint, outputPrefix, this.third as Int?)
    }

    /**
     * Same checks as buildHmacKey, applied to AES-GCM-SIV parameters and key material.
     */
    @Throws(GeneralSecurityException::class)
    public fun buildAesGcmSivKey(): SivKey {
        if (this.first == null || this.second == null) {
            throw GeneralSecurityException("Cannot build without parameters and/or key material")
        }
        if ((this.first as SivParams).keySizeBytes != ((this.second as SecretKeyMaterial).bytes as ByteSequence).array.size) {
            throw GeneralSecurityException("Key size mismatch")
        }
        if ((this.first as SivParams).hasIdRequirement() && this.third == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        }
        if (!(this.first as SivParams).hasIdRequirement() && this.third != null) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        }
        val variant = (this.first as SivParams).variant
        // Unlike the HMAC and ECDSA builders, there is no LEGACY branch here. Any variant other
        // than NO_PREFIX, CRUNCHY and TINK reaches the IllegalStateException.
        val access = if (variant == SivVariant.NO_PREFIX) {
            D.a
        } else if (variant == SivVariant.CRUNCHY) {
            D.a(this.third as Int?)
        } else if (variant == SivVariant.TINK) {
            D.b(this.third as Int?)
        } else {
            throw IllegalStateException("Unknown AesGcmSivParameters.Variant: " + (this.first as SivParams).variant)
        }
        return SivKey(this.first as SivParams, this.second as SecretKeyMaterial, access, this.third as Int?)
    }
}
