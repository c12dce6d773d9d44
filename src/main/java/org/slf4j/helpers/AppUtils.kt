/*
 * Gathers static helpers used across the app: unsigned multi-word integer arithmetic on IntArray
 * words, unsigned Long division and formatting, sRGB color blending and tonal palettes, lazily
 * built vector icons, reflective Trace access below API 29, Parcel and stream I/O, JSON size
 * limiting, bookkeeping for keys that map to one scope or a set of scopes, and several composable
 * screens. The word helpers treat index 0 as the least significant word and return a carry or
 * borrow instead of growing the array, so callers chain them by passing that value on. The only
 * shared state is the cached icons and the reflected trace members. On API levels below 29,
 * isTracingEnabled loads traceTag, which beginAsyncTrace and endAsyncTrace then pass along, so it
 * has to run before them to give those calls the app tag.
 */
package org.slf4j.helpers

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Trace
import android.util.Log

import androidx.appcompat.widget.Q0_2
import androidx.collection.Y_2
import androidx.collection.Z_2
import androidx.collection.m0
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.D2_2
import androidx.compose.material3.F2_2
import androidx.compose.material3.S3_2
import androidx.compose.material3.U3_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.graphics.vector.H_2
import androidx.compose.ui.graphics.vector.f_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.q_2
import androidx.compose.ui.t_2

import com.ralvolia.core.ui.components.lists.listItems
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2
import com.ralvolia.core.ui.recyclerview.loop.helpers.getViewModelCreationExtras
import com.ralvolia.feature.review.debug.DebugAppReviewViewModel
import com.ralvolia.feature.review.debug.DebugScreenContent
import com.ralvolia.feature.search2_alt_b.ui.main.components.ComposeRecomposeWrapper
import com.ralvolia.feature.search3.data.model.ActionCard
import com.ralvolia.feature.search3.data.model.ActionChipRow
import com.ralvolia.feature.search3.data.model.ContentPadding
import com.ralvolia.feature.search3.ui.components.actions.ActionCardClickAction
import com.ralvolia.feature.search3.ui.components.actions.ActionCardComposable
import com.ralvolia.feature.search3.ui.components.actions.ActionCardLambda
import com.ralvolia.feature.search3.ui.components.actions.ActionCardListLambda
import com.ralvolia.feature.search3.ui.components.actions.ActionCardState
import com.ralvolia.feature.search3.ui.components.actions.ActionCardViewModel
import com.ralvolia.feature.search3.ui.components.actions.ActionChipRowComposable
import com.ralvolia.feature.search3.ui.components.actions.ActionComposableSingletons
import com.ralvolia.feature.search3.ui.components.misc.LabeledButton
import com.ralvolia.feature.search3.ui.components.misc.ListItemColumn
import com.ralvolia.feature.search3.ui.components.misc.TitledRow
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import com.ralvolia.feature.search3.ui.util.DispatchingContent
import com.ralvolia.news.core.ui.navigation.Route
import com.ralvolia.news.launcher.welcome.screens.WelcomeScreenComposables
import com.ralvolia.welcome.presentation.components.ParallaxImage
import com.google.common.base.z_2
import com.selletra.ratingbar.model.RatingInterval

import app.action.CompactActionState
import app.color.HctColor
import app.crashreport.ParametersImpl
import app.http.ParametersBuilder
import app.http.ParsedUrl
import app.http.UrlBuilder
import app.io.SourceUtils
import app.koin.KoinScopes
import app.koin.KoinViewModelResolver
import app.lambdas.ComposableRestartLambda
import app.news.compose.ScreenScaffoldLambda
import app.news.compose.TabBarLambdas
import app.overlay.OverlayDefaults
import app.overlay.OverlayScreenLambda
import app.preconditions.PreconditionsKt
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.screens.ScreenContainer
import app.search.ContentPaddingLocals
import app.sections.ScreenContentLambda
import app.util2.ComposeUtils
import app.vector.VectorPathBuilder
import app.weather.ComposeUtils as WeatherComposeUtils
import io.fentevan.ui.components.TitledScreens
import io.fentevan.ui.components.TopBarState

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder

