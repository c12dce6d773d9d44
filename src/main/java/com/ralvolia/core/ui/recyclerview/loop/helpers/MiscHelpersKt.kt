@file:JvmName("MiscHelpersKt")

package com.ralvolia.core.ui.recyclerview.loop.helpers

import actionstate.ActionState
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.glance.appwidget.M_2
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
import colors.resolveColor
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.ralvolia.feature.mru.appwidget.MruAppWidgetItem
import com.ralvolia.feature.search3.data.model.ActionCard
import com.ralvolia.feature.search3.data.model.BackgroundGradient
import com.ralvolia.feature.search3.ui.components.actions.ActionCardViewModel
import com.ralvolia.feature.search3.ui.components.misc.ActionCardContainer
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.stfalcon.imageviewer.common.pager.MultiTouchViewPager
import content.ContentSection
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

fun digestName(digest: org.bouncycastle.crypto.g_2): Wc.l_2 {
    digest.c()
    val name = digest.b()
    return Wc.l_2(name, 0)
}

fun getOrientationFromParsers(
    parsers: List<O2.c_2>,
    stream: InputStream?,
    byteArrayPool: ArrayPool): Int {
    if (stream == null) return ImageHeaderParser.UNKNOWN_ORIENTATION

    // reset() below needs mark support, so streams without it are wrapped. The wrapper borrows its
    // buffer from byteArrayPool.
    val bufferedStream = if (stream.markSupported()) stream else RecyclableBufferedInputStream(stream, byteArrayPool)

    // Parsers may read up to 5 MiB (5 * 1024 * 1024 bytes) ahead of the mark and still be rewound.
    bufferedStream.mark(1024 * 1024 * 5)

    for (parser in parsers) {
        val orientation: Int
        try {
            orientation = parser.a(bufferedStream, byteArrayPool)
        } finally {
            // Rewinding in finally hands every parser, and the caller, the stream from the marked
            // start, even when a parser throws.
            bufferedStream.reset()
        }
        // The first parser to report a known orientation wins, so the order of parsers sets
        // priority.
        if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
            return orientation
        }
    }

    return ImageHeaderParser.UNKNOWN_ORIENTATION
}

fun getPayloadFromMessages(messageIds: MutableList<Int>,
    messageQueue: List<String>): String? {
    if (messageIds.isEmpty() || messageQueue.isEmpty()) {
        le.b_2.R("FlushUtils: getPayloadFromMessages: Payload Construction failed: no messages to send")
        return null
    }
    try {
        le.b_2.M("FlushUtils: getPayloadFromMessages: recordCount: ${messageQueue.size}")
        val timestamp = com.rudderstack.android.sdk.core.util.a_2.f()
        le.b_2.M("FlushUtils: getPayloadFromMessages: sentAtTimestamp: $timestamp")

        val messageIdsSentForBatch = ArrayList<Int>()
        val payloadBuilder = java.lang.StringBuilder()
        // Result shape: {"sentAt":"T","batch": [{...,"sentAt":"T"},{...}]}. Every message carries
        // the same sentAt as the envelope.
        payloadBuilder.append("{")
        payloadBuilder.append("\"sentAt\":\"")
            .append(timestamp)
            .append("\",")
        payloadBuilder.append("\"batch\": [")
        // The running size starts with the header plus 2 for the "]" and "}" appended after the
        // batch, so the limit check measures the finished payload.
        var totalPayloadSize = com.rudderstack.android.sdk.core.util.a_2.g(payloadBuilder.toString()) + 2
        val batchMessagesBuilder = java.lang.StringBuilder()
        var i = 0
        while (i < messageQueue.size) {
            val message = messageQueue[i]
            // strip the closing brace so sentAt can be appended to the message
            val batchMessage = message.substring(0, message.length - 1)
            // A one-character message such as "}" leaves nothing here. It is skipped, but its id
            // is still recorded below, so it counts as part of this batch.
            if (!batchMessage.isEmpty()) {
                val finalBatchItem = "$batchMessage,\"sentAt\":\"$timestamp\"},"
                totalPayloadSize += com.rudderstack.android.sdk.core.util.a_2.g(finalBatchItem)
                // The item that brings the total to 512000 or more is not appended and its id is
                // not recorded. If it is the first item, the batch is empty and null is returned.
                if (totalPayloadSize >= 512000) {
                    le.b_2.M("FlushUtils: getPayloadFromMessages: MAX_BATCH_SIZE reached at index: $i | Total: $totalPayloadSize")
                    com.rudderstack.android.sdk.core.n_2.d(1, Collections.singletonMap("type", "batch_size_invalid"))
                    break
                }
                batchMessagesBuilder.append(finalBatchItem)
            }
            // messageIds is indexed in step with messageQueue, so the two lists must have matching
            // order and length.
            messageIdsSentForBatch.add(messageIds[i])
            i++
        }
        if (batchMessagesBuilder.length == 0) {
            return null
        }
        // Every item ends with a comma. The last one is removed so the array is valid JSON.
        if (batchMessagesBuilder[batchMessagesBuilder.length - 1] == ',') {
            batchMessagesBuilder.deleteCharAt(batchMessagesBuilder.length - 1)
        }
        if (batchMessagesBuilder.length == 0) {
            le.b_2.R("FlushUtils: getPayloadFromMessages: Payload Construction failed: batchMessagesBuilder is empty")
            return null
        }
        payloadBuilder.append(batchMessagesBuilder)
        payloadBuilder.append("]")
        payloadBuilder.append("}")
        // The caller's list is changed in place to hold only the ids whose messages made it into
        // this payload.
        messageIds.retainAll(messageIdsSentForBatch)
        return payloadBuilder.toString()
    } catch (exception: java.lang.Exception) {
        com.rudderstack.android.sdk.core.n_2.f(exception)
        le.b_2.N(exception.message)
    }
    return null
}

