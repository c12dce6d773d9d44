/*
 * Collects unrelated helpers that share one top-level scope: image-header probing over Glide
 * parsers, intent-extra and by-name resource lookups, stream reading, two-way conversion between
 * Kotlin collections and org.json values, 768-bit word multiplication and squaring built on
 * BouncyCastle's Nat192, an indented ASN.1 text dump, and header-parameter slicing for Ktor. The
 * Compose and Glance functions render action cards, content sections, a widget row and a news
 * settings screen. On that screen, NewsSettingsContent keeps the Firebase user in composition
 * state, refreshed by an auth listener that it registers and later removes. It builds its rows
 * from AccountSettingItem and SettingsLinkItem and opens SignOutDialog on demand. ActionCardItem
 * chooses between the compact and the full card and feeds either one from a provider State or from
 * a view-model flow.
 */
@file:JvmName("MiscHelpersKt")

package com.ralvolia.core.ui.recyclerview.loop.helpers

import app.action.ActionState
import app.action.CompactActionState
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.layout.Alignment as GlanceAlignment
import androidx.glance.layout.Box as GlanceBox
import androidx.glance.layout.Column as GlanceColumn
import androidx.glance.layout.Row as GlanceRow
import androidx.glance.layout.RowScope as GlanceRowScope
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.Text as GlanceText
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import coil.compose.AsyncImage
import colorutil.parseColor
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.ralvolia.feature.mru.appwidget.MruAppWidget
import com.ralvolia.feature.mru.appwidget.MruAppWidgetItem
import com.ralvolia.feature.search3.data.model.ActionCard
import com.ralvolia.feature.search3.data.model.BackgroundGradient
import com.ralvolia.feature.search3.ui.components.actions.ActionCardViewModel
import com.ralvolia.feature.search3.ui.components.misc.ClickableContainer
import com.ralvolia.feature.search3.ui.screen.ActionCardClick
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.auth
import app.content.Block
import io.fentevan.api.ContentType
import io.fentevan.ui.components.ArticleBlockList
import io.fentevan.ui.components.ArticleCard
import io.fentevan.ui.components.BlockItemList
import io.fentevan.ui.components.FeaturedArticleCard
import io.fentevan.viewmodel.PreferencesUiState
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.net.URLConnection
import java.nio.ByteBuffer
import java.util.Collections
import java.util.Locale
import newsres.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@JvmField
var cachedImageVectorA: ImageVector? = null

@JvmField
var cachedImageVectorB: ImageVector? = null

@JvmField
var cachedImageVectorC: ImageVector? = null

/**
 * Asks each parser in list order for an EXIF orientation and returns the first answer that is not
 * UNKNOWN_ORIENTATION. Every parser reads from the same start of the stream, because the stream is
 * marked once and reset after each attempt. An empty parser list or a null stream gives
 * UNKNOWN_ORIENTATION.
 */
fun getOrientationFromParsers(
    parsers: List<ImageHeaderParser>,
    stream: InputStream?,
    byteArrayPool: ArrayPool): Int {
    if (stream == null) return ImageHeaderParser.UNKNOWN_ORIENTATION

    // mark and reset need a stream that supports them, so any other stream is wrapped in Glide's
    // buffered stream, which takes its buffers from byteArrayPool.
    val bufferedStream = if (stream.markSupported()) stream else RecyclableBufferedInputStream(stream, byteArrayPool)

    // The read limit is 5 MiB (5,242,880 bytes); each parser may read up to that much past the
    // mark and the reset must still return to it.
    bufferedStream.mark(1024 * 1024 * 5)

    for (parser in parsers) {
        val orientation: Int
        try {
            // If a parser throws, the exception leaves this function, but the finally block has
            // still rewound the stream.
            orientation = parser.getOrientation(bufferedStream, byteArrayPool)
        } finally {
            // Without this reset, the next parser would start where the previous one stopped
            // reading and would miss the header.
            bufferedStream.reset()
        }
        if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
            return orientation
        }
    }

    return ImageHeaderParser.UNKNOWN_ORIENTATION
}

/**
 * Works on a null receiver; a null intent, a missing extra, or an extra stored as null by
 * putStartFrom(null) all give "".
 */
fun Intent?.getStartFrom(): String {
    return this?.getStringExtra("start_from") ?: ""
}

fun Intent.putStartFrom(value: String?) {
    putExtra("start_from", value)
}

/**
 * Uses the "start_from_target" key, separate from the key that putStartFrom writes, so one intent
 * can carry both values.
 */
fun Intent.putStartFromTarget(value: String?) {
    putExtra("start_from_target", value)
}

/** Marks an intent a pinned shortcut starts, as opened from a shortcut. */
fun Intent.prepareForShortcut(): Intent = apply { putStartFrom("shortcut") }

/**
 * Looks a string resource up by its entry name in this app's package. getIdentifier returns 0 when
 * no such entry exists, and that case gives "" rather than an exception.
 */
fun Context.getStringResourceByName(aString: String): String {
    val resId = getResources().getIdentifier(aString, "string", getPackageName())
    if (resId == 0) {
        return ""
    }
    return getString(resId)
}

/**
 * Same rewind-and-try loop as getOrientationFromParsers, but it asks each parser for the image
 * type and returns the first type other than UNKNOWN.
 */
fun getImageTypeFromStream(
    parsers: List<ImageHeaderParser>,
    stream: InputStream?,
    byteArrayPool: ArrayPool): ImageHeaderParser.ImageType {
    if (stream == null) return ImageHeaderParser.ImageType.UNKNOWN

    // Wrapping is needed for the same reason as in getOrientationFromParsers: mark and reset must
    // work for every stream.
    val bufferedStream = if (stream.markSupported()) stream else RecyclableBufferedInputStream(stream, byteArrayPool)

    bufferedStream.mark((1024 * 1024 * 5))

    for (parser in parsers) {
        val type: ImageHeaderParser.ImageType
        try {
            type = parser.getType(bufferedStream)
        } finally {
            bufferedStream.reset()
        }
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
            return type
        }
    }
    return ImageHeaderParser.ImageType.UNKNOWN
}

/**
 * Probes a ByteBuffer with each parser in turn. Any parser call leaves the buffer's position at 0,
 * even when the buffer did not start there.
 */
fun getImageTypeFromBuffer(
    parsers: List<ImageHeaderParser>,
    byteBuffer: ByteBuffer?): ImageHeaderParser.ImageType {
    if (byteBuffer == null) return ImageHeaderParser.ImageType.UNKNOWN

    for (parser in parsers) {
        val type: ImageHeaderParser.ImageType
        try {
            // The cast in the finally block calls position through java.nio.Buffer, whose
            // position(int) exists on every Java level, rather than through the covariant
            // ByteBuffer override.
            type = parser.getType(byteBuffer)
        } finally {
            (byteBuffer as java.nio.Buffer).position(0)
        }

        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
            return type
        }
    }
    return ImageHeaderParser.ImageType.UNKNOWN
}