import kotlinx.io.Sink
import kotlinx.io.Source
import kotlinx.io.bytestring.decodeToString
import kotlinx.io.readByteString
import kotlinx.io.readString

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object AppUtils {
    @JvmField
    var cachedObject: FollowToggleHandler? = null

    @JvmField
    var flag: Boolean = false

    /**
     * Null until the first getArticleIcon call, which stores the built icon here; every later call
     * returns this same instance.
     */
    @JvmField
    var articleIcon: f_2? = null

    @JvmField
    var cachedVectorIcon: f_2? = null

    /**
     * Null until the first getSettingsIcon call, which stores the built icon here and returns it
     * from then on.
     */
    @JvmField
    var settingsIcon: f_2? = null

    /**
     * Written only by isTracingEnabled, from Trace.TRACE_TAG_APP, on API levels below 29.
     * beginAsyncTrace and endAsyncTrace pass whatever it holds at call time, which is 0 until that
     * lookup has run.
     */
    @JvmField
    var traceTag = 0L

    /**
     * Stays null until isTracingEnabled finds the method. While it is null, each call repeats both
     * the field read and the method lookup.
     */
    @JvmField
    var isTagEnabledMethod: Method? = null

    /**
     * Looked up on the first beginAsyncTrace call below API 29 and reused afterwards. It stays
     * null on newer devices, which use the androidx tracing calls instead.
     */
    @JvmField
    var asyncTraceBeginMethod: Method? = null

    /**
     * Counterpart of asyncTraceBeginMethod for endAsyncTrace. It is cached the same way and stays
     * null from API 29 on.
     */
    @JvmField
    var asyncTraceEndMethod: Method? = null

    /**
     * Creates the fresh empty container that addScope, removeScope and removeScopeFromAll work on.
     * Each call returns a new instance.
     */
    @JvmStatic
    fun newScatterMap(): Y_2<Any, Any> {
        val emptyGroup = m0.a
        return Y_2()
    }

    /**
     * Copies in chunks of up to 4096 bytes until read returns -1. A read of zero bytes writes
     * nothing and loops again. Neither stream is flushed or closed here, and an IOException from
     * either side reaches the caller.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(inputStream: InputStream, outputStream: OutputStream) {
        val buffer = ByteArray(4096)
        while (true) {
            val read = inputStream.read(buffer)
            if (-1 == read) {
                return
            } else {
                outputStream.write(buffer, 0, read)
            }
        }
    }

    @JvmStatic
    fun wrapByteBuffer(offset: Int, length: Int, bytes: ByteArray): org.chromium.net.apihelpers.a_2 {
        // slice() produces a buffer whose position 0 is bytes[offset] and whose capacity is
        // length. It shares storage with the array, so later writes to bytes show through. An
        // offset or length outside the array makes wrap throw IndexOutOfBoundsException.
        val slice = ByteBuffer.wrap(bytes, offset, length).slice()
        return org.chromium.net.apihelpers.a_2(slice, 0)
    }

    /** Decrements the words from [start] on as one multi-word number; returns -1 on a final borrow. */
    @JvmStatic
    fun decrementCounter(length: Int, start: Int, words: IntArray): Int {
        // Example: words [0, 5] with start 0. Word 0 becomes -1 (0xFFFFFFFF), so the borrow moves
        // on; word 1 becomes 4 and 0 is returned. If start is at or past length, the loop never
        // runs and -1 comes back with words untouched.
        for (index in start..<length) {
            val value = words[index] - 1
            words[index] = value
            if (value != -1) {
                return 0
            }
        }
        return -1
    }

    /**
     * Reads the whole source into one String. UTF-8 takes readString directly. Any other charset
     * first reads all bytes and then decodes them with decoder.charset(), so only the decoder's
     * charset is used, not its other settings.
     */
    @JvmStatic
    fun decodeSourceToString(decoder: CharsetDecoder, input: Source): String {
        // buffer.size counts only bytes already buffered, capped at Int.MAX_VALUE. The capacity is
        // therefore just a starting hint, and the builder grows if the source yields more.
        val value = minOf(Int.MAX_VALUE.toLong(), input.buffer.size).toInt()
        val buf = StringBuilder(value)
        if (decoder.charset() == Charsets.UTF_8) {
            buf.append(input.readString())
        } else {
            SourceUtils.bufferSize(input)
            val bytes = input.readByteString()
            buf.append(bytes.decodeToString(decoder.charset()))
        }
        return buf.toString()
    }

    /**
     * Loads bytes into a pooled Parcel and rewinds to position 0, because unmarshall leaves the
     * position at the end and creator would otherwise read nothing. The Parcel is recycled in
     * finally even when creator throws, so creator must not keep it after returning.
     */
    @JvmStatic
    fun unmarshallParcel(bytes: ByteArray, creator: Function1<Parcel, Any?>): Any? {
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            creator.invoke(parcel)
        } finally {
            parcel.recycle()
        }
    }

    /**
     * Treats both arguments as unsigned 64-bit values. A zero divisor reaches an ordinary Long
     * division and throws ArithmeticException.
     */
    @JvmStatic
    fun unsignedDivide(dividend: Long, divisor: Long): Long {
        // A negative divisor is at least 2^63 as an unsigned value, so the quotient can only be 0
        // or 1, depending on the unsigned comparison.
        if (divisor < 0) {
            return if (compareUnsignedLongs(dividend, divisor) < 0) 0L else 1L
        }
        // Once the divisor is known to be positive, a dividend below 2^63 divides correctly as a
        // signed value.
        if (dividend >= 0) {
            return dividend / divisor
        }
        // The ushr makes the halved dividend non-negative, so dividing it and doubling gives the
        // true quotient or one less; the remainder test adds the missing one. Example: dividend -1
        // (2^64-1), divisor 10: 9223372036854775807/10 = 922337203685477580, doubled
        // 1844674407370955160. The remainder 15 is at least 10, so the result is
        // 1844674407370955161.
        val quotient = (dividend ushr 1) / divisor shl 1
        return (if (compareUnsignedLongs(dividend - quotient * divisor, divisor) < 0) 0L else 1L) + quotient
    }

    /**
     * Writes input from fromIndex up to toIndex as encoded bytes, one piece per round. startIndex
     * moves forward by each piece's size until it reaches toIndex, so an empty range writes
     * nothing.
     */
    @JvmStatic
    fun encodeToSink(encoder: CharsetEncoder, destination: Sink, input: CharSequence, fromIndex: Int, toIndex: Int) {
        var startIndex = fromIndex
        while (startIndex < toIndex) {
            val bytes = ComposeUtils.encodeToBytes(encoder, input, startIndex, toIndex)
            destination.write(bytes)
            val bytesRead = bytes.size
            check(bytesRead >= 0)
            startIndex += bytesRead
        }
    }

    /**
     * Both paths cut the name to 127 chars via truncateTraceName. The name and cookie must match
     * those given to the beginAsyncTrace call this one closes. Below API 29, Trace.asyncTraceEnd
     * is found once by reflection and cached, and failures go through logReflectionError.
     */
    @JvmStatic
    fun endAsyncTrace(name: String, cookie: Int) {
        if (Build.VERSION.SDK_INT >= 29) {
            androidx.tracing.a_2.b(truncateTraceName(name), cookie)
        } else {
            val truncatedName = truncateTraceName(name)
            try {
                if (asyncTraceEndMethod == null) {
                    asyncTraceEndMethod = Trace::class.java.getMethod("asyncTraceEnd", Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType)
                }
                asyncTraceEndMethod!!.invoke(null, traceTag, truncatedName, cookie)
            } catch (e: Exception) {
                logReflectionError(e, "asyncTraceEnd")
            }
        }
    }

    /**
     * Compares only the first length entries, walking down from the top index. Length 0 returns
     * true, and an array shorter than length throws ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    fun areArraysEqual(matches: IntArray, possibleMatches: IntArray, length: Int): Boolean {
        for (index in length - 1 downTo 0) {
            if (matches[index] != possibleMatches[index]) {
                return false
            }
        }
        return true
    }

    /** Interpolates two ARGB colors, blending the color channels in linear light. */
    @JvmStatic
    fun blendColorsLinear(fraction: Float, startColor: Int, endColor: Int): Int {
        // Equal colors or a fraction of 0 or less return startColor exactly, and 1 or more returns
        // endColor. Both ends therefore skip the color-space round trip and its rounding.
        if (startColor == endColor || fraction <= 0.0f) {
            return startColor
        }
        if (fraction >= 1.0f) {
            return endColor
        }
        // Alpha stays a plain 0..1 value and is blended directly. Red, green and blue are
        // converted to linear light first and converted back to sRGB after blending.
        val startAlpha = (startColor shr 24 and 0xff) / 255.0f
        val startRed = srgbToLinear((startColor shr 16 and 0xff) / 255.0f)
        val startGreen = srgbToLinear((startColor shr 8 and 0xff) / 255.0f)
        val startBlue = srgbToLinear((startColor and 0xff) / 255.0f)
        val endRed = srgbToLinear((endColor shr 16 and 0xff) / 255.0f)
        val endGreen = srgbToLinear((endColor shr 8 and 0xff) / 255.0f)
        val endBlue = srgbToLinear((endColor and 0xff) / 255.0f)
        val alpha = com.mbridge.msdk.dycreator.baseview.a_2.a((endColor shr 24 and 0xff) / 255.0f, startAlpha, fraction, startAlpha)
        val red = com.mbridge.msdk.dycreator.baseview.a_2.a(endRed, startRed, fraction, startRed)
        val green = com.mbridge.msdk.dycreator.baseview.a_2.a(endGreen, startGreen, fraction, startGreen)
        val blue = com.mbridge.msdk.dycreator.baseview.a_2.a(endBlue, startBlue, fraction, startBlue)
        val redValue = linearToSrgb(red) * 255.0f
        val greenValue = linearToSrgb(green) * 255.0f
        val blueValue = linearToSrgb(blue) * 255.0f
        // Each channel is rounded back to 0..255 and packed as ARGB: alpha in bits 24-31, red in
        // 16-23, green in 8-15 and blue in 0-7.
        val alphaBits = Math.round(alpha * 255.0f) shl 24
        val rgb = (Math.round(redValue) shl 16) or alphaBits or (Math.round(greenValue) shl 8)
        return Math.round(blueValue) or rgb
    }

    /**
     * Splits a non-negative value into (bits + 31) / 32 words, least significant first; toInt
     * keeps the low 32 bits each round. Example: 2^32 + 5 with bits 64 gives two words, [5, 1]. A
     * negative value, or one needing more than bits bits, throws IllegalArgumentException.
     */
    @JvmStatic
    fun bigIntegerToIntArray(value: BigInteger, bits: Int): IntArray {
        var other = value
        if (other.signum() < 0 || other.bitLength() > bits) {
            throw IllegalArgumentException()
        }
        val size = (bits + 31) shr 5
        val words = IntArray(size)
        for (index in 0..<size) {
            words[index] = other.toInt()
            other = other.shiftRight(32)
        }
        return words
    }

    /**
     * Same as bigIntegerToIntArray but with 64-bit words. For example, bits 65 gives (65 + 63) shr
     * 6 = 2 words, with the least significant word first.
     */
    @JvmStatic
    fun bigIntegerToLongArray(value: BigInteger, bits: Int): LongArray {
        var other = value
        if (other.signum() < 0 || other.bitLength() > bits) {
            throw IllegalArgumentException()
        }
        val size = (bits + 63) shr 6
        val words = LongArray(size)
        for (index in 0..<size) {
            words[index] = other.toLong()
            other = other.shiftRight(64)
        }
        return words
    }

    /**
     * Builds the vector icon on the first call and caches it in articleIcon; later calls return
     * that same object without rebuilding.
     */
    @JvmStatic
    fun getArticleIcon(): f_2 {
        articleIcon?.let {
            return it
        }
        val icon = androidx.compose.ui.graphics.vector.e_2(
            "AutoMirrored.Outlined.Article", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96
        ).apply {
            val emptyPath = H_2.a
            val black = v_2.b
            val fill = c0_2(black)
            var pathBuilder = VectorPathBuilder(1).apply {
                moveTo(19.0f, 5.0f)
                verticalLineToRelative(14.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(19.0f)
                moveTo(19.0f, 3.0f)
                horizontalLineTo(5.0f)
                curveTo(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f)
                verticalLineToRelative(14.0f)
                curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                horizontalLineToRelative(14.0f)
                curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                verticalLineTo(5.0f)
                curveTo(21.0f, 3.9f, 20.1f, 3.0f, 19.0f, 3.0f)
                lineTo(19.0f, 3.0f)
                close()
            }
            // The two paths are added separately, in this order, each with its own fill object
            // made from the same color value.
            androidx.compose.ui.graphics.vector.e_2.a(this, pathBuilder.nodes, 0, fill)
            val secondFill = c0_2(black)
            pathBuilder = VectorPathBuilder(1).apply {
                moveTo(14.0f, 17.0f)
                horizontalLineTo(7.0f)
                verticalLineToRelative(-2.0f)
                horizontalLineToRelative(7.0f)
                verticalLineTo(17.0f)
                close()
                moveTo(17.0f, 13.0f)
                horizontalLineTo(7.0f)
                verticalLineToRelative(-2.0f)
                horizontalLineToRelative(10.0f)
                verticalLineTo(13.0f)
                close()
                moveTo(17.0f, 9.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(7.0f)
                horizontalLineToRelative(10.0f)
                verticalLineTo(9.0f)
                close()
            }
            androidx.compose.ui.graphics.vector.e_2.a(this, pathBuilder.nodes, 0, secondFill)
        }.b()
        articleIcon = icon
        return icon
    }

    /**
     * Returns bit 0 of the least significant word, so 1 means the multi-word number is odd. An
     * empty array throws.
     */
    @JvmStatic
    fun lowestBit(words: IntArray): Int {
        return words[0] and 1
    }

    @JvmStatic
    fun loadDrawable(context: Context, resId: Int): Drawable? {
        return Q0_2.b().c(context, resId)
    }

    /**
     * Under Full, the rating rounds up to a whole number, and under Half it rounds up to the next
     * half step.
     */
    @JvmStatic
    fun roundRating(rating: Float, ratingInterval: RatingInterval, allowZero: Boolean): Float {
        // minimum only matters where ceil is applied. With allowZero and a rating below 0.1 the
        // floor is 0, so 0 stays 0 under Full. Otherwise it is 0.001, so a rating of 0 rounds up
        // to 1.
        val minimum = if (allowZero && rating < 0.1f) 0.0f else 0.001f
        // Any interval other than Full or Half returns rating unchanged.
        return when (ratingInterval) {
            RatingInterval.Full -> Math.ceil(rating.coerceAtLeast(minimum).toDouble()).toFloat()
            RatingInterval.Half -> {
                // Example: 2.2 has whole 2 and fraction 0.2, so it gives 2.5; 2.7 takes the ceil
                // branch and gives 3.0. Values like 2.0 or 2.5, including 0, are returned as they
                // are even when allowZero is false. A negative rating such as -0.3 truncates to
                // whole 0 and gives 0.5.
                val whole = rating.toInt().toFloat()
                val fraction = rating - whole
                if (fraction == 0.0f || fraction == 0.5f) {
                    rating
                } else if (fraction < 0.5) {
                    whole + 0.5f
                } else {
                    Math.ceil(rating.coerceAtLeast(minimum).toDouble()).toFloat()
                }
            }
            else -> rating
        }
    }

    /**
     * Follows the same build-once-and-cache pattern as getArticleIcon, using a single path and
     * storing the result in settingsIcon.
     */
    @JvmStatic
    fun getSettingsIcon(): f_2 {
        settingsIcon?.let {
            return it
        }
        val icon = androidx.compose.ui.graphics.vector.e_2(
            "Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
        ).apply {
            val emptyPath = H_2.a
            val fill = c0_2(v_2.b)
            val pathBuilder = VectorPathBuilder(1).apply {
                moveTo(19.14f, 12.94f)
                curveToRelative(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f)
                curveToRelative(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f)
                lineToRelative(2.03f, -1.58f)
                curveToRelative(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f)
                lineToRelative(-1.92f, -3.32f)
                curveToRelative(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f)
                lineToRelative(-2.39f, 0.96f)
                curveToRelative(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f)
                lineTo(14.4f, 2.81f)
                curveToRelative(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f)
                horizontalLineToRelative(-3.84f)
                curveToRelative(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f)
                lineTo(9.25f, 5.35f)
                curveTo(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f)
                lineTo(5.24f, 5.33f)
                curveToRelative(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f)
                lineTo(2.74f, 8.87f)
                curveTo(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f)
                lineToRelative(2.03f, 1.58f)
                curveTo(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f)
                reflectiveCurveToRelative(0.02f, 0.64f, 0.07f, 0.94f)
                lineToRelative(-2.03f, 1.58f)
                curveToRelative(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f)
                lineToRelative(1.92f, 3.32f)
                curveToRelative(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f)
                lineToRelative(2.39f, -0.96f)
                curveToRelative(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f)
                lineToRelative(0.36f, 2.54f)
                curveToRelative(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f)
                horizontalLineToRelative(3.84f)
                curveToRelative(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f)
                lineToRelative(0.36f, -2.54f)
                curveToRelative(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f)
                lineToRelative(2.39f, 0.96f)
                curveToRelative(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f)
                lineToRelative(1.92f, -3.32f)
                curveToRelative(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f)
                lineTo(19.14f, 12.94f)
                close()
                moveTo(12.0f, 15.6f)
                curveToRelative(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f)
                reflectiveCurveToRelative(1.62f, -3.6f, 3.6f, -3.6f)
                reflectiveCurveToRelative(3.6f, 1.62f, 3.6f, 3.6f)
                reflectiveCurveTo(13.98f, 15.6f, 12.0f, 15.6f)
                close()
            }
            androidx.compose.ui.graphics.vector.e_2.a(this, pathBuilder.nodes, 0, fill)
        }.b()
        settingsIcon = icon
        return icon
    }

    /**
     * Reads the version code of the app's own package. NameNotFoundException is logged and turned
     * into null; any other exception reaches the caller.
     */
    @JvmStatic
    fun getVersionCode(context: Context): Long? {
        val packageManager = context.getPackageManager()
        return try {
            val packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0)
            packageInfo.getLongVersionCode()
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("RemoteViewsCompatServic", "Couldn't retrieve version code for " + context.getPackageName(), e)
            null
        }
    }

    /** Unsigned comparison of two multi-word numbers: true when [x] >= [y]. */
    @JvmStatic
    fun isGreaterOrEqual(x: IntArray, y: IntArray, length: Int): Boolean {
        // Scans from the most significant word, and the first word that differs decides the
        // result. Equal numbers, and length 0, return true.
        for (index in length - 1 downTo 0) {
            // Flipping the sign bit maps unsigned order onto signed order, so plain < and >
            // compare the words as unsigned. For example, 0xFFFFFFFF (-1) becomes 0x7FFFFFFF and
            // ranks above 1, which becomes 0x80000001.
            val first = x[index] xor Int.MIN_VALUE
            val second = Int.MIN_VALUE xor y[index]
            if (first < second) {
                return false
            }
            if (first > second) {
                return true
            }
        }
        return true
    }

    /**
     * An InvocationTargetException means the reflected Trace method itself threw. Its cause is
     * rethrown as is when unchecked, and otherwise wrapped in a RuntimeException. Lookup failures
     * such as NoSuchMethodException are only logged at verbose level, so the caller's fallback
     * still runs.
     */
    @JvmStatic
    fun logReflectionError(e: Exception, methodName: String) {
        if (e is InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            throw RuntimeException(cause)
        }
        Log.v("Trace", "Unable to call " + methodName + " via reflection", e)
    }

    /**
     * Adds one to a fixed 16-word number, words 0 to 15, whatever the array length. It returns 1
     * only when all sixteen words wrap to 0. A shorter array throws only if the carry reaches past
     * its end.
     */
    @JvmStatic
    fun incrementArray(words: IntArray): Int {
        for (index in 0..15) {
            val value = words[index] + 1
            words[index] = value
            if (value != 0) {
                return 0
            }
        }
        return 1
    }

    /**
     * Computes destination = source + 1 over length words. Once the carry stops, the remaining
     * words are copied unchanged, so every destination word up to length is written. Example: [-1,
     * 7] gives [0, 8] and returns 0, while [-1, -1] gives [0, 0] and returns 1.
     */
    @JvmStatic
    fun incrementCopy(source: IntArray, destination: IntArray, length: Int): Int {
        var index = 0
        while (index < length) {
            val value = source[index] + 1
            destination[index] = value
            index++
            if (value != 0) {
                while (index < length) {
                    destination[index] = source[index]
                    index++
                }
                return 0
            }
        }
        return 1
    }

    /**
     * Adds one at word start and carries upward until a word does not wrap, returning the carry
     * out of the top word. addWordAndIncrementHigh, addAtIndex and addToFirstWord use it to finish
     * their carries. If start is at or past length, it returns 1 and changes nothing.
     */
    @JvmStatic
    fun incrementFrom(length: Int, start: Int, words: IntArray): Int {
        for (index in start..<length) {
            val value = words[index] + 1
            words[index] = value
            if (value != 0) {
                return 0
            }
        }
        return 1
    }

    /**
     * Takes the same steps and returns the same result as incrementFrom.
     */
    @JvmStatic
    fun incrementFromStart(length: Int, start: Int, words: IntArray): Int {
        for (index in start..<length) {
            val value = words[index] + 1
            words[index] = value
            if (value != 0) {
                return 0
            }
        }
        return 1
    }

    /**
     * runCatching turns any exception from getApplicationInfo into false, not just
     * NameNotFoundException, including unchecked ones.
     */
    @JvmStatic
    fun isPackageInstalled(manager: PackageManager, packageName: String): Boolean {
        return runCatching { manager.getApplicationInfo(packageName, 0) }.getOrNull() != null
    }

    /**
     * Shows one action card as a button. Unless the caller's values are kept, it resolves an
     * ActionCardViewModel, passing the card id, and a SearchScreenState from the current
     * ViewModelStoreOwner. The click action is remembered with the card, screen state and
     * position. The icon and title come from the card provider's compact state when one is
     * returned, otherwise from the view model's state.
     */
    @JvmStatic
    fun ActionCardContent(actionCard: ActionCard, position: Int, actionCardsListModel: ActionCardViewModel?, content: SearchScreenState?, composer: l_2?, changed: Int) {
        val actionCardViewModel: ActionCardViewModel?
        val actionCardsListModelBase: SearchScreenState?
        val composerImpl = composer as p_2
        composerImpl.c0(653717949)
        // Bits 0x6 describe actionCard and bits 0x30 describe position: 4 or 32 when i() or e()
        // returns true, 2 or 16 otherwise, unless changed already sets them. The two view-model
        // slots, 0x180 and 0xc00, get 0x80 and 0x400 whenever changed leaves them empty.
        var dirty = if ((changed and 6) == 0) (if (composerImpl.i(actionCard)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.e(position)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or 0x80
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or 0x400
        }
        // 1170 is 0x492. The body is skipped only when the card bits are 2, the position bits 16,
        // both view-model bits present, bit 0 clear, and B() returns true. In that case the passed
        // view models are kept as they are.
        if ((dirty and 0x493) == 1170 && composerImpl.B()) {
            composerImpl.T()
            actionCardViewModel = actionCardsListModel
            actionCardsListModelBase = content
        } else {
            composerImpl.V()
            val empty = androidx.compose.runtime.k.a
            val defaultsDirty: Int
            // When bit 0 of changed is set and z() is false, the caller's view models are kept;
            // otherwise both are resolved afresh. Either way, the view-model bits (0x1f80, which
            // is 0x380 plus 0x1c00) are cleared from defaultsDirty.
            if ((changed and 1) != 0 && !composerImpl.z()) {
                composerImpl.T()
                actionCardsListModelBase = content
                defaultsDirty = dirty and 0x1f80.inv()
                actionCardViewModel = actionCardsListModel
            } else {
                val id = actionCard.id
                composerImpl.a0(-1730524085)
                val cardChanged = composerImpl.i(actionCard)
                var parameters = composerImpl.N()
                // The parameters lambda is kept in the composer slot and rebuilt only when
                // i(actionCard) returns true or the slot still holds the empty marker.
                if (cardChanged || parameters === empty) {
                    parameters = ActionCardLambda(actionCard, 2)
                    composerImpl.l0(parameters)
                }
                val parametersDefinition = parameters as Function0<*>
                composerImpl.p(false)
                composerImpl.b0(-1614864554)
                val owner = androidx.lifecycle.viewmodel.compose.a_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = getViewModelCreationExtras(owner)
                val scope = KoinScopes.koinScope(composerImpl)
                composerImpl.b0(-924953623)
                // The card id goes into this lookup, while the SearchScreenState lookup below
                // passes null in the same position and gets no parameters lambda. Only the card
                // view model is told apart per card.
                val resolved = KoinViewModelResolver.resolve(ActionCardViewModel::class, owner.viewModelStore, id, extras, null, scope, parametersDefinition)
                composerImpl.p(false)
                composerImpl.p(false)
                actionCardViewModel = resolved as ActionCardViewModel
                composerImpl.b0(-1614864554)
                val screenOwner = androidx.lifecycle.viewmodel.compose.a_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val screenExtras = getViewModelCreationExtras(screenOwner)
                val screenScope = KoinScopes.koinScope(composerImpl)
                composerImpl.b0(-924953623)
                val screenResolved = KoinViewModelResolver.resolve(SearchScreenState::class, screenOwner.viewModelStore, null, screenExtras, null, screenScope, null)
                composerImpl.p(false)
                composerImpl.p(false)
                actionCardsListModelBase = screenResolved as SearchScreenState
                defaultsDirty = dirty and 0x1f80.inv()
            }
            composerImpl.q()
            composerImpl.a0(-1730519804)
            // The click lambda is rebuilt when the position bits of defaultsDirty equal 32, or
            // when i() returns true for either the screen state or the card. Otherwise the
            // remembered instance is reused.
            val clickChanged = ((defaultsDirty and 0x70) == 32) or (composerImpl.i(actionCardsListModelBase) or composerImpl.i(actionCard))
            var onClickValue = composerImpl.N()
            if (clickChanged || onClickValue === empty) {
                onClickValue = ActionCardClickAction(actionCardsListModelBase, actionCard, position, 2)
                composerImpl.l0(onClickValue)
            }
            val onClick = onClickValue as () -> Unit
            composerImpl.p(false)
            val title = actionCard.title
            var iconUri = actionCard.iconUri
            // A card without an icon gets Uri.EMPTY, so CompactActionState never receives a null
            // Uri.
            if (iconUri == null) {
                iconUri = Uri.EMPTY
            }
            val compactActionState = CompactActionState(title, null, iconUri, null)
            val actionState = actionCard.actionCardProvider.compactActionState(compactActionState, composerImpl, 8)
            composerImpl.a0(-1730509250)
            // A non-null provider state takes priority, and the function returns early, installing
            // the restart lambda with 0 as its last argument instead of 1. The view model's state
            // is read only when the provider returns null.
            if (actionState != null) {
                ActionCardButton((actionState.value as CompactActionState).iconUri, (actionState.value as CompactActionState).title, onClick, composerImpl, 0)
                composerImpl.p(false)
                val updateScope = composerImpl.t()
                if (updateScope != null) {
                    updateScope.d = ActionCardComposable(actionCard, position, actionCardViewModel, actionCardsListModelBase, changed, 0)
                    return
                }
                return
            }
            composerImpl.p(false)
            // The view model must be non-null here. A resolved one always is, but a caller whose
            // own value is kept must not pass null.
            val cardState = androidx.compose.runtime.c_2.f(actionCardViewModel!!.state, composerImpl)
            val icon = (cardState.value as ActionCardState).iconUri
            val cardTitle = (cardState.value as ActionCardState).title
            ActionCardButton(icon, cardTitle ?: "", onClick, composerImpl, 0)
        }
        // The restart lambda captures the view models actually used together with the original
        // changed flags, so a restart reuses them instead of resolving again.
        val updateScope = composerImpl.t()
        if (updateScope != null) {
            updateScope.d = ActionCardComposable(actionCard, position, actionCardViewModel, actionCardsListModelBase, changed, 1)
        }
    }

    /**
     * From API 29 the androidx call answers directly. Below that, the first call reads
     * Trace.TRACE_TAG_APP into traceTag and looks up isTagEnabled. If the field read works but the
     * method lookup fails, both are retried on the next call. Lookup failures give false, but an
     * exception thrown inside isTagEnabled is rethrown by logReflectionError.
     */
    @JvmStatic
    fun isTracingEnabled(): Boolean {
        if (Build.VERSION.SDK_INT >= 29) {
            return androidx.tracing.a_2.c()
        }
        try {
            if (isTagEnabledMethod == null) {
                val field = Trace::class.java.getField("TRACE_TAG_APP")
                traceTag = field.getLong(null)
                isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
            }
            val result = isTagEnabledMethod!!.invoke(null, traceTag)
            return result as Boolean
        } catch (e: Exception) {
            logReflectionError(e, "isTagEnabled")
            return false
        }
    }

    @JvmStatic
    fun ActionCardButton(icon: Any?, title: String, onClick: () -> Unit, composer: l_2?, changed: Int) {
        val composerImpl = composer as p_2
        composerImpl.c0(-1375117605)
        // Icon, title and onClick take the bit groups 0x6, 0x30 and 0x180: 4, 32 or 256 when i()
        // or g() returns true, else 2, 16 or 128. The body is skipped when dirty and 0x93 equals
        // 146 (2 + 16 + 128) and B() returns true.
        var dirty = if ((changed and 6) == 0) (if (composerImpl.i(icon)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(title)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.i(onClick)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && composerImpl.B()) {
            composerImpl.T()
        } else {
            // The icon and title bits pass through unchanged via 0x7e. onClick's bits move up six
            // places into the 0xe000 group, matching its fifth position in the LabeledButton call.
            LabeledButton(icon, title, null, null, onClick, composerImpl, (dirty and 0x7e) or ((dirty shl 6) and 0xe000), 12)
        }
        val updateScope = composerImpl.t()
        if (updateScope != null) {
            updateScope.d = ComposeRecomposeWrapper(icon, title, onClick, changed, 1)
        }
    }

    /**
     * True only when the number equals exactly 1: word 0 is 1 and words 1 to length-1 are 0. Word
     * 0 is read even when length is 0.
     */
    @JvmStatic
    fun isUnitVector(length: Int, words: IntArray): Boolean {
        if (words[0] != 1) {
            return false
        }
        for (index in 1..<length) {
            if (words[index] != 0) {
                return false
            }
        }
        return true
    }

    /**
     * Shows the cards in one of two layouts, both using ActionComposableSingletons.actionCardItem
     * and spacing read from LocalContentPadding. The carousel goes through ListItemColumn, and the
     * plain list goes through listItems with the full padding on all four sides.
     */
    @JvmStatic
    fun ActionCardList(list: List<ActionCard>, isCarousel: Boolean, composer: l_2?, changed: Int) {
        val composerImpl = composer as p_2
        composerImpl.c0(-292478754)
        // Unlike the other composables here, both bit groups are always computed from i() and h(),
        // whatever changed holds. Skipping needs dirty and 0x13 to equal 18 (2 + 16) and B() to
        // return true.
        val dirty = (if (composerImpl.i(list)) 4 else 2) or changed or (if (composerImpl.h(isCarousel)) 32 else 16)
        if ((dirty and 0x13) == 18 && composerImpl.B()) {
            composerImpl.T()
        } else {
            val itemContent = ActionComposableSingletons.actionCardItem
            val modifier = q_2.a
            if (isCarousel) {
                composerImpl.a0(1655419541)
                val fillWidth = H0_2.c(modifier, 1.0f)
                val localPadding = ContentPaddingLocals.LocalContentPadding
                val horizontalPadding = (composerImpl.k(localPadding) as ContentPadding).getHorizontal_D9Ej5fM()
                // The carousel halves two values: the horizontal padding (16 becomes 8) and the
                // item spacing used for its vertical arrangement. The vertical padding and the
                // horizontal item spacing stay at full size.
                val divisor = 2f
                val paddedModifier = androidx.compose.foundation.layout.b_2.t(fillWidth, horizontalPadding / divisor,
                    (composerImpl.k(localPadding) as ContentPadding).getVertical_D9Ej5fM())
                val arrangement = androidx.compose.foundation.layout.k.a
                val horizontalArrangement = androidx.compose.foundation.layout.k.i(
                    (composerImpl.k(localPadding) as ContentPadding).getItemSpacing_D9Ej5fM(), androidx.compose.ui.e_2.n)
                val verticalSpacing = (composerImpl.k(localPadding) as ContentPadding).getItemSpacing_D9Ej5fM() / divisor
                val alignment = androidx.compose.ui.e_2.k
                ListItemColumn(list, itemContent, paddedModifier, horizontalArrangement,
                    androidx.compose.foundation.layout.k.j(verticalSpacing, alignment), alignment, 0, 0, composerImpl,
                    (dirty and 0xe) or 0x30030)
                composerImpl.p(false)
            } else {
                composerImpl.a0(1656106377)
                val fillWidth = H0_2.c(modifier, 1.0f)
                val localPadding = ContentPaddingLocals.LocalContentPadding
                val horizontalPadding = (composerImpl.k(localPadding) as ContentPadding).getHorizontal_D9Ej5fM()
                val verticalPadding = (composerImpl.k(localPadding) as ContentPadding).getVertical_D9Ej5fM()
                val contentPadding = t0_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                val arrangement = androidx.compose.foundation.layout.k.a
                listItems(list, itemContent, fillWidth, null, contentPadding,
                    androidx.compose.foundation.layout.k.h((composerImpl.k(localPadding) as ContentPadding).getItemSpacing_D9Ej5fM()),
                    null, null, false, null, composerImpl, (dirty and 0xe) or 0x1b0, 1960)
                composerImpl.p(false)
            }
        }
        val updateScope = composerImpl.t()
        if (updateScope != null) {
            updateScope.d = ActionCardListLambda(changed, list, isCarousel)
        }
    }

    /**
     * True when the first length words are all zero; length 0 also gives true.
     */
    @JvmStatic
    fun isZero(length: Int, words: IntArray): Boolean {
        for (index in 0..<length) {
            if (words[index] != 0) {
                return false
            }
        }
        return true
    }

    /**
     * Returns early, emitting no node, when ViewUtils2.nullIfEmpty returns null for the cards;
     * restart argument 0 marks that path. Otherwise it emits one full-width node holding an
     * optional ad before, a TitledRow whose content lambda receives the chip row, and an optional
     * ad after, and ends with restart argument 1.
     */
    @JvmStatic
    fun ActionChipRowContent(actionChipRow: ActionChipRow, composer: l_2?, changed: Int) {
        val composerImpl = composer as p_2
        composerImpl.c0(-2076799399)
        if ((((if (composerImpl.i(actionChipRow)) 4 else 2) or changed) and 3) == 2 && composerImpl.B()) {
            composerImpl.T()
        } else {
            val actionCards = actionChipRow.actionCards
            if (ViewUtils2.nullIfEmpty(actionCards) == null) {
                val updateScope = composerImpl.t()
                if (updateScope != null) {
                    updateScope.d = ActionChipRowComposable(actionChipRow, changed, 0)
                    return
                }
                return
            }
            val fillWidth = H0_2.c(q_2.a, 1.0f)
            val arrangement = androidx.compose.foundation.layout.k.a
            val measurePolicy = u_2.a(
                androidx.compose.foundation.layout.k.h((composerImpl.k(ContentPaddingLocals.LocalContentPadding) as ContentPadding).getItemSpacing_D9Ej5fM()),
                androidx.compose.ui.e_2.m, composerImpl, 0)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materializedModifier = androidx.compose.ui.a_2.c(composerImpl, fillWidth)
            val nodeFactory = androidx.compose.ui.node.g_2.b
            // When O is true, the node is created with l(nodeFactory); otherwise o0() is called.
            // The setters that follow write the measure policy, the local map, the key hash and
            // the modifier, in that order. The key hash is written only when O is true or N()
            // differs from it.
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            androidx.compose.runtime.c_2.x(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.g)
            androidx.compose.runtime.c_2.x(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
            if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
                WeatherComposeUtils.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.x(composerImpl, materializedModifier, androidx.compose.ui.node.g_2.d)
            val nativeAd = actionChipRow.adBefore
            composerImpl.a0(-1513334702)
            if (nativeAd != null) {
                android.support.v4.media.session.b_2.j(nativeAd, 0, composerImpl, 0)
            }
            composerImpl.p(false)
            TitledRow(actionChipRow.title, null,
                androidx.compose.runtime.internal.b_2.e(1344925403, ScreenContentLambda(actionChipRow, 6), composerImpl),
                composerImpl, 384, 2)
            val nativeAd2 = actionChipRow.adAfter
            composerImpl.a0(-1513314286)
            if (nativeAd2 != null) {
                android.support.v4.media.session.b_2.j(nativeAd2, 0, composerImpl, 0)
            }
            composerImpl.p(false)
            composerImpl.p(true)
        }
        val updateScope = composerImpl.t()
        if (updateScope != null) {
            updateScope.d = ActionChipRowComposable(actionChipRow, changed, 1)
        }
    }

    /** Returns the final borrow of [x] - [y] without storing the difference. */
    @JvmStatic
    fun subtractBorrow(x: IntArray, y: IntArray, length: Int): Int {
        var borrow = 0L
        for (index in 0..<length) {
            borrow = ((x[index].toLong() and 0xffffffffL) - (0xffffffffL and y[index].toLong()) + borrow) shr 32
        }
        return borrow.toInt()
    }

    /**
     * Whether the body is skipped depends only on changed, with 0xb0 forced in, and on B().
     * changed must hold bits 0x2 and 0x400 and lack bit 0.
     */
    @JvmStatic
    fun OverlayScreen(overlayName: String, onDismiss: Function0<*>?, key: Any?, content: androidx.compose.runtime.internal.a_2, composer: l_2?, changed: Int) {
        val composerImpl = composer as p_2
        composerImpl.c0(-1418801018)
        val dismiss: Function0<*>?
        val overlayKey: Any?
        if (((changed or 0xb0) and 0x493) == 1170 && composerImpl.B()) {
            composerImpl.T()
            dismiss = onDismiss
            overlayKey = key
        } else {
            composerImpl.V()
            // The caller's onDismiss and key survive only when bit 0 of changed is set and z() is
            // false. Otherwise dismiss becomes OverlayDefaults.noOp, remembered once, and the key
            // becomes overlayName, whatever was passed.
            if ((changed and 1) != 0 && !composerImpl.z()) {
                composerImpl.T()
                dismiss = onDismiss
                overlayKey = key
            } else {
                composerImpl.a0(1739307707)
                var remembered = composerImpl.N()
                if (remembered === androidx.compose.runtime.k.a) {
                    remembered = OverlayDefaults.noOp
                    composerImpl.l0(remembered)
                }
                dismiss = remembered as Function0<*>
                composerImpl.p(false)
                overlayKey = overlayName
            }
            composerImpl.q()
            ComposeUtils.OverlayContent(overlayName, dismiss, overlayKey, content, composerImpl, 3126)
        }
        val updateScope = composerImpl.t()
        if (updateScope != null) {
            updateScope.d = OverlayScreenLambda(changed, 0, overlayName, dismiss, overlayKey, content)
        }
    }

    /** Builds twelve tones of one hue; the lightest tones have their chroma capped at 40. */
    @JvmStatic
    fun createTonalPalette(hue: Float, chroma: Float): IntArray {
        var currentChroma = chroma
        val palette = IntArray(12)
        // Indices 0 and 1 hold tones 99 and 95.
        palette[0] = HctColor.toArgb(hue, Math.min(40.0f, currentChroma), 99.0f)
        palette[1] = HctColor.toArgb(hue, Math.min(40.0f, currentChroma), 95.0f)
        for (index in 2..<12) {
            // Indices 2 to 11 step down by ten, from tone 90 at index 2 to tone 0 at index 11,
            // except index 6, which uses 49.6 instead of 50. Among these only index 2 hits the
            // cap, so chroma 60 gives 40 for tones 99, 95 and 90 and 60 for every other tone.
            val tone = if (index == 6) 49.6f else (100 - (index - 1) * 10).toFloat()
            var toneChroma = currentChroma
            if (tone >= 90.0f) {
                toneChroma = Math.min(40.0f, currentChroma)
            }
            palette[index] = HctColor.toArgb(hue, toneChroma, tone)
        }
        return palette
    }

    /**
     * Skipping needs ((changed or 2) and 3) to equal 2, which means bit 0 of changed is clear, and
     * B() to return true. Unless the caller's view model is kept, DebugAppReviewViewModel is
     * resolved with no key or parameters.
     */
    @JvmStatic
    fun DebugAppReviewScreen(viewModel: DebugAppReviewViewModel?, composer: l_2?, changed: Int) {
        val composerImpl = composer as p_2
        composerImpl.c0(-1916019125)
        val reviewViewModel: DebugAppReviewViewModel?
        if (((changed or 2) and 3) == 2 && composerImpl.B()) {
            composerImpl.T()
            reviewViewModel = viewModel
        } else {
            composerImpl.V()
            if ((changed and 1) != 0 && !composerImpl.z()) {
                composerImpl.T()
                reviewViewModel = viewModel
            } else {
                composerImpl.b0(-1614864554)
                val owner = androidx.lifecycle.viewmodel.compose.a_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = getViewModelCreationExtras(owner)
                val scope = KoinScopes.koinScope(composerImpl)
                val resolved = KoinViewModelResolver.resolve(DebugAppReviewViewModel::class, owner.viewModelStore, null, extras, null, scope, null)
                composerImpl.p(false)
                reviewViewModel = resolved as DebugAppReviewViewModel
            }
            composerImpl.q()
            // The view model must be non-null here, including one passed in by the caller. Each
            // exposed value is read through the lifecycle-compose helpers; statusText also takes
            // the literal string "null" as an argument. The results and the composition's Context
            // go to DebugScreenContent inside the debug_app_review screen.
            val uiState = androidx.lifecycle.compose.a_2.e(reviewViewModel!!.uiState, composerImpl)
            val statusText = androidx.lifecycle.compose.a_2.c(reviewViewModel.statusText, "null", composerImpl, 48)
            val installInfo = androidx.lifecycle.compose.a_2.e(reviewViewModel.installInfo, composerImpl)
            val launchInfo = androidx.lifecycle.compose.a_2.e(reviewViewModel.launchInfo, composerImpl)
            val promptInfo = androidx.lifecycle.compose.a_2.e(reviewViewModel.promptInfo, composerImpl)
            val eligibility = androidx.lifecycle.compose.a_2.e(reviewViewModel.eligibility, composerImpl)
            val settings = androidx.lifecycle.compose.a_2.e(reviewViewModel.settings, composerImpl)
            val history = androidx.lifecycle.compose.a_2.e(reviewViewModel.history, composerImpl)
            val events = androidx.lifecycle.compose.a_2.e(reviewViewModel.events, composerImpl)
            val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            ScreenContainer.TrackedScreen("debug_app_review", null, null,
                androidx.compose.runtime.internal.b_2.e(247948216,
                    DebugScreenContent(reviewViewModel, context, uiState, statusText, installInfo, launchInfo, eligibility, promptInfo, settings, history, events),
                    composerImpl),
                composerImpl, 3078, 6)
        }
        val updateScope = composerImpl.t()
        if (updateScope != null) {
            updateScope.d = ComposableRestartLambda(reviewViewModel, changed, 7)
        }
    }

    /**
     * Uses the same steps as unsignedDivide but returns the unsigned remainder. A negative divisor
     * is at least 2^63, so the dividend is returned as is when smaller, and otherwise the divisor
     * is subtracted once.
     */
    @JvmStatic
    fun unsignedRemainder(dividend: Long, divisor: Long): Long {
        if (divisor < 0) {
            return if (compareUnsignedLongs(dividend, divisor) < 0) dividend else dividend - divisor
        }
        if (dividend >= 0) {
            return dividend % divisor
        }
        // Example: dividend -1 (2^64-1), divisor 10. The estimated quotient 1844674407370955160
        // leaves 15, which is at least 10, so one more 10 is subtracted and 5 is returned.
        val remainder = dividend - ((dividend ushr 1) / divisor shl 1) * divisor
        return remainder - (if (compareUnsignedLongs(remainder, divisor) < 0) 0L else divisor)
    }

    @JvmStatic
    fun srgbToLinear(value: Float): Float {
        // Applies the sRGB decoding curve to a channel in 0..1: a straight segment divided by
        // 12.92 up to 0.04045, and a 2.4 power curve above that. Example: 0.5 gives about 0.214.
        if (value <= 0.04045f) {
            return value / 12.92f
        }
        return Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
    }

    /** Removes [scope] from the scopes kept under [key]; drops the key once nothing is left. */
    @JvmStatic
    fun removeScope(map: Y_2<Any, Any>, key: Any, scope: Any): Boolean {
        // A missing key returns false. For a set, the key is dropped only when l(scope) returns
        // true and b() then returns true. A single value is compared with equals here, whereas
        // addScope and removeScopeFromAll compare by identity.
        val value = map.d(key) ?: return false
        if (value is Z_2<*>) {
            val set = value as Z_2<Any>
            val removed = set.l(scope)
            if (removed && set.b()) {
                map.j(key)
            }
            return removed
        }
        if (value == scope) {
            map.j(key)
            return true
        }
        return false
    }

    /**
     * Emits a full-size box holding a parallax image from welcome_bg_0 and a padded column. The
     * column spaces items 12 apart and holds a weight-1 spacer, a 36 sp bold title, the subtitle,
     * a 16 spacer, and a 72-high full-width control that receives onContinue with
     * WelcomeScreenComposables.continueButtonContent. Skipping needs dirty and 3 to equal 2.
     */
    @JvmStatic
    fun WelcomeFinishScreen(onContinue: () -> Unit, composer: l_2?, changed: Int) {
        val composerImpl = composer as p_2
        composerImpl.c0(-359443563)
        val dirty = if ((changed and 6) == 0) (if (composerImpl.i(onContinue)) 4 else 2) or changed else changed
        if ((dirty and 3) == 2 && composerImpl.B()) {
            composerImpl.T()
        } else {
            val fillMaxSize = H0_2.c
            val background = androidx.compose.foundation.i_2.h(fillMaxSize, v_2.b, androidx.compose.ui.graphics.d_2.a)
            val boxMeasurePolicy = o_2.d(androidx.compose.ui.e_2.a, false)
            val boxKeyHash = composerImpl.P
            val boxLocalMap = composerImpl.m()
            val boxModifier = androidx.compose.ui.a_2.c(composerImpl, background)
            val nodeFactory = androidx.compose.ui.node.g_2.b
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.g
            androidx.compose.runtime.c_2.x(composerImpl, boxMeasurePolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.c_2.x(composerImpl, boxLocalMap, setLocalMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
            if (composerImpl.O || composerImpl.N() != boxKeyHash) {
                WeatherComposeUtils.applyCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.d
            androidx.compose.runtime.c_2.x(composerImpl, boxModifier, setModifier)
            ParallaxImage(io.ktor.util.pipeline.i_2.F(DrawableResources.welcome_bg_0, composerImpl, 0), null,
                0.0f, 0.0f, 0.0f, false, composerImpl, 0)
            val padding = 24f
            val columnPadding = androidx.compose.foundation.layout.b_2.v(fillMaxSize, padding, padding, padding, 96f)
            val columnMeasurePolicy = u_2.a(androidx.compose.foundation.layout.k.h(12f), androidx.compose.ui.e_2.m, composerImpl, 54)
            val columnKeyHash = composerImpl.P
            val columnLocalMap = composerImpl.m()
            val columnModifier = androidx.compose.ui.a_2.c(composerImpl, columnPadding)
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            androidx.compose.runtime.c_2.x(composerImpl, columnMeasurePolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.x(composerImpl, columnLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.N() != columnKeyHash) {
                WeatherComposeUtils.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.x(composerImpl, columnModifier, setModifier)
            // With the constant weight of 1.0 this check always passes; it only throws if that
            // weight is changed to 0 or less.
            if (!(1.0f > 0.0)) {
                PreconditionsKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            androidx.compose.foundation.layout.b_2.e(composerImpl,
                LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
            val modifier = q_2.a
            val titleModifier = H0_2.c(modifier, 1.0f)
            val title = getStringResource(composerImpl, StringResources.welcome_page_finish_title_complete)
            val white = v_2.e
            val titleSize = ViewUtils2.toSp(36)
            val bold = androidx.compose.ui.text.font.v_2.n
            val typography = U3_2.a
            v3_2.b(title, titleModifier, white, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.k(typography) as S3_2).d, composerImpl, 200112, 0, 65488)
            val subtitleModifier = H0_2.c(modifier, 1.0f)
            v3_2.b(getStringResource(composerImpl, StringResources.welcome_page_finish_subtitle), subtitleModifier, white, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.k(typography) as S3_2).j, composerImpl, 432, 0, 65528)
            androidx.compose.foundation.layout.b_2.e(composerImpl, H0_2.e(modifier, 16f))
            androidx.compose.material3.e_2.c(onContinue, H0_2.e(H0_2.c(modifier, 1.0f), 72f), false,
                (composerImpl.k(F2_2.a) as D2_2).c, null, null, null, null, null,
                WelcomeScreenComposables.continueButtonContent, composerImpl, (dirty and 0xe) or 0x30000030, 500)
            composerImpl.p(true)
            composerImpl.p(true)
        }
        val updateScope = composerImpl.t()
        if (updateScope != null) {
            updateScope.d = DispatchingContent(changed, 4, onContinue)
        }
    }

    /** Removes [scope] from every entry of the scope map, dropping entries that become empty. */
    @JvmStatic
    fun removeScopeFromAll(map: Y_2<Any, Any>, scope: Any) {
        // metadata packs eight one-byte slot markers into each Long. A marker below 128, that is
        // with its top bit clear, marks a used slot, whose key and value are read from b and c at
        // groupIndex * 8 + slot.
        val metadata = map.a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var groupIndex = 0
            while (true) {
                var group = metadata[groupIndex]
                // The expression equals the mask only when every byte has its top bit set and its
                // lowest bit clear. Such a group holds no marker below 128, so it is skipped
                // without visiting its slots.
                if ((group.inv() shl 7 and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // (groupIndex - lastIndex).inv() ushr 31 is 0 while groupIndex is below
                    // lastIndex and 1 when they are equal. Every group therefore scans 8 slots
                    // except the last, which scans 7.
                    val slotsInGroup = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                    for (slot in 0..<slotsInGroup) {
                        if ((group and 0xffL) < 128L) {
                            val index = (groupIndex shl 3) + slot
                            val key = map.b[index]
                            val value = map.c[index]
                            val remove: Boolean
                            if (value is Z_2<*>) {
                                val set = value as Z_2<Any>
                                // A set is dropped once b() returns true after l(scope). A single
                                // value is dropped only when it is the same instance as scope.
                                set.l(scope)
                                remove = set.b()
                            } else {
                                remove = value === scope
                            }
                            if (remove) {
                                map.k(index)
                            }
                        }
                        // Shifting by 8 after every slot, used or not, keeps the current slot's
                        // marker in the low byte.
                        group = group shr 8
                    }
                    // Only the last group scans 7 slots, so reaching this point with fewer than 8
                    // ends the walk.
                    if (slotsInGroup != 8) {
                        return
                    }
                }
                if (groupIndex == lastIndex) {
                    return
                }
                groupIndex++
            }
        }
    }

    @JvmStatic
    fun writeIntLe(value: Int, offset: Int, bytes: ByteArray) {
        // Stores value as four little-endian bytes at offset to offset+3; for example 0x11223344
        // becomes 44, 33, 22, 11. readIntLe reverses it.
        bytes[offset] = value.toByte()
        bytes[offset + 1] = (value ushr 8).toByte()
        bytes[offset + 2] = (value ushr 16).toByte()
        bytes[offset + 3] = (value ushr 24).toByte()
    }

    /**
     * Returns drawable untouched unless both sizes are given. Otherwise it renders it into a new
     * ARGB_8888 bitmap of that size and wraps that bitmap. setBounds changes the passed drawable's
     * bounds, and they stay changed after the call. A zero or negative size makes createBitmap
     * throw IllegalArgumentException.
     */
    @JvmStatic
    fun drawableWithSize(drawable: Drawable, context: Context, width: Int?, height: Int?): Drawable {
        if (width == null || height == null) {
            return drawable
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return BitmapDrawable(context.getResources(), bitmap)
    }

    @JvmStatic
    fun linearToSrgb(value: Float): Float {
        // Reverses srgbToLinear: values up to 0.0031308 are multiplied by 12.92, and higher ones
        // give 1.055 * v^(1/2.4) - 0.055. Example: 0.214 gives about 0.5.
        if (value <= 0.0031308f) {
            return value * 12.92f
        }
        return (Math.pow(value.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
    }

    /**
     * The callback writes into a pooled Parcel with flags 0, marshall returns its bytes, and the
     * Parcel is recycled in finally. The output is meant for unmarshallParcel. A Parcel holding
     * binders or file descriptors makes marshall throw.
     */
    @JvmStatic
    fun marshallParcelable(parcelable: Function2<Parcel, Int?, Unit>): ByteArray {
        val parcel = Parcel.obtain()
        return try {
            parcel.setDataPosition(0)
            parcelable.invoke(parcel, 0)
            parcel.marshall()
        } finally {
            parcel.recycle()
        }
    }

    @JvmStatic
    fun readIntLe(offset: Int, bytes: ByteArray): Int {
        // Masking each byte with 255 stops sign extension; for example bytes FF 00 00 00 read as
        // 255, not -1.
        val lower = (bytes[offset].toInt() and 255) or ((bytes[offset + 1].toInt() and 255) shl 8) or ((bytes[offset + 2].toInt() and 255) shl 16)
        return ((bytes[offset + 3].toInt() and 255) shl 24) or lower
    }

    /** Shifts [source] up by one bit into [destination], taking the top bit of [carryIn] as the new low bit. */
    @JvmStatic
    fun shiftUpBit(length: Int, carryIn: Int, source: IntArray, destination: IntArray): Int {
        var carry = carryIn
        var index = 0
        while (index < length) {
            val word = source[index]
            // Each output word is its source word shifted up one bit, plus the top bit of the
            // previous source word. Example: source [0x80000000, 0] with carryIn 0 gives [0, 1]
            // and returns 0. source may be the same array as destination, because each word is
            // read before it is written.
            destination[index] = (carry ushr 31) or (word shl 1)
            index++
            carry = word
        }
        return carry ushr 31
    }

    /**
     * Bit 4 of defaults takes the title from screen.titleRes, or "" when there is none. Bit 0x10
     * sets enabled to false and bit 0x20 uses TabBarLambdas.emptyActions. These defaults apply
     * only when the body runs and the caller's values are not kept. The top bar flags always come
     * from screen.scaffoldConfig.
     */
    @JvmStatic
    fun ScreenScaffold(
        screen: Route,
        modifier: t_2?,
        title: String?,
        onBack: (() -> Unit)?,
        enabled: Boolean,
        actions: Function3<*, *, *, *>?,
        content: androidx.compose.runtime.internal.a_2,
        composer: l_2?,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer as p_2
        composerImpl.c0(-728202129)
        // Modifier bits always come from g(modifier). Title bits come from g(title) unless the
        // title is defaulted, in which case they are fixed at 128. onBack's bits always come from
        // i(onBack).
        val modifierDirty = (if (composerImpl.g(modifier)) 32 else 16) or changed
        val titleDirty: Int
        var resolvedTitle: String?
        if ((defaults and 4) == 0) {
            resolvedTitle = title
            titleDirty = if (composerImpl.g(title)) 256 else 128
        } else {
            resolvedTitle = title
            titleDirty = 128
        }
        var dirty = modifierDirty or titleDirty or (if (composerImpl.i(onBack)) 2048 else 1024)
        val enabledDefault = defaults and 0x10
        if (enabledDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.h(enabled)) 16384 else 8192)
        }
        val actionsDefault = defaults and 0x20
        var resolvedActions: Function3<*, *, *, *>?
        if (actionsDefault != 0) {
            dirty = dirty or 0x30000
            resolvedActions = actions
        } else if ((0x30000 and changed) == 0) {
            resolvedActions = actions
            dirty = dirty or (if (composerImpl.i(actions)) 131072 else 65536)
        } else {
            resolvedActions = actions
        }
        var resolvedEnabled = enabled
        // 599186 is 0x92492. The body is skipped only when every bit group holds its unchanged
        // value, bit 0 is clear, and B() returns true.
        if ((0x92493 and dirty) == 599186 && composerImpl.B()) {
            composerImpl.T()
        } else {
            composerImpl.V()
            if ((changed and 1) != 0 && !composerImpl.z()) {
                composerImpl.T()
                if ((defaults and 4) != 0) {
                    // A defaulted title's bits are cleared on both paths, so the resolved title is
                    // never treated as unchanged.
                    dirty = dirty and 0x380.inv()
                }
            } else {
                if ((defaults and 4) != 0) {
                    val titleRes = screen.titleRes
                    resolvedTitle = if (titleRes == null) null else getStringResource(composerImpl, titleRes.toInt())
                    if (resolvedTitle == null) {
                        resolvedTitle = ""
                    }
                    dirty = dirty and 0x380.inv()
                }
                if (enabledDefault != 0) {
                    resolvedEnabled = false
                }
                if (actionsDefault != 0) {
                    resolvedActions = TabBarLambdas.emptyActions
                }
            }
            composerImpl.q()
            val config = screen.scaffoldConfig
            TitledScreens(resolvedTitle, TopBarState(config.showTopBar, config.showBackButton, config.showActions),
                modifier, onBack, resolvedEnabled, resolvedActions, content, composerImpl,
                (dirty and 0x70000) or (((dirty shr 6) and 0xe) or ((dirty shl 3) and 0x380) or (dirty and 0x1c00) or (0xe000 and dirty)) or 0x180000)
        }
        val updateScope = composerImpl.t()
        if (updateScope != null) {
            updateScope.d = ScreenScaffoldLambda(screen, modifier, resolvedTitle, onBack, resolvedEnabled, resolvedActions, content, changed, defaults)
        }
    }

    /** Shifts the words up by two bits in place; returns the bits shifted out. */
    @JvmStatic
    fun shiftUpTwoBits(length: Int, words: IntArray): Int {
        var index = 0
        var carry = 0
        while (index < length) {
            val word = words[index]
            // Example: [0xC0000001] with length 1 becomes [4] and returns 3, the two top bits
            // shifted out.
            words[index] = (carry ushr 30) or (word shl 2)
            index++
            carry = word
        }
        return carry ushr 30
    }

    /**
     * Builds from a copy, so the caller's builder is never the one build() runs on. copyUrlFrom
     * gives the copy its own ParametersBuilder instance.
     */
    @JvmStatic
    fun buildUrl(builder: UrlBuilder): ParsedUrl {
        val copy = UrlBuilder()
        copyUrlFrom(copy, builder)
        return copy.build()
    }

    /** Shifts [source] up by three bits into [destination]; returns the bits shifted out. */
    @JvmStatic
    fun shiftUpThreeBits(source: IntArray, destination: IntArray, length: Int): Int {
        // Example: source [0x20000000, 0] gives destination [0, 1] and returns 0. The same array
        // may serve as source and destination.
        var index = 0
        var carry = 0
        while (index < length) {
            val word = source[index]
            destination[index] = (carry ushr 29) or (word shl 3)
            index++
            carry = word
        }
        return carry ushr 29
    }

    /**
     * Computes z = x + y over length words, widening each word to an unsigned Long so the sum
     * fits. The bits above 32 carry into the next word, and the final carry, 0 or 1, is returned.
     * Example: x [0xFFFFFFFF], y [1] gives z [0] and returns 1. z may be the same array as x or y.
     */
    @JvmStatic
    fun addArrays(length: Int, x: IntArray, y: IntArray, z: IntArray): Int {
        var carry = 0L
        for (index in 0..<length) {
            val sum = (x[index].toLong() and 0xffffffffL) + (0xffffffffL and y[index].toLong()) + carry
            z[index] = sum.toInt()
            carry = sum ushr 32
        }
        return carry.toInt()
    }

    /**
     * resId must exist; otherwise getString throws Resources.NotFoundException.
     */
    @JvmStatic
    fun getStringResource(composer: l_2, resId: Int): String {
        return ComposeUtils.getLocalResources(composer).getString(resId)
    }

    /** Adds [scope] under [key], turning a single entry into a set once there are several. */
    @JvmStatic
    fun addScope(map: Y_2<Any, Any>, key: Any, scope: Any) {
        // A non-negative index is an existing key. A negative one is a new key, and its inverse is
        // the slot where the key and value are written directly into b and c.
        val index = map.h(key)
        val isNew = index < 0
        val existing = if (isNew) null else map.c[index]
        var value: Any = scope
        if (existing != null) {
            // An existing set gets scope added through d. A single value that is a different
            // instance becomes a new Z_2 holding both. The same instance is left as it is, so
            // adding it twice never creates a set.
            if (existing is Z_2<*>) {
                (existing as Z_2<Any>).d(scope)
                value = existing
            } else if (existing !== scope) {
                val set = Z_2<Any>()
                set.d(existing)
                set.d(scope)
                value = set
            } else {
                value = existing
            }
        }
        if (isNew) {
            val insertIndex = index.inv()
            map.b[insertIndex] = key
            map.c[insertIndex] = value
            return
        }
        map.c[index] = value
    }

    /**
     * Computes z = x - y. The arithmetic shift by 32 leaves a borrow of 0 or -1 for the next word,
     * and -1 is returned when x < y overall. Example: x [0, 1], y [1, 0] gives z [0xFFFFFFFF, 0]
     * and returns 0.
     */
    @JvmStatic
    fun subtractIntArrays(length: Int, x: IntArray, y: IntArray, z: IntArray): Int {
        var borrow = 0L
        for (index in 0..<length) {
            val difference = (x[index].toLong() and 0xffffffffL) - (0xffffffffL and y[index].toLong()) + borrow
            z[index] = difference.toInt()
            borrow = difference shr 32
        }
        return borrow.toInt()
    }

    /** Adds [value] to the low word and one to the next word, propagating any carry. */
    @JvmStatic
    fun addWordAndIncrementHigh(length: Int, value: Int, words: IntArray) {
        val low = (words[0].toLong() and 0xffffffffL) + (value.toLong() and 0xffffffffL)
        words[0] = low.toInt()
        // Needs length of at least 2. The carry from word 0 goes into word 1 along with the extra
        // one. Example: [0xFFFFFFFF, 0xFFFFFFFF, 0] plus 1 gives [0, 1, 1]. A carry out of word 1
        // continues from word 2, and incrementFrom's final carry is dropped.
        val high = (0xffffffffL and words[1].toLong()) + 1L + (low ushr 32)
        words[1] = high.toInt()
        if (high ushr 32 == 0L) {
            return
        }
        incrementFrom(length, 2, words)
    }

    /** Subtracts [value] from the low word and one from the next word, propagating any borrow. */
    @JvmStatic
    fun subtractWordAndDecrementHigh(length: Int, value: Int, words: IntArray) {
        val low = (words[0].toLong() and 0xffffffffL) - (value.toLong() and 0xffffffffL)
        words[0] = low.toInt()
        // low shr 32 is the borrow, 0 or -1, so high can fall to -1 or -2. In that case its shr 32
        // is -1, and decrementCounter continues from word 2, its result ignored.
        val high = (0xffffffffL and words[1].toLong()) - 1L + (low shr 32)
        words[1] = high.toInt()
        if (high shr 32 == 0L) {
            return
        }
        decrementCounter(length, 2, words)
    }

    /** Computes [z] = [x] + [y] + [z] and returns the carry. */
    @JvmStatic
    fun addBothTo(length: Int, x: IntArray, y: IntArray, z: IntArray): Int {
        var carry = 0L
        for (index in 0..<length) {
            // Three 32-bit words plus a carry stay below 3 * 2^32, so the carry can be 0, 1 or 2,
            // and the return value can be 2.
            val sum = (x[index].toLong() and 0xffffffffL) + (y[index].toLong() and 0xffffffffL) + (0xffffffffL and z[index].toLong()) + carry
            z[index] = sum.toInt()
            carry = sum ushr 32
        }
        return carry.toInt()
    }

    /**
     * Subtracts x from the length words of z starting at offset, and returns the borrow, 0 or -1,
     * out of the top word without passing it on. z must have at least offset + length words.
     */
    @JvmStatic
    fun subtractAt(length: Int, offset: Int, x: IntArray, z: IntArray): Int {
        var borrow = 0L
        for (index in 0..<length) {
            val target = offset + index
            val difference = (z[target].toLong() and 0xffffffffL) - (0xffffffffL and x[index].toLong()) + borrow
            z[target] = difference.toInt()
            borrow = difference shr 32
        }
        return borrow.toInt()
    }

    /**
     * Adds x into the length words of z starting at offset, and returns the carry, 0 or 1, out of
     * the top word without passing it on. z must have at least offset + length words.
     */
    @JvmStatic
    fun addAt(length: Int, offset: Int, x: IntArray, z: IntArray): Int {
        var carry = 0L
        for (index in 0..<length) {
            val word = x[index].toLong() and 0xffffffffL
            val target = offset + index
            val sum = word + (0xffffffffL and z[target].toLong()) + carry
            z[target] = sum.toInt()
            carry = sum ushr 32
        }
        return carry.toInt()
    }

    /**
     * Computes z -= x over length words. The final borrow is computed but not returned, so when x
     * is larger, z wraps modulo 2^(32 * length).
     */
    @JvmStatic
    fun subtractFrom(x: IntArray, z: IntArray, length: Int) {
        var borrow = 0L
        for (index in 0..<length) {
            val difference = (z[index].toLong() and 0xffffffffL) - (0xffffffffL and x[index].toLong()) + borrow
            z[index] = difference.toInt()
            borrow = difference shr 32
        }
    }

    /**
     * Computes z += x over length words, returning the carry, 0 or 1.
     */
    @JvmStatic
    fun addTo(x: IntArray, z: IntArray, length: Int): Int {
        var carry = 0L
        for (index in 0..<length) {
            val sum = (x[index].toLong() and 0xffffffffL) + (0xffffffffL and z[index].toLong()) + carry
            z[index] = sum.toInt()
            carry = sum ushr 32
        }
        return carry.toInt()
    }

    /**
     * Copies url into target field by field. Only the parameters are rebuilt: a new
     * ParametersBuilder(7) is passed with url.parameters to c_2.c, and decodedParameters wraps
     * that same new builder.
     */
    @JvmStatic
    fun copyUrlFrom(target: UrlBuilder, url: UrlBuilder) {
        target.protocol = url.protocol
        target.host = url.host
        target.port = url.port
        target.pathSegments = url.pathSegments
        target.user = url.user
        target.password = url.password
        val parameters = ParametersBuilder(7)
        io.ktor.util.c_2.c(parameters, url.parameters)
        target.parameters = parameters
        target.decodedParameters = ParametersImpl(parameters)
        target.fragment = url.fragment
        target.trailingQuery = url.trailingQuery
    }

    @JvmStatic
    fun addAtIndex(words: IntArray, length: Int, value: Int, index: Int) {
        // Adds value to words[index] and, when the sum exceeds 32 bits, carries from index + 1
        // through incrementFrom; the final carry out is dropped. Example: [0xFFFFFFFF, 3] plus 1
        // at index 0 gives [0, 4].
        val sum = (value.toLong() and 0xffffffffL) + (0xffffffffL and words[index].toLong())
        words[index] = sum.toInt()
        if (sum ushr 32 == 0L) {
            return
        }
        incrementFrom(length, index + 1, words)
    }

    @JvmStatic
    fun applyTint(drawable: Drawable, actionTint: Int?) {
        // A null tint leaves the drawable's current tint alone. Otherwise a single-color
        // ColorStateList applies the same tint in every state, and the drawable is changed in
        // place.
        if (actionTint != null) {
            drawable.setTintList(ColorStateList.valueOf(actionTint))
        }
    }

    @JvmStatic
    fun addToFirstWord(length: Int, value: Int, words: IntArray): Int {
        // Works like addAtIndex at index 0 but returns the carry out of the top word: 0 when word
        // 0 did not overflow, otherwise incrementFrom's result from word 1.
        val sum = (value.toLong() and 0xffffffffL) + (0xffffffffL and words[0].toLong())
        words[0] = sum.toInt()
        return if (sum ushr 32 == 0L) {
            0
        } else {
            incrementFrom(length, 1, words)
        }
    }

    @JvmStatic
    fun intArrayToBigInteger(length: Int, words: IntArray): BigInteger {
        // Word index goes to d_2.o with byte offset (length - 1 - index) * 4, so word 0 fills the
        // last four bytes, which BigInteger(1, bytes) reads as least significant. Zero words are
        // skipped because the array starts zeroed. The sign argument 1 means the result is never
        // negative.
        val bytes = ByteArray(length shl 2)
        for (index in 0..<length) {
            val word = words[index]
            if (word != 0) {
                org.bouncycastle.util.d_2.o(word, (length - 1 - index) shl 2, bytes)
            }
        }
        return BigInteger(1, bytes)
    }

    /**
     * Counterpart of endAsyncTrace, with the same truncation, caching and error handling. The name
     * and cookie given here must be repeated to endAsyncTrace to close the section.
     */
    @JvmStatic
    fun beginAsyncTrace(name: String, cookie: Int) {
        if (Build.VERSION.SDK_INT >= 29) {
            androidx.tracing.a_2.a(truncateTraceName(name), cookie)
        } else {
            val truncatedName = truncateTraceName(name)
            try {
                if (asyncTraceBeginMethod == null) {
                    asyncTraceBeginMethod = Trace::class.java.getMethod("asyncTraceBegin", Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType)
                }
                asyncTraceBeginMethod!!.invoke(null, traceTag, truncatedName, cookie)
            } catch (e: Exception) {
                logReflectionError(e, "asyncTraceBegin")
            }
        }
    }

    /** Formats [value] as an unsigned number in the given radix. */
    @JvmStatic
    fun toUnsignedString(value: Long, radix: Int): String {
        z_2.e(radix, "radix (%s) must be between Character.MIN_RADIX and Character.MAX_RADIX", radix >= 2 && radix <= 36)
        if (value == 0L) {
            return "0"
        }
        // Non-negative values print as ordinary signed values; only values with the top bit set
        // need the unsigned paths below.
        if (value > 0L) {
            return java.lang.Long.toString(value, radix)
        }
        var position = 64
        val chars = CharArray(64)
        val mask = radix - 1
        var remaining = value
        // For a power-of-two radix, each digit is the low bits under mask, and the value moves
        // down by log2(radix) via ushr, filling chars from the end. Example: -1 in radix 16 gives
        // sixteen f characters.
        if ((radix and mask) == 0) {
            val shift = Integer.numberOfTrailingZeros(radix)
            do {
                position--
                chars[position] = Character.forDigit(remaining.toInt() and mask, radix)
                remaining = remaining ushr shift
            } while (remaining != 0L)
        } else {
            // An even radix halves both operands, so the dividend becomes non-negative, and
            // floor(v/2)/(r/2) equals floor(v/r). An odd radix uses unsignedDivide. The quotient
            // then fits in a positive Long, so ordinary % and / produce the remaining digits.
            // Example: -1 in radix 10 gives quotient 1844674407370955161 and last digit 5.
            var quotient = if ((radix and 1) == 0) {
                (remaining ushr 1) / (radix ushr 1)
            } else {
                unsignedDivide(remaining, radix.toLong())
            }
            val radixLong = radix.toLong()
            val lastDigit = Character.forDigit((remaining - quotient * radixLong).toInt(), radix)
            position = 63
            chars[63] = lastDigit
            while (quotient > 0L) {
                position--
                chars[position] = Character.forDigit((quotient % radixLong).toInt(), radix)
                quotient /= radixLong
            }
        }
        return String(chars, position, 64 - position)
    }

    /** Computes [z] = [x] + [y] when the low bit of [mask] is set, else [z] = [x]; returns the carry. */
    @JvmStatic
    fun conditionalAdd(length: Int, mask: Int, x: IntArray, y: IntArray, z: IntArray): Int {
        // -(mask and 1) is 0 or -1, and masking it to 32 bits gives 0 or 0xFFFFFFFF. ANDing each y
        // word with it adds either y or nothing, and no branch depends on mask.
        val maskBits = (-(mask and 1)).toLong() and 0xffffffffL
        var carry = 0L
        for (index in 0..<length) {
            val sum = (x[index].toLong() and 0xffffffffL) + (y[index].toLong() and maskBits) + carry
            z[index] = sum.toInt()
            carry = sum ushr 32
        }
        return carry.toInt()
    }

    @JvmStatic
    fun formatWithOneDecimal(value: Float): String {
        if (value.isNaN()) {
            return "NaN"
        }
        if (value.isInfinite()) {
            if (value < 0.0f) {
                return "-Infinity"
            }
            return "Infinity"
        }
        // decimals is always 1, so the value is scaled by 10, rounded up when the fractional part
        // is at least 0.5, and scaled back. Example: 2.46 gives 24.6, truncated to 24, so 25 / 10
        // = 2.5. For negatives, -2.46 gives a fraction of -0.6 and so -2.4. Float.toString may
        // switch to E notation for very large or small values.
        val decimals = Math.max(1, 0)
        val factor = Math.pow(10.0, decimals.toDouble()).toFloat()
        val scaled = value * factor
        val truncated = scaled.toInt()
        val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
        if (decimals > 0) {
            return rounded.toString()
        }
        return rounded.toInt().toString()
    }

    /**
     * Closes and returns the exception already in hand. If close fails, that earlier exception
     * still wins, and the close failure is returned only when none was passed in; the close
     * failure is logged either way.
     */
    @JvmStatic
    fun closeAndLogError(closeable: Closeable, name: String, exception: IOException?): IOException? {
        return try {
            closeable.close()
            exception
        } catch (e: IOException) {
            Log.w("PdfBox-Android", "Error closing ".plus(name), e)
            exception ?: e
        }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun sanitizeJsonArray(array: JSONArray): JSONArray {
        val length = array.length()
        for (index in 0..<length) {
            val value = array.get(index)
            if (value.javaClass == String::class.java) {
                var text = value as String
                if (text.length > 1024) {
                    text = text.substring(0, 1024)
                }
                array.put(index, text)
            } else if (value.javaClass == JSONObject::class.java) {
                val sanitizedObject = sanitizeJsonObject(value as JSONObject)
                array.put(index, sanitizedObject)
            } else if (value.javaClass == JSONArray::class.java) {
                val nestedArray = value as JSONArray
                sanitizeJsonArray(nestedArray)
                array.put(index, nestedArray)
            }
        }
        return array
    }

    /**
     * A null closeable is ignored and any IOException from close is swallowed; unchecked
     * exceptions still propagate.
     */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
        }
    }

    /**
     * A null input gives a new empty JSONObject. More than 1024 keys at one level throws before
     * that level changes, but earlier keys of enclosing levels may already be rewritten. A
     * JSONException inside the loop, including one from nested arrays, becomes an
     * IllegalArgumentException with a fixed message. The same object is returned.
     */
    @JvmStatic
    fun sanitizeJsonObject(jsonObject: JSONObject?): JSONObject {
        if (jsonObject == null) {
            return JSONObject()
        }
        if (jsonObject.length() > 1024) {
            throw IllegalArgumentException("Too many properties (more than 1024) in JSON")
        }
        val iterator = jsonObject.keys()
        while (iterator.hasNext()) {
            val key = iterator.next() as String
            try {
                val value = jsonObject.get(key)
                if (value.javaClass == String::class.java) {
                    var text = value as String
                    if (text.length > 1024) {
                        text = text.substring(0, 1024)
                    }
                    jsonObject.put(key, text)
                } else if (value.javaClass == JSONObject::class.java) {
                    val sanitizedObject = sanitizeJsonObject(value as JSONObject)
                    jsonObject.put(key, sanitizedObject)
                } else if (value.javaClass == JSONArray::class.java) {
                    val nestedArray = value as JSONArray
                    sanitizeJsonArray(nestedArray)
                    jsonObject.put(key, nestedArray)
                }
            } catch (e: JSONException) {
                throw IllegalArgumentException("JSON parsing error. Too long (> 1024 chars) or invalid JSON")
            }
        }
        return jsonObject
    }

    @JvmStatic
    fun compareUnsignedLongs(first: Long, second: Long): Int {
        // Flipping the sign bit turns unsigned order into signed order: -1 (2^64-1) becomes
        // Long.MAX_VALUE and ranks above 1. The result is always -1, 0 or 1.
        val flippedFirst = first xor Long.MIN_VALUE
        val flippedSecond = second xor Long.MIN_VALUE
        if (flippedFirst < flippedSecond) {
            return -1
        }
        if (flippedFirst > flippedSecond) {
            return 1
        }
        return 0
    }

    @JvmStatic
    fun truncateTraceName(name: String): String {
        // Names of up to 127 chars are returned unchanged; longer ones keep their first 127 chars.
        // Both trace paths apply this before passing the name on.
        return if (name.length <= 127) {
            name
        } else {
            name.substring(0, 127)
        }
    }
}