fun Intent?.getStartFrom(): String {
    // A null intent or a missing extra both give "".
    return this?.getStringExtra("start_from") ?: ""
}

fun Intent.putStartFrom(value: String?) {
    putExtra("start_from", value)
}

fun Intent.putStartFromTarget(value: String?) {
    putExtra("start_from_target", value)
}

fun Context.getStringResourceByName(aString: String): String {
    val resId = getResources().getIdentifier(aString, "string", getPackageName())
    // An id of 0 means no string with that name exists, and "" is returned instead of throwing.
    if (resId == 0) {
        return ""
    }
    return getString(resId)
}

fun getImageTypeFromStream(
    parsers: List<O2.c_2>,
    stream: InputStream?,
    byteArrayPool: ArrayPool): ImageHeaderParser.ImageType {
    if (stream == null) return ImageHeaderParser.ImageType.UNKNOWN

    val bufferedStream = if (stream.markSupported()) stream else RecyclableBufferedInputStream(stream, byteArrayPool)

    bufferedStream.mark((1024 * 1024 * 5))

    for (parser in parsers) {
        val type: ImageHeaderParser.ImageType
        try {
            type = parser.d(bufferedStream)
        } finally {
            bufferedStream.reset()
        }
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
            return type
        }
    }
    return ImageHeaderParser.ImageType.UNKNOWN
}

fun getImageTypeFromBuffer(
    parsers: List<O2.c_2>,
    byteBuffer: ByteBuffer?): ImageHeaderParser.ImageType {
    if (byteBuffer == null) return ImageHeaderParser.ImageType.UNKNOWN

    for (parser in parsers) {
        val type: ImageHeaderParser.ImageType
        try {
            type = parser.b(byteBuffer)
        } finally {
            (byteBuffer as java.nio.Buffer).position(0)
        }

        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
            return type
        }
    }
    return ImageHeaderParser.ImageType.UNKNOWN
}