/**
 * Returns a MIME type for a file name and never returns null. It tries URLConnection's built-in
 * table first, then the lowercased extension table below, and falls back to "text/plain".
 */
fun guessMimeType(fileName: String?): String {
    if (fileName != null) {
        // A non-null result from the platform table wins, so the table below only covers names the
        // platform does not know.
        URLConnection.guessContentTypeFromName(fileName)?.let { return it }

        // Names without a dot, such as "README", skip the table. A trailing dot gives an empty
        // extension, which falls to else.
        val lastDotIndex = fileName.lastIndexOf('.')
        if (lastDotIndex != -1) {
            // Lowercasing lets "Photo.WEBP" match "webp" and map to image/webp.
            val extension = fileName.substring(lastDotIndex + 1).lowercase(Locale.getDefault())
            // The when expression yields a String or null, and only a match returns; else null
            // falls through to "text/plain".
            when (extension) {
                "gz", "tgz" -> "application/gzip"
                "js", "mjs" -> "text/javascript"
                "bmp" -> "image/bmp"
                "css" -> "text/css"
                "gif" -> "image/gif"
                "htm", "html", "shtm", "shtml", "ehtml" -> "text/html"
                "ico" -> "image/x-icon"
                "jpg", "jpeg", "jfif", "pjpeg", "pjp" -> "image/jpeg"
                "m4a" -> "audio/x-m4a"
                "m4v", "mp4" -> "video/mp4"
                "mht", "mhtml" -> "multipart/related"
                "mp3" -> "audio/mpeg"
                "mpeg", "mpg" -> "video/mpeg"
                "oga", "ogg", "opus" -> "audio/ogg"
                "ogm", "ogv" -> "video/ogg"
                "pdf" -> "application/pdf"
                "png" -> "image/png"
                "svg", "svgz" -> "image/svg+xml"
                "tif", "tiff" -> "image/tiff"
                "wav" -> "audio/wav"
                "xhtml", "xht", "xhtm" -> "application/xhtml+xml"
                "xml" -> "text/xml"
                "zip" -> "application/zip"
                "apng" -> "image/apng"
                "flac" -> "audio/flac"
                "json" -> "application/json"
                "wasm" -> "application/wasm"
                "webm" -> "video/webm"
                "webp" -> "image/webp"
                "woff" -> "application/font-woff"
                else -> null
            }?.let { return it }
        }
    }

    return "text/plain"
}

/**
 * Multiplies two 12-word unsigned numbers into a 24-word product in zz. Words are 32 bits, least
 * significant first, so this and y need 12 elements each and zz needs 24. The function uses one
 * Karatsuba step: it builds the low product and the high product, combines their halves, and folds
 * in the product of the half differences.
 */
fun IntArray.multiplyWords(y: IntArray, zz: IntArray) {
    // Nat192.mul writes the product of the low six words of this and y, L, into zz[0..11].
    org.bouncycastle.math.raw.Nat192.mul(this, y, zz)

    // high half of this times high half of y into zz[12..23]
    val y0 = y[6].toLong() and 0xffffffffL
    val y1 = y[7].toLong() and 0xffffffffL
    val y2 = y[8].toLong() and 0xffffffffL
    val y3 = y[9].toLong() and 0xffffffffL
    val y4 = y[10].toLong() and 0xffffffffL
    val y5 = y[11].toLong() and 0xffffffffL

    // Each 32-bit word is masked to an unsigned value in a Long. A product of two such words plus
    // a 32-bit carry is below 2^64, so the 64 bits hold it exactly and ushr reads the high half as
    // unsigned.
    val x0 = this[6].toLong() and 0xffffffffL
    // This first row multiplies word 6 of this by y[6..11]. It writes zz[12..17], and zz[18] takes
    // the final carry.
    var carry = x0 * y0
    zz[12] = carry.toInt()
    carry = x0 * y1 + (carry ushr 32)
    zz[13] = carry.toInt()
    carry = x0 * y2 + (carry ushr 32)
    zz[14] = carry.toInt()
    carry = x0 * y3 + (carry ushr 32)
    zz[15] = carry.toInt()
    carry = x0 * y4 + (carry ushr 32)
    zz[16] = carry.toInt()
    carry = x0 * y5 + (carry ushr 32)
    zz[17] = carry.toInt()
    zz[18] = (carry ushr 32).toInt()

    // Each later row adds this[6+xOff] times y[6..11] into the words one place higher. For
    // example, xOff = 5 gives zOffset 17 and touches zz[17..23]. After the loop, zz[12..23] holds
    // the high product H.
    var zOffset = 12
    for (xOff in 1 until 6) {
        zOffset++
        val xi = this[6 + xOff].toLong() and 0xffffffffL
        // Unlike the first row, these rows add the word already in zz, which was written by the
        // rows before them.
        var acc = xi * y0 + (zz[zOffset].toLong() and 0xffffffffL)
        zz[zOffset] = acc.toInt()
        acc = xi * y1 + (zz[zOffset + 1].toLong() and 0xffffffffL) + (acc ushr 32)
        zz[zOffset + 1] = acc.toInt()
        acc = xi * y2 + (zz[zOffset + 2].toLong() and 0xffffffffL) + (acc ushr 32)
        zz[zOffset + 2] = acc.toInt()
        acc = xi * y3 + (zz[zOffset + 3].toLong() and 0xffffffffL) + (acc ushr 32)
        zz[zOffset + 3] = acc.toInt()
        acc = xi * y4 + (zz[zOffset + 4].toLong() and 0xffffffffL) + (acc ushr 32)
        zz[zOffset + 4] = acc.toInt()
        acc = xi * y5 + (zz[zOffset + 5].toLong() and 0xffffffffL) + (acc ushr 32)
        zz[zOffset + 5] = acc.toInt()
        zz[zOffset + 6] = (acc ushr 32).toInt()
    }

    // Karatsuba combination of the two half products
    val c18 = org.bouncycastle.math.raw.Nat192.addToEachOther(zz, 6, zz, 12)
    // addToEachOther sets both zz[6..11] and zz[12..17] to the high half of L plus the low half of
    // H. The inner addTo adds the low half of L into zz[6..11], and its carry enters at word 12.
    // The outer addTo adds the high half of H into zz[12..17]. Words 6..17 now carry L + H shifted
    // up six words, the positive part of the Karatsuba middle term. c18 and c12 collect the
    // carries that have not been placed yet.
    val c12 = org.bouncycastle.math.raw.Nat192.addTo(zz, 18, zz, 12,
        org.bouncycastle.math.raw.Nat192.addTo(zz, 0, zz, 6, 0) + c18) + c18

    val dx = IntArray(6)
    val dy = IntArray(6)
    // negative is true when the two diff results differ. It chooses g_2.r rather than g_2.q0 for
    // folding tt into zz at word 12.
    val negative = org.bouncycastle.math.raw.Nat192.diff(this, 6, this, 0, dx, 0) !=
        org.bouncycastle.math.raw.Nat192.diff(y, 6, y, 0, dy, 0)
    // tt gets the 12-word product of the two absolute half differences, |xh - xl| times |yh - yl|,
    // with the sign of the true product given by negative.
    val tt = IntArray(12)
    org.bouncycastle.math.raw.Nat192.mul(dx, dy, tt)

    // The carry count passed on is c12 plus the value returned by the fold at word 12 over 6
    // words, and it goes to g_2.t together with 24 and 18.
    org.slf4j.helpers.g_2.t(zz, 24,
        c12 + (if (negative) org.slf4j.helpers.g_2.r(12, 6, tt, zz) else org.slf4j.helpers.g_2.q0(12, 6, tt, zz)),
        18)
}