fun guessMimeType(fileName: String?): String {
    if (fileName != null) {
        // The platform's name table is checked first. The extension list below only applies to
        // names it does not know.
        URLConnection.guessContentTypeFromName(fileName)?.let { return it }

        val lastDotIndex = fileName.lastIndexOf('.')
        if (lastDotIndex != -1) {
            // Only the text after the last dot counts, so "a.tar.gz" is looked up as "gz". A name
            // ending in a dot gives an empty extension and falls through.
            val extension = fileName.substring(lastDotIndex + 1).lowercase(Locale.getDefault())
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

    // A null name, a name with no dot or an unknown extension all give "text/plain".
    return "text/plain"
}

fun IntArray.multiplyWords(y: IntArray, zz: IntArray) {
    com.amplitude.android.utilities.f_2.P(this, y, zz)

    // high half of this times high half of y into zz[12..23]
    val y0 = y[6].toLong() and 0xffffffffL
    val y1 = y[7].toLong() and 0xffffffffL
    val y2 = y[8].toLong() and 0xffffffffL
    val y3 = y[9].toLong() and 0xffffffffL
    val y4 = y[10].toLong() and 0xffffffffL
    val y5 = y[11].toLong() and 0xffffffffL

    val x0 = this[6].toLong() and 0xffffffffL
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
    // The first row writes zz[12..18] outright, so whatever zz held in those words before is
    // replaced, not added to.
    zz[18] = (carry ushr 32).toInt()

    var zOffset = 12
    // Row xOff adds this[6+xOff]·y one word higher than the row before. Its final carry lands in
    // zz[zOffset+6], a word no earlier row has written.
    for (xOff in 1 until 6) {
        zOffset++
        val xi = this[6 + xOff].toLong() and 0xffffffffL
        // Each word is read as an unsigned 32-bit value. The product of two such words plus two
        // more masked words is at most (2^32-1)^2 + 2(2^32-1) = 2^64-1, so acc never overflows a
        // Long. Its upper 32 bits are the carry into the next word.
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
    val c18 = com.amplitude.android.utilities.f_2.i(zz, zz)
    val c12 = com.amplitude.android.utilities.f_2.h(18, 12, zz, zz,
        com.amplitude.android.utilities.f_2.h(0, 6, zz, zz, 0) + c18) + c18

    val dx = IntArray(6)
    val dy = IntArray(6)
    // negative is true when the two v results differ. It chooses g_2.r rather than g_2.q0 for
    // folding tt into zz at word 12.
    val negative = com.amplitude.android.utilities.f_2.v(this, this, dx) !=
        com.amplitude.android.utilities.f_2.v(y, y, dy)
    val tt = IntArray(12)
    com.amplitude.android.utilities.f_2.P(dx, dy, tt)

    org.slf4j.helpers.g_2.t(zz, 24,
        c12 + (if (negative) org.slf4j.helpers.g_2.r(12, 6, tt, zz) else org.slf4j.helpers.g_2.q0(12, 6, tt, zz)),
        18)
}

fun IntArray.squareWords(zz: IntArray) {
    com.amplitude.android.utilities.f_2.Z(this, zz)

    val x0 = this[6].toLong() and 0xffffffffL

    // squares of the upper high words, stored shifted right by one bit
    var c = 0
    // Words 11 down to 7 are squared. Each 64-bit square fills two zz words, high then low, so the
    // loop fills zz[23] down to zz[14].
    var i = 5
    var j = 12
    do {
        val xVal = this[6 + i--].toLong() and 0xffffffffL
        val p = xVal * xVal
        // The squares are stored halved. c brings the low bit of the previous square's low word
        // into bit 31 here, so the final left shift by one restores every square exactly.
        zz[12 + --j] = (c shl 31) or (p ushr 33).toInt()
        zz[12 + --j] = (p ushr 1).toInt()
        c = p.toInt()
    } while (i > 0)

    // Word 6's square is not halved. Its low word is final as written, and its upper half enters
    // the cross-product sums through p0 ushr 33 and bit 32 of p0.
    val p0 = x0 * x0
    zz[12] = p0.toInt()

    val x1 = this[7].toLong() and 0xffffffffL
    val zz14 = zz[14].toLong() and 0xffffffffL
    val acc1 = x1 * x0 + (((c shl 31).toLong() and 0xffffffffL) or (p0 ushr 33))
    val w1 = acc1.toInt()
    zz[13] = (w1 shl 1) or ((p0 ushr 32).toInt() and 1)

    val x2 = this[8].toLong() and 0xffffffffL
    val zz15 = zz[15].toLong() and 0xffffffffL
    val zz16 = zz[16].toLong() and 0xffffffffL
    val acc2 = x2 * x0 + (zz14 + (acc1 ushr 32))
    val w2 = acc2.toInt()
    // Each result word is the new sum shifted left by one, with bit 31 of the word below shifted
    // in. This doubles every cross product while merging it with the halved squares.
    zz[14] = (w2 shl 1) or (w1 ushr 31)
    val e1 = com.mbridge.msdk.dycreator.baseview.a_2.e(x2, x1, acc2 ushr 32, zz15)
    val acc3 = zz16 + (e1 ushr 32)

    val x3 = this[9].toLong() and 0xffffffffL
    val acc4 = (zz[17].toLong() and 0xffffffffL) + (acc3 ushr 32)
    val zz18 = zz[18]
    val acc5 = x3 * x0 + (e1 and 0xffffffffL)
    val w3 = acc5.toInt()
    zz[15] = (w2 ushr 31) or (w3 shl 1)
    val e2 = com.mbridge.msdk.dycreator.baseview.a_2.e(x3, x1, acc5 ushr 32, acc3 and 0xffffffffL)
    val e3 = com.mbridge.msdk.dycreator.baseview.a_2.e(x3, x2, e2 ushr 32, acc4 and 0xffffffffL)
    val acc6 = (zz18.toLong() and 0xffffffffL) + (acc4 ushr 32) + (e3 ushr 32)

    val x4 = this[10].toLong() and 0xffffffffL
    val acc7 = (zz[19].toLong() and 0xffffffffL) + (acc6 ushr 32)
    val acc8 = (zz[20].toLong() and 0xffffffffL) + (acc7 ushr 32)
    val acc9 = x4 * x0 + (e2 and 0xffffffffL)
    val w4 = acc9.toInt()
    zz[16] = (w4 shl 1) or (w3 ushr 31)
    val e4 = com.mbridge.msdk.dycreator.baseview.a_2.e(x4, x1, acc9 ushr 32, e3 and 0xffffffffL)
    val e5 = com.mbridge.msdk.dycreator.baseview.a_2.e(x4, x2, e4 ushr 32, acc6 and 0xffffffffL)
    val e6 = com.mbridge.msdk.dycreator.baseview.a_2.e(x4, x3, e5 ushr 32, acc7 and 0xffffffffL)
    val acc10 = acc8 + (e6 ushr 32)

    val x5 = this[11].toLong() and 0xffffffffL
    val acc11 = (zz[21].toLong() and 0xffffffffL) + (acc10 ushr 32)
    val acc12 = (zz[22].toLong() and 0xffffffffL) + (acc11 ushr 32)
    val acc13 = x5 * x0 + (e4 and 0xffffffffL)
    val w5 = acc13.toInt()
    zz[17] = (w4 ushr 31) or (w5 shl 1)
    val e7 = com.mbridge.msdk.dycreator.baseview.a_2.e(x5, x1, acc13 ushr 32, e5 and 0xffffffffL)
    val e8 = com.mbridge.msdk.dycreator.baseview.a_2.e(x5, x2, e7 ushr 32, e6 and 0xffffffffL)
    val e9 = com.mbridge.msdk.dycreator.baseview.a_2.e(x5, x3, e8 ushr 32, acc10 and 0xffffffffL)
    val e10 = com.mbridge.msdk.dycreator.baseview.a_2.e(x5, x4, e9 ushr 32, acc11 and 0xffffffffL)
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
    // The top word also takes the last carry before doubling. It then receives bit 31 of zz[22]'s
    // source as its lowest bit.
    zz[23] = ((zz[23] + (acc14 ushr 32).toInt()) shl 1) or (w10 ushr 31)

    // Karatsuba combination of the two half squares
    val c18 = com.amplitude.android.utilities.f_2.i(zz, zz)
    val c12 = com.amplitude.android.utilities.f_2.h(18, 12, zz, zz,
        com.amplitude.android.utilities.f_2.h(0, 6, zz, zz, 0) + c18) + c18

    val dx = IntArray(6)
    com.amplitude.android.utilities.f_2.v(this, this, dx)
    val tt = IntArray(12)
    com.amplitude.android.utilities.f_2.Z(dx, tt)

    org.slf4j.helpers.g_2.t(zz, 24, org.slf4j.helpers.g_2.q0(12, 6, tt, zz) + c12, 18)
}

fun packFloatsToLong(high: Float, low: Float) : Long {
    // Raw bits keep NaN payloads intact. Masking the low word stops sign extension: high=1.0f
    // (0x3F800000) and low=-0.0f (0x80000000) give 0x3F80000080000000, while without the mask low
    // would extend to 0xFFFFFFFF80000000 and wipe out high.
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
    // addFlags ORs these into the flags already set and does not replace them.
    addFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK
    )
}

fun InputStream.readAllBytes(): ByteArray {
    val output = ByteArrayOutputStream()
    val tmp = ByteArray(4096)
    var n: Int
    // Loops until read returns -1. A read of 0 bytes just writes nothing and tries again. The
    // stream is left open.
    while ((this.read(tmp, 0, tmp.size).also { n = it }) >= 0) {
        output.write(tmp, 0, n)
    }
    return output.toByteArray()
}

fun InputStream.readFully(buffer: ByteArray, length: Int): Int {
    var read = 0
    // Fewer than length bytes come back only at end of stream. buffer must hold at least length
    // bytes.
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

@Throws(JSONException::class)
fun Any?.mapJsonOrPass(): Any? {
    @Suppress("UNCHECKED_CAST")
    return when (this) {
        is Map<*, *> -> {
            JSONObject().apply {
                (this@mapJsonOrPass as Map<Any?, Any?>).forEach { (k, v) ->
                    if (k is String) {
                        // With org.json, putting a null value removes the key, so null map values
                        // never show up in the object.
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

fun skipTrailingWhitespace(start: Int, end: Int, text: String): Int {
    var index = end
    // Returns an exclusive end in [start, end]. Example: for "  a b  " with start 0 and end 7, the
    // leading scan gives 2, this gives 5, and substring(2, 5) is "a b".
    while (index > start && text[index - 1].isWhitespace()) {
        index--
    }
    return index
}

fun skipLeadingWhitespace(start: Int, end: Int, text: String): Int {
    var index = start
    while (index < end && text[index].isWhitespace()) {
        index++
    }
    return index
}

fun writeBigEndianInt(value: Int, out: org.bouncycastle.crypto.g_2) {
    // Bytes go out most significant first: 0x01020304 is written as 01, 02, 03, 04.
    out.a((value ushr 24).toByte())
    out.a((value ushr 16).toByte())
    out.a((value ushr 8).toByte())
    out.a(value.toByte())
}

fun unwrapDrawable(drawable: Drawable?): Drawable? {
    // Any o0.b_2 gives null. The cast throws ClassCastException if it is not also an o0.c_2.
    if (drawable is o0.b_2) {
        // wrappers must be the compat implementation, which yields no inner drawable
        drawable as o0.c_2
        return null
    }
    return drawable
}

@Composable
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
    ActionCardContainer(modifier, onClick) {
        Box(modifier = Modifier.fillMaxSize()) {
            AsyncImage(
                model = backgroundUri,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize()
            )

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

                Column(modifier = Modifier.weight(1f)) {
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

@Composable
fun ActionCardCompactContent(
    modifier: Modifier,
    label: String,
    iconUri: Uri,
    labelColor: Color?,
    gradient: BackgroundGradient?,
    onClick: () -> Unit,
) {
    ActionCardContainer(modifier, onClick) {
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
            Text(
                text = label,
                color = labelColor ?: Color.White,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

@Composable
fun ActionCardItem(
    actionCard: ActionCard,
    modifier: Modifier = Modifier,
    compact: Boolean = false,
    index: Int = 0,
    viewModel: ActionCardViewModel = koinViewModel(key = actionCard.id) { parametersOf(actionCard) },
    searchViewModel: SearchScreenState = koinViewModel()) {
    val onClick: () -> Unit = { searchViewModel.onActionCardClick(actionCard, index) }

    if (compact) {
        val titleColor: Color? = actionCard.titleTextStyle?.color?.resolveColor()
        // remember has no keys, so the initial state is built from the card on first composition
        // only. Later changes to those card fields do not reach it.
        val initialState = remember {
            CompactActionState(
                label = actionCard.title,
                labelColor = titleColor,
                iconUri = actionCard.iconUri ?: Uri.EMPTY,
                backgroundGradient = actionCard.backgroundGradient?.colorStops
            )
        }
        // A provider state takes precedence. Only when it is null does the view model's uiState
        // drive the card.
        val state = actionCard.actionCardProvider.compactActionState(initialState)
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
            val uiState by viewModel.uiState.collectAsState()
            // With no title, the card is not drawn at all.
            val title = uiState.title ?: return
            val labelColor = uiState.titleTextStyle?.color?.resolveColor()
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
        val titleColor: Color? = actionCard.titleTextStyle?.color?.resolveColor()
        val subtitleColor: Color? = actionCard.subtitleTextStyle?.color?.resolveColor()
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
        val state = actionCard.actionCardProvider.actionState(initialState)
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
            val uiState by viewModel.uiState.collectAsState()
            val title = uiState.title ?: return
            val subtitle = uiState.subtitle
            val stateTitleColor = uiState.titleTextStyle?.color?.resolveColor()
            val stateSubtitleColor = uiState.subtitleTextStyle?.color?.resolveColor()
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

@Composable
fun ContentSectionItem(
    content: ContentSection,
    viewModel: PreferencesUiState,
    onSectionClick: (ContentSection) -> Unit,
    onArticleClick: (ContentSection) -> Unit,
    onBlockClick: (ContentSection) -> Unit,
    onItemClick: (ContentSection) -> Unit
) {
    // CONFIGURATION_LISTS items report clicks through onArticleClick, and the other rendered types
    // through onSectionClick. Any other type draws nothing.
    when (content.type) {
        ContentType.PRESENTATION_SECTION -> {
            ArticleBlockList(content, onSectionClick)
        }

        ContentType.PRESENTATION_CAROUSEL -> {
            FeaturedArticleCard(content, onSectionClick)
        }

        ContentType.CONFIGURATION_LISTS -> {
            BlockItemList(content, onArticleClick)
        }

        ContentType.CONTENT_ARTICLES,
        ContentType.CONTENT_EXTERNAL_ARTICLES -> {
            // Null children draw nothing.
            content.children?.forEach { article ->
                ArticleCard(article, onSectionClick)
            }
        }

        else -> {
        }
    }
}

@Composable
fun M_2.MruWidgetContent(entries: List<MruAppWidgetItem>, onItemClick: (MruAppWidgetItem, Int) -> Unit) {
    GlanceBox(
        modifier = GlanceModifier.fillMaxSize(),
        contentAlignment = GlanceAlignment.Center
    ) {
        GlanceRow(modifier = GlanceModifier.fillMaxSize()) {
            // The index passed to onItemClick is the entry's position in entries. Each footer
            // takes an equal share of the row through defaultWeight.
            entries.forEachIndexed { index, item ->
                MruWidgetFooter(item) { onItemClick(item, index) }
            }
        }
    }
}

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

@Composable
fun NewsSettingsContent(
    modifier: Modifier,
    onManageSourcesClick: () -> Unit,
    onTopicsClick: () -> Unit,
    onAboutClick: () -> Unit,
    onSignInRequest: (Any) -> Unit,
) {
    val context = LocalContext.current
    val signInClient = com.bumptech.glide.d_2.K(context)
    // The user is read once when first composed. Signing out sets it to null by hand below so the
    // account row updates.
    val currentUser = remember { mutableStateOf(Firebase.auth.currentUser) }
    // rememberSaveable keeps the dialog open across configuration changes.
    val showSignOutDialog = rememberSaveable { mutableStateOf(false) }

    if (showSignOutDialog.value) {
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
            val user = currentUser.value
            AccountSettingItem(
                name = user?.displayName,
                email = user?.email,
                photoUrl = user?.photoUrl?.toString(),
                signedIn = user != null
            ) {
                // The row's click depends on the user captured at composition: signed in opens the
                // sign-out dialog, signed out passes signInClient to onSignInRequest.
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

@Composable
fun SettingsSectionHeader(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleSmall
    )
}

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
        // onCheckedChange is null so the Switch has no click handling of its own. Taps anywhere on
        // the row toggle once, through toggleable.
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

fun dumpAsn1(indent: String, obj: yc.t_2, buffer: StringBuffer) {
    val lineSeparator = org.bouncycastle.util.h_2.a
    // Each nesting level adds four spaces of indent. Unknown types fall back to toString.
    when (obj) {
        is yc.m_2 -> {
            buffer.append(indent)
            buffer.append("NULL")
            buffer.append(lineSeparator)
        }
        is yc.w_2 -> {
            buffer.append(indent)
            buffer.append(if (obj is yc.I_2) "BER Sequence" else if (obj is yc.c0_2) "DER Sequence" else "Sequence")
            buffer.append(lineSeparator)
            val childIndent = indent + "    "
            val size = obj.size()
            for (i in 0 until size) {
                dumpAsn1(childIndent, obj.t(i).d(), buffer)
            }
        }
        is yc.x_2 -> {
            buffer.append(indent)
            buffer.append(if (obj is yc.K_2) "BER Set" else if (obj is yc.d0_2) "DER Set" else "Set")
            buffer.append(lineSeparator)
            val childIndent = indent + "    "
            val length = obj.a.size
            for (i in 0 until length) {
                dumpAsn1(childIndent, obj.a[i].d(), buffer)
            }
        }
        is yc.a_2 -> dumpAsn1(indent, obj.e, buffer)
        is yc.z_2 -> {
            buffer.append(indent)
            buffer.append(if (obj is yc.L_2) "BER Tagged " else if (obj is yc.f0_2) "DER Tagged " else "Tagged ")
            buffer.append(tagText(obj.b, obj.c))
            if (!obj.v()) {
                buffer.append(" IMPLICIT ")
            }
            buffer.append(lineSeparator)
            val base = obj.d
            dumpAsn1(indent + "    ", (if (base is yc.n_2) base else base.d()).d(), buffer)
        }
        is yc.r_2 -> {
            val header = if (obj is yc.G_2) "BER Constructed Octet String[" else "DER Octet String["
            // Only the content length is printed, not the octets. Bit strings below likewise print
            // only the byte count and pad bits.
            buffer.append(indent + header + obj.a.size + "] ")
            buffer.append(lineSeparator)
        }
        is yc.q_2 -> buffer.append(indent + "ObjectIdentifier(" + obj.a + ")" + lineSeparator)
        is yc.u_2 -> buffer.append(indent + "RelativeOID(" + obj.a + ")" + lineSeparator)
        is yc.e_2 -> buffer.append(indent + "Boolean(" + obj.s() + ")" + lineSeparator)
        is yc.l_2 -> buffer.append(indent + "Integer(" + obj.s() + ")" + lineSeparator)
        is yc.c_2 -> {
            val bytes = obj.r()
            val padBits = obj.b()
            val header = if (obj is yc.Q_2) "DER Bit String[" else if (obj is yc.l0_2) "DL Bit String[" else "BER Bit String["
            buffer.append(indent + header + bytes.size + ", " + padBits + "] ")
            buffer.append(lineSeparator)
        }
        is yc.W_2 -> buffer.append(indent + "IA5String(" + org.bouncycastle.util.h_2.a(obj.a) + ") " + lineSeparator)
        is yc.g0_2 -> buffer.append(indent + "UTF8String(" + obj.string + ") " + lineSeparator)
        is yc.Y_2 -> buffer.append(indent + "NumericString(" + org.bouncycastle.util.h_2.a(obj.a) + ") " + lineSeparator)
        is yc.b0_2 -> buffer.append(indent + "PrintableString(" + org.bouncycastle.util.h_2.a(obj.a) + ") " + lineSeparator)
        is yc.j0_2 -> buffer.append(indent + "VisibleString(" + org.bouncycastle.util.h_2.a(obj.a) + ") " + lineSeparator)
        is yc.P_2 -> buffer.append(indent + "BMPString(" + obj.string + ") " + lineSeparator)
        is yc.e0_2 -> buffer.append(indent + "T61String(" + org.bouncycastle.util.h_2.a(obj.a) + ") " + lineSeparator)
        is yc.V_2 -> buffer.append(indent + "GraphicString(" + org.bouncycastle.util.h_2.a(obj.a) + ") " + lineSeparator)
        is yc.i0_2 -> buffer.append(indent + "VideotexString(" + org.bouncycastle.util.h_2.a(obj.a) + ") " + lineSeparator)
        is yc.A -> buffer.append(indent + "UTCTime(" + obj.q() + ") " + lineSeparator)
        is yc.j_2 -> buffer.append(indent + "GeneralizedTime(" + obj.u() + ") " + lineSeparator)
        is yc.i_2 -> buffer.append(indent + "DER Enumerated(" + BigInteger(obj.a) + ")" + lineSeparator)
        is yc.o_2 -> buffer.append(indent + "ObjectDescriptor(" + org.bouncycastle.util.h_2.a(obj.a.a) + ") " + lineSeparator)
        is yc.S_2 -> {
            buffer.append(indent + "External " + lineSeparator)
            val childIndent = indent + "    "
            val directReference = obj.a
            val indirectReference = obj.b
            if (directReference != null) {
                buffer.append(childIndent + "Direct Reference: " + directReference.a + lineSeparator)
            }
            if (indirectReference != null) {
                buffer.append(childIndent + "Indirect Reference: " + indirectReference.toString() + lineSeparator)
            }
            val dataValueDescriptor = obj.c
            if (dataValueDescriptor != null) {
                dumpAsn1(childIndent, dataValueDescriptor, buffer)
            }
            buffer.append(childIndent + "Encoding: " + obj.d + lineSeparator)
            dumpAsn1(childIndent, obj.e, buffer)
        }
        else -> buffer.append(indent + obj.toString() + lineSeparator)
    }
}

fun MultiTouchViewPager.addOnPageChangeListener(
    onPageSelected: ((Int) -> Unit)? = null,
    onPageScrollStateChanged: ((Int) -> Unit)? = null,
): cb.a_2 {
    val listener = cb.a_2(onPageSelected, onPageScrollStateChanged)
    addOnPageChangeListener(listener)
    return listener
}

/**
 * Example: " charset = utf-8 " gives name "charset" and value "utf-8". " flag " with no '=' gives
 * name "flag" with an empty list. A blank name is ignored, while "a=" yields an empty value.
 */
fun addHeaderParameter(builder: Yb.I_2, text: String, start: Int, equalsIndex: Int, end: Int) {
    if (equalsIndex == -1) {
        val nameStart = skipLeadingWhitespace(start, end, text)
        val nameEnd = skipTrailingWhitespace(nameStart, end, text)
        if (nameEnd > nameStart) {
            builder.c(text.substring(nameStart, nameEnd), emptyList<String>())
        }
    } else {
        val nameStart = skipLeadingWhitespace(start, equalsIndex, text)
        val nameEnd = skipTrailingWhitespace(nameStart, equalsIndex, text)
        if (nameEnd > nameStart) {
            val name = text.substring(nameStart, nameEnd)
            val valueStart = skipLeadingWhitespace(equalsIndex + 1, end, text)
            val value = text.substring(valueStart, skipTrailingWhitespace(valueStart, end, text))
            builder.g(name, value)
        }
    }
}

@Composable
fun themedColorResource(id: Int): Color {
    val context = LocalContext.current
    val resources = LocalResources.current
    val theme = context.theme
    return Color(resources.getColor(id, theme))
}

fun defaultExtras(viewModelStoreOwner: ViewModelStoreOwner): CreationExtras {
    if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        return viewModelStoreOwner.defaultViewModelCreationExtras
    }
    // Owners without default extras get the empty set.
    return CreationExtras.Empty
}

fun dumpAsString(obj: yc.t_2): String {
    val buffer = StringBuffer()
    dumpAsn1("", obj, buffer)
    return buffer.toString()
}

fun Context.booleanOrResource(resName: String, value: Boolean?): Boolean? {
    if (value != null) {
        return value
    }
    val resourceValue = getStringResourceByName(resName)
    if (resourceValue.length > 0) {
        return try {
            // Any text other than "true" (ignoring case) gives false. A missing or empty resource
            // gives null, and an explicit value always wins.
            resourceValue.toBoolean()
        } catch (e: Exception) {
            null
        }
    }
    return null
}

fun Context.stringOrResource(value: String?, resName: String): String? {
    // A missing resource and an empty one both give null.
    if (value == null) {
        val resourceValue = getStringResourceByName(resName)
        if (resourceValue.length > 0) {
            return resourceValue
        }
        return null
    }
    return value
}

fun InputStream.getAvailable(): Int {
    if (this is yc.z0_2) {
        return this.b
    }
    if (this is yc.k) {
        return this.a
    }
    if (this is ByteArrayInputStream) {
        return this.available()
    }
    if (this is FileInputStream) {
        try {
            // A FileInputStream reports the channel's file size. A null channel, a size of
            // Int.MAX_VALUE or more, or an IOException falls through to the memory limit.
            val size = this.channel?.size() ?: Int.MAX_VALUE.toLong()
            if (size < Int.MAX_VALUE.toLong()) {
                return size.toInt()
            }
        } catch (e: IOException) {
            // fall back to the memory limit below
        }
    }
    // maxMemory can exceed Int range, so it is capped at Int.MAX_VALUE.
    val maxMemory = Runtime.getRuntime().maxMemory()
    if (maxMemory > Int.MAX_VALUE.toLong()) {
        return Int.MAX_VALUE
    }
    return maxMemory.toInt()
}

@Throws(JSONException::class)
fun parseDiagnosticsEvent(json: JSONObject): com.amplitude.core.diagnostics.k? {
    val eventName = json.optString("event_name", "")
    if (eventName.isBlank()) {
        return null
    }
    // optDouble yields NaN for a missing or non-numeric time, so such events are rejected.
    val time = json.optDouble("time", Double.NaN)
    if (time.isNaN()) {
        return null
    }
    var eventProperties: Map<String, Any?>? = null
    // Properties are converted recursively, and JSON null becomes Kotlin null.
    val properties = json.optJSONObject("event_properties")
    if (properties != null) {
        eventProperties = buildMap {
            val keys = properties.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                put(key, jsonValueToKotlin(properties.opt(key)))
            }
        }
    }
    return com.amplitude.core.diagnostics.k(eventName, time, eventProperties)
}

@Throws(JSONException::class)
fun jsonValueToKotlin(value: Any?): Any? {
    // JSONObject.NULL maps to null, objects to maps, and arrays to lists, at any depth. Other
    // values pass through unchanged.
    if (value == JSONObject.NULL) {
        return null
    }
    if (value is JSONObject) {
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

@Throws(IOException::class)
fun canonicalDirectoryPath(file: File): String {
    val canonicalPath = file.canonicalPath
    // The trailing slash means a prefix check against the result for /a/b cannot match /a/bc/x. A
    // path that already ends in "/" is returned as is.
    return if (!canonicalPath.endsWith("/")) canonicalPath + "/" else canonicalPath
}