/**
 * Squares a 12-word unsigned number into the 24-word zz, using the same layout and Karatsuba step
 * as multiplyWords. The high half is squared with a shift trick. Diagonal squares are first stored
 * halved, cross products are added to them once, and the sum is then doubled. This yields diagonal
 * + 2 * cross without a second pass over the cross products.
 */
fun IntArray.squareWords(zz: IntArray) {
    // Nat192.square fills zz[0..11] with the square of the low six words.
    org.bouncycastle.math.raw.Nat192.square(this, zz)

    val x0 = this[6].toLong() and 0xffffffffL

    // squares of the upper high words, stored shifted right by one bit
    var c = 0
    // The loop runs five times, for words 11 down to 7, and writes zz[23] down to zz[14] in pairs.
    // Each 64-bit square p goes in shifted right by one bit. The bit shifted out of the word above
    // arrives through c shl 31, so the whole diagonal run is halved as one number.
    var i = 5
    var j = 12
    do {
        val xVal = this[6 + i--].toLong() and 0xffffffffL
        val p = xVal * xVal
        zz[12 + --j] = (c shl 31) or (p ushr 33).toInt()
        zz[12 + --j] = (p ushr 1).toInt()
        // Only bit 0 of c matters for the next iteration. After the last iteration it holds that
        // bit of the square of word 7, and acc1 below uses it.
        c = p.toInt()
    } while (i > 0)

    // The square of word 6 is the lowest diagonal term and is never doubled. Its low word goes to
    // zz[12] unchanged, and bit 32, which p0 ushr 33 drops, is ORed back into zz[13].
    val p0 = x0 * x0
    zz[12] = p0.toInt()

    val x1 = this[7].toLong() and 0xffffffffL
    val zz14 = zz[14].toLong() and 0xffffffffL
    val acc1 = x1 * x0 + (((c shl 31).toLong() and 0xffffffffL) or (p0 ushr 33))
    val w1 = acc1.toInt()
    // From here on, each w holds one column of the halved diagonal plus the cross products. It is
    // written shifted left by one with the top bit of the column below, which doubles the column
    // back. For example, zz[14] = (w2 shl 1) or (w1 ushr 31).
    zz[13] = (w1 shl 1) or ((p0 ushr 32).toInt() and 1)

    val x2 = this[8].toLong() and 0xffffffffL
    val zz15 = zz[15].toLong() and 0xffffffffL
    val zz16 = zz[16].toLong() and 0xffffffffL
    val acc2 = x2 * x0 + (zz14 + (acc1 ushr 32))
    val w2 = acc2.toInt()
    zz[14] = (w2 shl 1) or (w1 ushr 31)
    val e1 = (x2 * x1 + (acc2 ushr 32) + (zz15))
    val acc3 = zz16 + (e1 ushr 32)

    val x3 = this[9].toLong() and 0xffffffffL
    val acc4 = (zz[17].toLong() and 0xffffffffL) + (acc3 ushr 32)
    val zz18 = zz[18]
    val acc5 = x3 * x0 + (e1 and 0xffffffffL)
    val w3 = acc5.toInt()
    zz[15] = (w2 ushr 31) or (w3 shl 1)
    val e2 = (x3 * x1 + (acc5 ushr 32) + (acc3 and 0xffffffffL))
    val e3 = (x3 * x2 + (e2 ushr 32) + (acc4 and 0xffffffffL))
    val acc6 = (zz18.toLong() and 0xffffffffL) + (acc4 ushr 32) + (e3 ushr 32)

    val x4 = this[10].toLong() and 0xffffffffL
    val acc7 = (zz[19].toLong() and 0xffffffffL) + (acc6 ushr 32)
    val acc8 = (zz[20].toLong() and 0xffffffffL) + (acc7 ushr 32)
    val acc9 = x4 * x0 + (e2 and 0xffffffffL)
    val w4 = acc9.toInt()
    zz[16] = (w4 shl 1) or (w3 ushr 31)
    val e4 = (x4 * x1 + (acc9 ushr 32) + (e3 and 0xffffffffL))
    val e5 = (x4 * x2 + (e4 ushr 32) + (acc6 and 0xffffffffL))
    val e6 = (x4 * x3 + (e5 ushr 32) + (acc7 and 0xffffffffL))
    val acc10 = acc8 + (e6 ushr 32)

    val x5 = this[11].toLong() and 0xffffffffL
    val acc11 = (zz[21].toLong() and 0xffffffffL) + (acc10 ushr 32)
    val acc12 = (zz[22].toLong() and 0xffffffffL) + (acc11 ushr 32)
    val acc13 = x5 * x0 + (e4 and 0xffffffffL)
    val w5 = acc13.toInt()
    zz[17] = (w4 ushr 31) or (w5 shl 1)
    val e7 = (x5 * x1 + (acc13 ushr 32) + (e5 and 0xffffffffL))
    val e8 = (x5 * x2 + (e7 ushr 32) + (e6 and 0xffffffffL))
    val e9 = (x5 * x3 + (e8 ushr 32) + (acc10 and 0xffffffffL))
    val e10 = (x5 * x4 + (e9 ushr 32) + (acc11 and 0xffffffffL))
    val acc14 = acc12 + (e10 ushr 32)

    // double the cross products and merge them with the diagonal
    val w6 = e7.toInt()
    zz[18] = (w5 ushr 31) or (w6 shl 1)
    val w7 = e8.toInt()
    zz[19] = (w6 ushr 31) or (w7 shl 1)
    val w8 = e9.toInt()
    zz[20] = (w7 ushr 31) or (w8 shl 1)
    val w9 = e10.toInt()
    zz[21] = (w8 ushr 31) or (w9 shl 1)
    val w10 = acc14.toInt()
    zz[22] = (w9 ushr 31) or (w10 shl 1)
    // The top word adds the last carry before doubling, and it takes in the top bit of w10.
    zz[23] = ((zz[23] + (acc14 ushr 32).toInt()) shl 1) or (w10 ushr 31)

    // Karatsuba combination of the two half squares
    val c18 = org.bouncycastle.math.raw.Nat192.addToEachOther(zz, 6, zz, 12)
    // This performs the same middle-term addition of the low square and the high square as in
    // multiplyWords.
    val c12 = org.bouncycastle.math.raw.Nat192.addTo(zz, 18, zz, 12,
        org.bouncycastle.math.raw.Nat192.addTo(zz, 0, zz, 6, 0) + c18) + c18

    val dx = IntArray(6)
    // The boolean that diff returns is not needed, because a square is never negative.
    org.bouncycastle.math.raw.Nat192.diff(this, 6, this, 0, dx, 0)
    val tt = IntArray(12)
    org.bouncycastle.math.raw.Nat192.square(dx, tt)

    // The fold always takes g_2.q0, the branch multiplyWords takes when negative is false, because
    // dx squared is positive. c12 is added to its result before the call.
    org.slf4j.helpers.g_2.t(zz, 24, org.slf4j.helpers.g_2.q0(12, 6, tt, zz) + c12, 18)
}

/**
 * Packs the raw IEEE bits of two floats into one Long, with high in the upper 32 bits. For
 * example, 1.0f and 2.0f give 0x3F800000_40000000.
 */
fun packFloatsToLong(high: Float, low: Float) : Long {
    // low must be masked because toLong sign-extends. Without the mask, -1.0f (bits 0xBF800000)
    // would become 0xFFFFFFFFBF800000 and overwrite the upper half. high needs no mask, since shl
    // 32 drops its extended bits.
    return ((java.lang.Float.floatToRawIntBits(high).toLong())  shl 32) or
            (java.lang.Float.floatToRawIntBits(low).toLong() and 0xFFFFFFFFL)
}

/**
 * build a new nav options
 * @param optionsBuilder builder for nav options
 * @return built new nav option
 */
fun buildNavOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
    return navOptions(optionsBuilder)
}

/**
 * add flags
 * FLAG_ACTIVITY_CLEAR_TOP
 * FLAG_ACTIVITY_NEW_TASK
 * into the intent
 */
fun Intent.addNewTaskClearTopFlags() {
    // addFlags ORs these bits into the flags already on the intent instead of replacing them.
    addFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK
    )
}

/**
 * Copies the rest of the stream into memory in 4096-byte chunks until read returns -1. It does not
 * close the stream.
 */
fun InputStream.readAllBytes(): ByteArray {
    val output = ByteArrayOutputStream()
    val tmp = ByteArray(4096)
    var n: Int
    // A read of 0 bytes just loops again; only a negative count ends the copy.
    while ((this.read(tmp, 0, tmp.size).also { n = it }) >= 0) {
        output.write(tmp, 0, n)
    }
    return output.toByteArray()
}

/**
 * Reads until length bytes are in buffer or the stream ends, and returns how many arrived. The
 * result is below length only at end of stream, and length 0 returns 0 without reading. buffer
 * must hold at least length bytes.
 */
fun InputStream.readFully(buffer: ByteArray, length: Int): Int {
    var read = 0
    while (read < length) {
        val count = this.read(buffer, read, length - read)
        if (count < 0) break
        read += count
    }
    return read
}

fun applyTintColor(drawable: Drawable, color: Int) {
    drawable.setTint(color)
}

/**
 * Recursively turns Maps into JSONObject and Lists into JSONArray and returns any other value as
 * it is. For example, mapOf("a" to listOf(1, null), 2 to "x") becomes {"a":[1,null]}. Entries with
 * non-String keys are dropped, and JSONException comes from put, which rejects values such as NaN.
 */
@Throws(JSONException::class)
fun Any?.mapJsonOrPass(): Any? {
    @Suppress("UNCHECKED_CAST")
    return when (this) {
        is Map<*, *> -> {
            JSONObject().apply {
                (this@mapJsonOrPass as Map<Any?, Any?>).forEach { (k, v) ->
                    if (k is String) {
                        // On a JSONObject, put with a null value removes the key, so null map
                        // values leave no entry, while null list elements stay as JSON null.
                        put(k, v?.mapJsonOrPass())
                    }
                }
            }
        }
        is List<*> -> {
            JSONArray().apply {
                (this@mapJsonOrPass as List<Any?>).forEach { element ->
                    put(element?.mapJsonOrPass())
                }
            }
        }
        else -> this
    }
}

/**
 * Maps the ints 1 through 5 to overflow mode names, and any other value to "Invalid". Each value
 * matches at most one check, so their order does not change the result.
 */
fun textOverflowName(value: Int): String {
    if (value == 1) {
        return "Clip"
    }
    if (value == 2) {
        return "Ellipsis"
    }
    if (value == 5) {
        return "MiddleEllipsis"
    }
    if (value == 3) {
        return "Visible"
    }
    if (value == 4) {
        return "StartEllipsis"
    }
    return "Invalid"
}

/**
 * Moves end leftwards past whitespace but never below start, returning the exclusive end of the
 * trimmed range. For example, "a  " with start 0 and end 3 gives 1, and an all-blank range gives
 * start.
 */
fun skipTrailingWhitespace(start: Int, end: Int, text: String): Int {
    var index = end
    while (index > start && text[index - 1].isWhitespace()) {
        index--
    }
    return index
}

/**
 * Moves start rightwards past whitespace but never beyond end. For example, " b" with start 0 and
 * end 2 gives 1, and an all-blank range gives end.
 */
fun skipLeadingWhitespace(start: Int, end: Int, text: String): Int {
    var index = start
    while (index < end && text[index].isWhitespace()) {
        index++
    }
    return index
}

/**
 * Feeds the four bytes of value to the digest, most significant first. For example, 0x01020304
 * gives 01, 02, 03, 04, and toByte keeps only the low 8 bits of each shift.
 */
fun writeBigEndianInt(value: Int, out: org.bouncycastle.crypto.Digest) {
    out.update((value ushr 24).toByte())
    out.update((value ushr 16).toByte())
    out.update((value ushr 8).toByte())
    out.update(value.toByte())
}

fun unwrapDrawable(drawable: Drawable?): Drawable? {
    // Any WrappedDrawable gives its inner drawable.
    if (drawable is androidx.core.graphics.drawable.WrappedDrawable) {
        // compat wrappers expose the drawable they wrap
        return drawable.wrappedDrawable
    }
    // Only one level is removed, so a wrapper around another wrapper returns the inner wrapper;
    // null and plain drawables come back unchanged.
    return drawable
}

/**
 * Draws a full action card. The background image is cropped to fill the clickable container, and a
 * bottom-aligned row on top of it holds a 40 dp round icon and the text.
 */
@Composable
@JvmName("ActionCardImageBackground")
fun ActionCardImageBackground(
    modifier: Modifier,
    iconUri: Uri,
    backgroundUri: Uri,
    title: String,
    subtitle: String?,
    titleColor: Color?,
    subtitleColor: Color?,
    gradient: BackgroundGradient?,
    onClick: () -> Unit,
) {
    ClickableContainer(modifier, onClick) {
        Box(modifier = Modifier.fillMaxSize()) {
            AsyncImage(
                model = backgroundUri,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize()
            )

            // verticalAlignment Bottom pins the icon and text to the lower edge of the card, above
            // the 16 dp padding.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                AsyncImage(
                    model = iconUri,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp).clip(CircleShape)
                )
                Spacer(Modifier.width(12.dp))

                // weight(1f) gives the text column all the width left after the icon and the
                // spacer.
                Column(modifier = Modifier.weight(1f)) {
                    // A null color becomes Color.Unspecified, so the text takes its color from the
                    // typography style and the surrounding content color.
                    Text(
                        text = title,
                        color = titleColor ?: Color.Unspecified,
                        style = MaterialTheme.typography.labelLarge
                    )
                    if (subtitle != null) {
                        Text(
                            text = subtitle,
                            color = subtitleColor ?: Color.Unspecified,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a one-line pill: a 16 dp round icon beside a small label inside the clickable container.
 */
@Composable
fun ActionCardCompactContent(
    modifier: Modifier,
    label: String,
    iconUri: Uri,
    labelColor: Color?,
    gradient: BackgroundGradient?,
    onClick: () -> Unit,
) {
    ClickableContainer(modifier, onClick) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = iconUri,
                contentDescription = null,
                modifier = Modifier.size(16.dp).clip(CircleShape)
            )
            Spacer(Modifier.width(8.dp))
            // Unlike the full card, a missing label color here falls back to white, not to the
            // theme.
            Text(
                text = label,
                color = labelColor ?: Color.White,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * Renders one action card, compact or full. Each mode first asks the card's provider for a State
 * built from the card's own fields. If the provider returns null, the card falls back to the view
 * model's flow, and that path draws nothing while the flow's title is null.
 */
@Composable
internal fun ActionCardItem(
    actionCard: ActionCard,
    modifier: Modifier = Modifier,
    compact: Boolean = false,
    index: Int = 0,
    viewModel: ActionCardViewModel = koinViewModel(key = actionCard.id) { parametersOf(actionCard) },
    searchViewModel: SearchScreenState = koinViewModel()) {
    // Clicks do not act directly; they become an ActionCardClick event on the search state that
    // carries the card and its position.
    val onClick: () -> Unit = { searchViewModel.sendEvent(ActionCardClick(actionCard, index)) }

    if (compact) {
        val titleColor: Color? = actionCard.titleTextStyle?.color?.let { parseColor(it) }
        // remember builds this seed on first composition and keeps it across recompositions, so it
        // comes from the actionCard seen at that time.
        val initialState = remember {
            CompactActionState(
                label = actionCard.title,
                labelColor = titleColor,
                iconUri = actionCard.iconUri ?: Uri.EMPTY,
                backgroundGradient = actionCard.backgroundGradient?.colorStops
            )
        }
        // The provider's result is cast to the expected State type; a non-null State drives the
        // card, and its value is re-read whenever it changes.
        @Suppress("UNCHECKED_CAST")
        val state = actionCard.actionCardProvider.compactActionState(initialState) as State<CompactActionState>?
        if (state != null) {
            ActionCardCompactContent(
                modifier = modifier,
                label = state.value.label,
                iconUri = state.value.iconUri,
                labelColor = state.value.labelColor,
                gradient = state.value.backgroundGradient?.let { value ->
                    BackgroundGradient(value)
                },
                onClick = onClick
            )
        } else {
            val uiState by viewModel.actionCardState.collectAsState()
            // return leaves the composable early, so the compact card is absent until the flow
            // supplies a title.
            val title = uiState.title ?: return
            val labelColor = uiState.titleTextStyle?.color?.let { parseColor(it) }
            ActionCardCompactContent(
                modifier = modifier,
                label = title,
                iconUri = uiState.iconUri ?: Uri.EMPTY,
                labelColor = labelColor,
                gradient = uiState.backgroundGradient,
                onClick = onClick
            )
        }
    } else {
        // The full-card path mirrors the compact one, with a subtitle, a subtitle color and a
        // background image added, and Uri.EMPTY standing in for missing URIs.
        val titleColor: Color? = actionCard.titleTextStyle?.color?.let { parseColor(it) }
        val subtitleColor: Color? = actionCard.subtitleTextStyle?.color?.let { parseColor(it) }
        val initialState = remember {
            ActionState(
                title = actionCard.title,
                subtitle = actionCard.subtitle,
                titleColor = titleColor,
                subtitleColor = subtitleColor,
                iconUri = actionCard.iconUri ?: Uri.EMPTY,
                backgroundUri = actionCard.backgroundUri ?: Uri.EMPTY,
                backgroundGradient = actionCard.backgroundGradient?.colorStops
            )
        }
        @Suppress("UNCHECKED_CAST")
        val state = actionCard.actionCardProvider.actionState(initialState) as State<ActionState>?
        if (state != null) {
            ActionCardImageBackground(
                modifier = modifier,
                iconUri = state.value.iconUri,
                backgroundUri = state.value.backgroundUri,
                title = state.value.title,
                subtitle = state.value.subtitle,
                titleColor = state.value.titleColor,
                subtitleColor = state.value.subtitleColor,
                gradient = state.value.backgroundGradient?.let { value ->
                    BackgroundGradient(value)
                },
                onClick = onClick
            )
        } else {
            val uiState by viewModel.actionCardState.collectAsState()
            val title = uiState.title ?: return
            val subtitle = uiState.subtitle
            val stateTitleColor = uiState.titleTextStyle?.color?.let { parseColor(it) }
            val stateSubtitleColor = uiState.subtitleTextStyle?.color?.let { parseColor(it) }
            ActionCardImageBackground(
                modifier = modifier,
                iconUri = uiState.iconUri ?: Uri.EMPTY,
                backgroundUri = uiState.backgroundUri ?: Uri.EMPTY,
                title = title,
                subtitle = subtitle,
                titleColor = stateTitleColor,
                subtitleColor = stateSubtitleColor,
                gradient = uiState.backgroundGradient,
                onClick = onClick
            )
        }
    }
}

/**
 * Chooses a list or card composable by the block's type and adapts the click callbacks to the ids
 * each one reports.
 */
@Composable
fun ContentSectionItem(
    sectionItem: Block,
    prefsState: PreferencesUiState,
    onArticleClick: (String) -> Unit,
    onConfigurationClick: (String) -> Unit,
    onSourceToggle: (String) -> Unit,
    onTopicToggle: (String) -> Unit
) {
    // CONFIGURATION_LISTS items report clicks (the list id) through onConfigurationClick, and the
    // other rendered types (the article id) through onArticleClick. Any other type draws nothing.
    when (sectionItem.type) {
        ContentType.PRESENTATION_SECTION -> {
            // Only children that cast to app.content.Article report a click; any other child type
            // makes the callback do nothing.
            ArticleBlockList(sectionItem, { (it as? app.content.Article)?.let { article -> onArticleClick(article.attributes.id) } })
        }

        ContentType.PRESENTATION_CAROUSEL -> {
            FeaturedArticleCard(sectionItem, onArticleClick)
        }

        ContentType.CONFIGURATION_LISTS -> {
            BlockItemList(sectionItem, onConfigurationClick)
        }

        ContentType.CONTENT_ARTICLES,
        ContentType.CONTENT_EXTERNAL_ARTICLES -> {
            // Each child becomes its own ArticleCard, in list order; null children render nothing.
            sectionItem.children?.forEach { article ->
                ArticleCard(article, onArticleClick)
            }
        }

        else -> {
        }
    }
}

/**
 * Glance widget layout: one full-size row in which each entry becomes an equal-width cell. A click
 * reports the item together with its index in entries, and an empty list leaves the row empty.
 */
@Composable
fun MruWidgetContent(widget: MruAppWidget, entries: List<MruAppWidgetItem>, onItemClick: (MruAppWidgetItem, Int) -> Unit) {
    GlanceBox(
        modifier = GlanceModifier.fillMaxSize(),
        contentAlignment = GlanceAlignment.Center
    ) {
        GlanceRow(modifier = GlanceModifier.fillMaxSize()) {
            entries.forEachIndexed { index, item ->
                MruWidgetFooter(item) { onItemClick(item, index) }
            }
        }
    }
}

/**
 * This must be a RowScope extension because defaultWeight exists only inside a Glance row; it is
 * what gives every entry an equal share of the width.
 */
@Composable
fun GlanceRowScope.MruWidgetFooter(item: MruAppWidgetItem, onClick: () -> Unit) {
    GlanceColumn(
        modifier = GlanceModifier
            .defaultWeight()
            .padding(top = 12.dp, bottom = 8.dp)
            .clickable(onClick),
        horizontalAlignment = GlanceAlignment.CenterHorizontally
    ) {
        GlanceText(text = item.label)
    }
}

/**
 * Settings list with the account row first, then three link rows. The account row opens the
 * sign-out dialog when a user is signed in, and otherwise passes the d_2.K value to
 * onSignInRequest.
 */
@Composable
fun NewsSettingsContent(
    modifier: Modifier,
    onManageSourcesClick: () -> Unit,
    onTopicsClick: () -> Unit,
    onAboutClick: () -> Unit,
    onSignInRequest: (Any) -> Unit,
) {
    val context = LocalContext.current
    // This is computed again on each composition, and it is only handed on when a signed-out user
    // taps the account row.
    val signInClient = com.bumptech.glide.d_2.K(context)
    // The user is read when first composed and refreshed on auth state changes. Signing out sets it
    // to null by hand below so the account row updates.
    val currentUser = remember { mutableStateOf(Firebase.auth.currentUser) }
    // Keying on Unit registers the listener once while this composable stays in composition;
    // onDispose removes it, so the listener does not outlive the screen.
    DisposableEffect(Unit) {
        val listener = FirebaseAuth.AuthStateListener { currentUser.value = it.currentUser }
        Firebase.auth.addAuthStateListener(listener)
        onDispose { Firebase.auth.removeAuthStateListener(listener) }
    }
    // rememberSaveable keeps the dialog open across configuration changes, while the user state is
    // simply read again from Firebase.
    val showSignOutDialog = rememberSaveable { mutableStateOf(false) }

    if (showSignOutDialog.value) {
        // Confirming signs out, clears the cached user and closes the dialog, in that order within
        // one click.
        SignOutDialog(
            onConfirm = {
                Firebase.auth.signOut()
                currentUser.value = null
                showSignOutDialog.value = false
            },
            onDismiss = { showSignOutDialog.value = false }
        )
    }

    LazyColumn(modifier = modifier.fillMaxSize()) {
        item {
            // Reading currentUser inside the item makes only this row recompose when the user
            // changes.
            val user = currentUser.value
            AccountSettingItem(
                name = user?.displayName,
                email = user?.email,
                photoUrl = user?.photoUrl?.toString(),
                signedIn = user != null
            ) {
                if (user != null) {
                    showSignOutDialog.value = true
                } else {
                    onSignInRequest(signInClient)
                }
            }
        }
        item { SettingsLinkItem("Manage sources", onManageSourcesClick) }
        item { SettingsLinkItem("Topics", onTopicsClick) }
        item { SettingsLinkItem("About", onAboutClick) }
    }
}

/**
 * Clickable account row with a 48 dp round avatar. Signed in, it shows the name and email lines
 * that are present; signed out, it shows the two sign-in strings from resources.
 */
@Composable
fun AccountSettingItem(
    name: String?,
    email: String?,
    photoUrl: String?,
    signedIn: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val placeholder = painterResource(R.drawable.ic_baseline_person_24)
        // The same person icon serves as both the loading placeholder and the error image, so a
        // failed photo load looks like no photo.
        val error = painterResource(R.drawable.ic_baseline_person_24)
        // tint the placeholder icon only when there is no photo to show
        val colorFilter = if (photoUrl.isNullOrEmpty()) {
            ColorFilter.tint(MaterialTheme.colorScheme.onSurfaceVariant)
        } else {
            null
        }
        AsyncImage(
            model = photoUrl,
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant, CircleShape)
                .border(2.dp, MaterialTheme.colorScheme.primary, CircleShape),
            placeholder = placeholder,
            error = error,
            colorFilter = colorFilter
        )
        Spacer(Modifier.width(16.dp))
        Column(modifier = Modifier.weight(1f)) {
            // signedIn chooses the text, so a signed-in user with neither a name nor an email gets
            // an empty text column.
            if (signedIn) {
                if (name != null) {
                    Text(text = name, style = MaterialTheme.typography.titleMedium)
                }
                if (email != null) {
                    Text(
                        text = email,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            } else {
                Text(
                    text = stringResource(R.string.news_settings_sign_in_google),
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = stringResource(R.string.news_settings_sign_in_subtitle),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Full-width clickable title row followed by a divider inset 16 dp on both sides; each link in a
 * list therefore ends with its own divider.
 */
@Composable
fun SettingsLinkItem(title: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp)
    ) {
        Text(text = title, style = MaterialTheme.typography.bodyLarge)
    }
    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
}

/**
 * Non-clickable row with the title on the left and the value pushed to the right edge by
 * SpaceBetween.
 */
@Composable
fun SettingsInfoItem(title: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = title, style = MaterialTheme.typography.bodyLarge)
        Text(
            text = value,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Primary-colored section label with extra top padding (24 dp) to separate it from the rows above.
 */
@Composable
fun SettingsSectionHeader(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleSmall
    )
}

/**
 * Whole-row switch setting. toggleable on the Row with Role.Switch makes the entire row one
 * accessible toggle that calls onCheckedChange with the new value.
 */
@Composable
fun SettingsSwitchItem(
    title: String,
    subtitle: String? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = MaterialTheme.typography.bodyLarge)
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        Spacer(Modifier.width(16.dp))
        // onCheckedChange = null leaves the Switch display-only, so a tap is handled once by the
        // row and not a second time by the switch.
        Switch(
            checked = checked,
            onCheckedChange = null,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = MaterialTheme.colorScheme.primary,
                checkedBorderColor = Color.Transparent,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
            )
        )
    }
    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
}

@Composable
fun SignOutDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Tapping outside or pressing back calls onDismiss, the same as Cancel; only OK calls
    // onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = { Text(text = "Sign out") }
    )
}

/**
 * Appends a text tree of an ASN.1 object to buffer, one line per node, with each nesting level
 * indented four more spaces. For example, a DER SEQUENCE of INTEGER 5 and NULL gives "DER
 * Sequence", then "    Integer(5)", then "    NULL". Octet and bit strings print only their sizes,
 * not their bytes.
 */
fun dumpAsn1(indent: String, obj: org.bouncycastle.asn1.ASN1Primitive, buffer: StringBuffer) {
    val lineSeparator = org.bouncycastle.util.Strings.lineSeparator()
    // when takes the first matching branch, so the BER/DER checks inside each branch pick the
    // label, and types not listed fall back to toString.
    when (obj) {
        is org.bouncycastle.asn1.ASN1Null -> {
            buffer.append(indent)
            buffer.append("NULL")
            buffer.append(lineSeparator)
        }
        is org.bouncycastle.asn1.ASN1Sequence -> {
            buffer.append(indent)
            buffer.append(if (obj is org.bouncycastle.asn1.BERSequence) "BER Sequence" else if (obj is org.bouncycastle.asn1.DERSequence) "DER Sequence" else "Sequence")
            buffer.append(lineSeparator)
            // Children are converted to primitives and dumped recursively at the deeper indent, in
            // sequence order.
            val childIndent = indent + "    "
            val size = obj.size()
            for (i in 0 until size) {
                dumpAsn1(childIndent, obj.getObjectAt(i).toASN1Primitive(), buffer)
            }
        }
        is org.bouncycastle.asn1.ASN1Set -> {
            buffer.append(indent)
            buffer.append(if (obj is org.bouncycastle.asn1.BERSet) "BER Set" else if (obj is org.bouncycastle.asn1.DERSet) "DER Set" else "Set")
            buffer.append(lineSeparator)
            val childIndent = indent + "    "
            val length = obj.size()
            for (i in 0 until length) {
                dumpAsn1(childIndent, obj.getObjectAt(i).toASN1Primitive(), buffer)
            }
        }
        is org.bouncycastle.asn1.ASN1TaggedObject -> {
            buffer.append(indent)
            buffer.append(if (obj is org.bouncycastle.asn1.BERTaggedObject) "BER Tagged " else if (obj is org.bouncycastle.asn1.DERTaggedObject) "DER Tagged " else "Tagged ")
            buffer.append(org.bouncycastle.asn1.ASN1Util.getTagText(obj.tagClass, obj.tagNo))
            // " IMPLICIT " is added only for implicit tagging, and the tagged base object follows
            // on the next, deeper line.
            if (!obj.isExplicit) {
                buffer.append(" IMPLICIT ")
            }
            buffer.append(lineSeparator)
            dumpAsn1(indent + "    ", obj.baseObject.toASN1Primitive(), buffer)
        }
        is org.bouncycastle.asn1.ASN1OctetString -> {
            // Any octet string that is not BER is labeled DER here, and only its byte count is
            // printed between the brackets.
            val header = if (obj is org.bouncycastle.asn1.BEROctetString) "BER Constructed Octet String[" else "DER Octet String["
            buffer.append(indent + header + obj.octets.size + "] ")
            buffer.append(lineSeparator)
        }
        is org.bouncycastle.asn1.ASN1ObjectIdentifier -> buffer.append(indent + "ObjectIdentifier(" + obj.id + ")" + lineSeparator)
        is org.bouncycastle.asn1.ASN1RelativeOID -> buffer.append(indent + "RelativeOID(" + obj.id + ")" + lineSeparator)
        is org.bouncycastle.asn1.ASN1Boolean -> buffer.append(indent + "Boolean(" + obj.isTrue + ")" + lineSeparator)
        is org.bouncycastle.asn1.ASN1Integer -> buffer.append(indent + "Integer(" + obj.value + ")" + lineSeparator)
        is org.bouncycastle.asn1.ASN1BitString -> {
            val bytes = obj.bytes
            val padBits = obj.padBits
            val header = if (obj is org.bouncycastle.asn1.DERBitString) "DER Bit String[" else if (obj is org.bouncycastle.asn1.DLBitString) "DL Bit String[" else "BER Bit String["
            buffer.append(indent + header + bytes.size + ", " + padBits + "] ")
            buffer.append(lineSeparator)
        }
        is org.bouncycastle.asn1.ASN1IA5String -> buffer.append(indent + "IA5String(" + obj.string + ") " + lineSeparator)
        is org.bouncycastle.asn1.ASN1UTF8String -> buffer.append(indent + "UTF8String(" + obj.string + ") " + lineSeparator)
        is org.bouncycastle.asn1.ASN1NumericString -> buffer.append(indent + "NumericString(" + obj.string + ") " + lineSeparator)
        is org.bouncycastle.asn1.ASN1PrintableString -> buffer.append(indent + "PrintableString(" + obj.string + ") " + lineSeparator)
        is org.bouncycastle.asn1.ASN1VisibleString -> buffer.append(indent + "VisibleString(" + obj.string + ") " + lineSeparator)
        is org.bouncycastle.asn1.ASN1BMPString -> buffer.append(indent + "BMPString(" + obj.string + ") " + lineSeparator)
        is org.bouncycastle.asn1.ASN1T61String -> buffer.append(indent + "T61String(" + obj.string + ") " + lineSeparator)
        is org.bouncycastle.asn1.ASN1GraphicString -> buffer.append(indent + "GraphicString(" + obj.string + ") " + lineSeparator)
        is org.bouncycastle.asn1.ASN1VideotexString -> buffer.append(indent + "VideotexString(" + obj.string + ") " + lineSeparator)
        is org.bouncycastle.asn1.ASN1UTCTime -> buffer.append(indent + "UTCTime(" + obj.time + ") " + lineSeparator)
        is org.bouncycastle.asn1.ASN1GeneralizedTime -> buffer.append(indent + "GeneralizedTime(" + obj.time + ") " + lineSeparator)
        is org.bouncycastle.asn1.ASN1Enumerated -> buffer.append(indent + "DER Enumerated(" + obj.value + ")" + lineSeparator)
        is org.bouncycastle.asn1.ASN1ObjectDescriptor -> buffer.append(indent + "ObjectDescriptor(" + obj.baseGraphicString.string + ") " + lineSeparator)
        is org.bouncycastle.asn1.ASN1External -> {
            // The references and the encoding are printed as text lines, while the data value
            // descriptor, when present, and the external content are dumped recursively one level
            // deeper.
            buffer.append(indent + "External " + lineSeparator)
            val childIndent = indent + "    "
            val directReference = obj.directReference
            val indirectReference = obj.indirectReference
            if (directReference != null) {
                buffer.append(childIndent + "Direct Reference: " + directReference.id + lineSeparator)
            }
            if (indirectReference != null) {
                buffer.append(childIndent + "Indirect Reference: " + indirectReference.toString() + lineSeparator)
            }
            val dataValueDescriptor = obj.dataValueDescriptor
            if (dataValueDescriptor != null) {
                dumpAsn1(childIndent, dataValueDescriptor, buffer)
            }
            buffer.append(childIndent + "Encoding: " + obj.encoding + lineSeparator)
            dumpAsn1(childIndent, obj.externalContent, buffer)
        }
        else -> buffer.append(indent + obj.toString() + lineSeparator)
    }
}

/**
 * Adds one parameter taken from text[start, end) to builder, with equalsIndex marking the '=' or
 * -1 when there is none. Names and values are trimmed, an empty name drops the parameter, and
 * quotes are kept as they are.
 */
fun addHeaderParameter(builder: io.ktor.http.ParametersBuilder, text: String, start: Int, equalsIndex: Int, end: Int) {
    if (equalsIndex == -1) {
        val nameStart = skipLeadingWhitespace(start, end, text)
        val nameEnd = skipTrailingWhitespace(nameStart, end, text)
        if (nameEnd > nameStart) {
            // A bare name is stored with an empty value list, not with an empty string.
            builder.appendAll(text.substring(nameStart, nameEnd), emptyList<String>())
        }
    } else {
        val nameStart = skipLeadingWhitespace(start, equalsIndex, text)
        val nameEnd = skipTrailingWhitespace(nameStart, equalsIndex, text)
        if (nameEnd > nameStart) {
            val name = text.substring(nameStart, nameEnd)
            // For example, text " q = 0.5 " with start 0, equalsIndex 3 and end 9 trims the name
            // to "q" (indices 1 to 2) and the value to "0.5" (indices 5 to 8).
            val valueStart = skipLeadingWhitespace(equalsIndex + 1, end, text)
            val value = text.substring(valueStart, skipTrailingWhitespace(valueStart, end, text))
            // An empty value after '=' is still stored, as "".
            builder.append(name, value)
        }
    }
}

@Composable
fun themedColorResource(id: Int): Color {
    val context = LocalContext.current
    val resources = LocalResources.current
    val theme = context.theme
    // Resources.getColor with the context theme resolves theme attributes inside color resources,
    // and the ARGB int is wrapped in a Compose Color.
    return Color(resources.getColor(id, theme))
}

/**
 * Owners that supply default extras, such as activities and fragments, return their own; any other
 * owner gets CreationExtras.Empty.
 */
fun defaultExtras(viewModelStoreOwner: ViewModelStoreOwner): CreationExtras {
    if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        return viewModelStoreOwner.defaultViewModelCreationExtras
    }
    return CreationExtras.Empty
}

/**
 * Starts dumpAsn1 with no indent and returns everything it appended.
 */
fun dumpAsString(obj: org.bouncycastle.asn1.ASN1Primitive): String {
    val buffer = StringBuffer()
    dumpAsn1("", obj, buffer)
    return buffer.toString()
}

/**
 * A non-null value wins; otherwise the named string resource decides. For example, "TRUE" gives
 * true, "yes" gives false, and a missing or empty resource gives null.
 */
fun Context.booleanOrResource(resName: String, value: Boolean?): Boolean? {
    if (value != null) {
        return value
    }
    val resourceValue = getStringResourceByName(resName)
    if (resourceValue.length > 0) {
        return try {
            resourceValue.toBoolean()
        } catch (e: Exception) {
            null
        }
    }
    return null
}

/**
 * A non-null value is returned as is, even when empty; only a null value falls back to the
 * resource, and an empty or missing resource gives null.
 */
fun Context.stringOrResource(value: String?, resName: String): String? {
    if (value == null) {
        val resourceValue = getStringResourceByName(resName)
        if (resourceValue.length > 0) {
            return resourceValue
        }
        return null
    }
    return value
}

/**
 * Estimates how many bytes the stream can provide. A ByteArrayInputStream reports its exact
 * remainder, and a FileInputStream reports its file's size through the channel. Other streams,
 * files of Int.MAX_VALUE bytes or more, or an IOException fall back to the maximum heap size,
 * capped at Int.MAX_VALUE.
 */
fun InputStream.getAvailable(): Int {
    if (this is ByteArrayInputStream) {
        return this.available()
    }
    if (this is FileInputStream) {
        try {
            // A null channel becomes Int.MAX_VALUE, which fails the check below and falls through
            // to the heap limit.
            val size = this.channel?.size() ?: Int.MAX_VALUE.toLong()
            if (size < Int.MAX_VALUE.toLong()) {
                return size.toInt()
            }
        } catch (e: IOException) {
            // fall back to the memory limit below
        }
    }
    // For example, a 3 GiB file skips the file branch, and with a 512 MiB heap the result is
    // 536870912.
    val maxMemory = Runtime.getRuntime().maxMemory()
    if (maxMemory > Int.MAX_VALUE.toLong()) {
        return Int.MAX_VALUE
    }
    return maxMemory.toInt()
}

/**
 * Converts org.json values back into Kotlin: objects become Maps, arrays become Lists and
 * JSONObject.NULL becomes null, at every depth. Other values pass through unchanged.
 */
@Throws(JSONException::class)
fun jsonValueToKotlin(value: Any?): Any? {
    if (value == JSONObject.NULL) {
        return null
    }
    if (value is JSONObject) {
        // buildMap keeps insertion order, so keys appear in the order that keys() yields them.
        return buildMap<String, Any?> {
            val keys = value.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                put(key, jsonValueToKotlin(value.get(key)))
            }
        }
    }
    if (value is JSONArray) {
        return buildList<Any?> {
            val length = value.length()
            for (i in 0 until length) {
                add(jsonValueToKotlin(value.get(i)))
            }
        }
    }
    return value
}

/**
 * Returns the canonical path with one trailing slash; getCanonicalPath may throw IOException.
 */
@Throws(IOException::class)
fun canonicalDirectoryPath(file: File): String {
    val canonicalPath = file.canonicalPath
    // The slash lets a prefix test match only entries inside the directory. For example, "/a/b/"
    // is not a prefix of "/a/bc", and "/" stays "/".
    return if (!canonicalPath.endsWith("/")) canonicalPath + "/" else canonicalPath
}
