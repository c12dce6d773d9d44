/*
 * Collects unrelated static helpers in one companion object: reading analytics events and small
 * values out of org.json objects, list and bit-level arithmetic utilities, TextView and Compose UI
 * helpers, file and URI helpers, low-level protobuf wire-format decoding, and factories for curve
 * fits and message digests. The protobuf decoders share one registers object: each decode call
 * writes its value into registers.a (32-bit), registers.b (64-bit) or registers.c (object), and
 * the caller must read that value before the next call overwrites it, while registers.d counts
 * nesting depth across recursive calls. The class itself is the abstract base that the curve fits
 * built by getCurveFit extend. The companion also holds mutable shared state: six volatile channel
 * slots and lazily filled icon caches.
 */
package util

import analytics.AnalyticsEvent
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Point
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.appwidget.protobuf.d_2
import asn1.ObjectId
import callback.ResultCallback
import com.ralvolia.core.analytics.receiver.AppWidgetPinnedReceiver
import com.ralvolia.core.network.NetworkError
import com.ralvolia.core.network.NetworkFailure
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.ui.recyclerview.loop.helpers.RegistrarHelpers
import com.ralvolia.welcome.presentation.components.ParallaxImage
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.K_2
import com.google.crypto.tink.shaded.protobuf.O_2
import com.google.crypto.tink.shaded.protobuf.d0_2
import com.google.crypto.tink.shaded.protobuf.o0_2
import com.google.crypto.tink.shaded.protobuf.r0
import common.Extensions
import curvefit.ConstantCurveFit
import curvefit.LinearCurveFit
import curvefit.SplineCurveFit
import digests.Sha1Digest
import digests.Sha224Digest
import digests.Sha256Digest
import digests.Sha384Digest
import digests.Sha512Digest
import http.UrlCodecs
import http.UrlParameters
import http.UrlParametersBuilder
import http.UrlParametersImpl
import java.io.File
import java.io.OutputStream
import nist.NistObjectIds
import oiw.OiwObjectIds
import org.bouncycastle.crypto.CryptoServicePurpose
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pdf.PdfDictionary
import pdf.PdfName
import pdfstream.PredictorOutputStream
import stringvalues.ValuesBuilder
import vectortext.VectorTextViewParams
import welcome.R
import x509.AlgorithmId

abstract class AppUtils {

    companion object {
        @JvmField
        @Volatile
        var primaryChannel: io.grpc.g0_2? = null
        @JvmField
        @Volatile
        var secondaryChannel: io.grpc.g0_2? = null
        @JvmField
        @Volatile
        var tertiaryChannel: io.grpc.g0_2? = null
        @JvmField
        @Volatile
        var quaternaryChannel: io.grpc.g0_2? = null
        @JvmField
        @Volatile
        var quinaryChannel: io.grpc.g0_2? = null
        @JvmField
        @Volatile
        var senaryChannel: io.grpc.g0_2? = null

        @JvmField
        var primaryIconCache: ImageVector? = null
        @JvmField
        var secondaryIconCache: ImageVector? = null
        @JvmField
        var shareIconCache: ImageVector? = null
        @JvmField
        var displaySize: Point? = null

        /**
         * Packs two floats into a single long
         */
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            // The first float's IEEE bits go in the high 32 bits and the second's in the low 32;
            // the low half is masked with 0xffffffff so a sign-extended negative bit pattern
            // cannot overwrite the high half. Example: packFloats(1f, 2f) gives
            // 0x3F800000_40000000.
            return (val1.toRawBits().toLong() shl 32) or (val2.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun putIfNotNull(setting: JSONObject, key: String, value: Any?) {
            // Skipping a null value leaves any mapping already stored under key untouched instead
            // of passing null to put.
            if (value != null) {
                setting.put(key, value)
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun getJsonObjectOrNull(key: String, json: JSONObject): JSONObject? {
            // The has check avoids the exception for a missing key, but a key whose value is not a
            // JSON object still makes getJSONObject throw JSONException.
            return if (json.has(key)) {
                json.getJSONObject(key)
            } else {
                null
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun getStringOrNull(key: String, json: JSONObject): String? {
            return if (json.has(key)) {
                json.getString(key)
            } else {
                null
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseAnalyticsEvent(json: JSONObject): AnalyticsEvent {
            return AnalyticsEvent().apply {
                // event_type is the only required field: getString throws JSONException when it is
                // missing, and the whole parse fails; every other field falls back to null.
                eventType = json.getString("event_type")
                userId = getStringOrNull("user_id", json)
                deviceId = getStringOrNull("device_id", json)
                // Numeric fields are guarded with has because getLong, getDouble and getInt throw
                // on a missing key; an absent value therefore stays null rather than becoming 0.
                timestamp = if (json.has("time")) json.getLong("time") else null
                // Each nested object is turned into a map by Extensions.toMap and then copied with
                // toMutableMap, so the event gets its own map it can change afterwards.
                eventProperties = getJsonObjectOrNull("event_properties", json)?.let { Extensions.toMap(it).toMutableMap() }
                userProperties = getJsonObjectOrNull("user_properties", json)?.let { Extensions.toMap(it).toMutableMap() }
                groups = getJsonObjectOrNull("groups", json)?.let { Extensions.toMap(it).toMutableMap() }
                groupProperties = getJsonObjectOrNull("group_properties", json)?.let { Extensions.toMap(it).toMutableMap() }
                appVersion = getStringOrNull("app_version", json)
                platform = getStringOrNull("platform", json)
                osName = getStringOrNull("os_name", json)
                osVersion = getStringOrNull("os_version", json)
                deviceBrand = getStringOrNull("device_brand", json)
                deviceManufacturer = getStringOrNull("device_manufacturer", json)
                deviceModel = getStringOrNull("device_model", json)
                carrier = getStringOrNull("carrier", json)
                country = getStringOrNull("country", json)
                region = getStringOrNull("region", json)
                city = getStringOrNull("city", json)
                dma = getStringOrNull("dma", json)
                language = getStringOrNull("language", json)
                price = if (json.has("price")) json.getDouble("price") else null
                quantity = if (json.has("quantity")) json.getInt("quantity") else null
                revenue = if (json.has("revenue")) json.getDouble("revenue") else null
                // These two keys are camelCase while the rest are snake_case; the lookups are
                // exact, so a sender using product_id or revenue_type leaves these fields null.
                productId = getStringOrNull("productId", json)
                revenueType = getStringOrNull("revenueType", json)
                locationLat = if (json.has("location_lat")) json.getDouble("location_lat") else null
                locationLng = if (json.has("location_lng")) json.getDouble("location_lng") else null
                ip = getStringOrNull("ip", json)
                idfa = getStringOrNull("idfa", json)
                idfv = getStringOrNull("idfv", json)
                adid = getStringOrNull("adid", json)
                androidId = getStringOrNull("android_id", json)
                // Uses optString with a null fallback instead of getStringOrNull; a missing key
                // gives null here as well.
                appSetId = json.optString("android_app_set_id", null)
                eventId = if (json.has("event_id")) json.getLong("event_id") else null
                sessionId = if (json.has("session_id")) json.getLong("session_id") else null
                insertId = getStringOrNull("insert_id", json)
                library = if (json.has("library")) json.getString("library") else null
                partnerId = getStringOrNull("partner_id", json)
                // The plan object's four string fields are each optional and become null when
                // absent; only a present plan key that holds a non-object makes getJSONObject
                // throw.
                plan = if (json.has("plan")) {
                    json.getJSONObject("plan").let { planJsonObject ->
                        androidx.work.impl.model.j_2(
                            planJsonObject.optString("branch", null),
                            planJsonObject.optString("source", null),
                            planJsonObject.optString("version", null),
                            planJsonObject.optString("versionId", null),
                        )
                    }
                } else {
                    null
                }
                ingestionMetadata = if (json.has("ingestion_metadata")) {
                    val ingestionMetadataJsonObject = json.getJSONObject("ingestion_metadata")
                    // The source_name and source_version entries are optional; the leading 28 is
                    // passed through to c_2 as is.
                    androidx.work.impl.model.c_2(
                        28,
                        ingestionMetadataJsonObject.optString("source_name", null),
                        ingestionMetadataJsonObject.optString("source_version", null),
                    )
                } else {
                    null
                }
            }
        }

        @JvmStatic
        fun parseAnalyticsEvents(events: JSONArray): ArrayList<AnalyticsEvent> {
            return ArrayList<AnalyticsEvent>().apply {
                // Elements are parsed in order, and one element that is not an object or lacks
                // event_type throws, so the caller gets no partial list.
                for (i in 0..<events.length()) {
                    add(parseAnalyticsEvent(events.getJSONObject(i)))
                }
            }
        }

        @JvmStatic
        fun addUnique(item: Any?, list: ArrayList<Any?>?): ArrayList<Any?>? {
            // A null list is treated as empty and replaced by a new ArrayList, so the result is
            // never null; an item already present by equals is not added again. Example: adding
            // "a" to ["a","b"] returns the same list unchanged, adding "c" gives ["a","b","c"].
            val list0 = list ?: ArrayList()
            if (!list0.contains(item)) {
                list0.add(item)
            }
            return list0
        }

        /**
         * Removes [item] from [list] and returns null once the list is empty.
         */
        @JvmStatic
        fun removeItem(item: Any?, list: ArrayList<Any?>?): ArrayList<Any?>? {
            if (list != null) {
                // ArrayList.remove drops only the first element equal to item. Returning null for
                // an emptied list mirrors addUnique, which accepts null as an empty list, so
                // callers must store the returned value rather than keep the old reference.
                list.remove(item)
                if (list.isEmpty()) {
                    return null
                }
            }
            return list
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun JSONArray.toJsonObjectList(): ArrayList<JSONObject> {
            val list = ArrayList<JSONObject>()
            // Every element must be a JSON object; getJSONObject throws JSONException on the first
            // one that is not.
            for (i in 0 until this.length()) {
                list.add(this.getJSONObject(i))
            }
            return list
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun JSONObject.toIntSetMap(): Set<Int> {
            // Gathers the integers from every key's array into one list; getJSONArray throws if
            // any key maps to a non-array value.
            val list = ArrayList<Int>()
            val it = this.keys()
            while (it.hasNext()) {
                val key = it.next()
                val value = this.getJSONArray(key)
                for (number in value.toIntArray()) {
                    list.add(number)
                }
            }
            // toSet removes duplicates across keys while keeping first-seen order. Example:
            // {"a":[1,2],"b":[2,3]} yields {1, 2, 3}.
            return list.toSet()
        }

        @JvmStatic
        fun JSONArray.toIntArray(): IntArray {
            val intArray = IntArray(this.length())
            for (i in intArray.indices) {
                // optInt never throws: an entry that cannot be read as an int becomes 0, so bad
                // input is indistinguishable from a real zero.
                intArray[i] = this.optInt(i)
            }
            return intArray
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun getErrorMessage(json: JSONObject): String {
            // A missing error key yields an empty string, not null, so callers test for emptiness.
            return if (json.has("error")) {
                json.getString("error")
            } else {
                ""
            }
        }

        @JvmStatic
        fun Uri.uriToFile(): File {
            require(scheme == "file") { "Uri lacks 'file' scheme: $this" }
            return File(requireNotNull(path) { "Uri path is null: $this" })
        }

        @JvmStatic
        fun Resources.getResourceUri(id: Int): Uri? {
            return runCatching {
                Uri.parse(
                    "android.resource://" + getResourcePackageName(id) + "/" +
                            getResourceTypeName(id) + "/" + getResourceEntryName(id)
                )
            }.getOrNull()
        }

        /**
         * Returns the five bits of [hash] starting at [shift].
         */
        @JvmStatic
        fun indexAtShift(hash: Int, shift: Int): Int {
            // The mask 0x1f keeps five bits, so the result is always in 0..31. Example: hash 352
            // (binary 1_0110_0000) with shift 5 gives 11.
            return (hash shr shift) and 0x1f
        }

        /**
         * Interpolates two pairs of floats packed into longs.
         */
        @JvmStatic
        fun lerpPacked(fraction: Float, start: Long, stop: Long): Long {
            // Unpacks the layout written by packFloats: the high 32 bits hold the first float and
            // the low 32 bits the second, and each coordinate pair goes with fraction to d_2.c0
            // separately.
            val x = com.bumptech.glide.d_2.c0(
                Float.fromBits((start shr 32).toInt()),
                Float.fromBits((stop shr 32).toInt()),
                fraction
            )
            val y = com.bumptech.glide.d_2.c0(
                Float.fromBits((start and 0xffffffffL).toInt()),
                Float.fromBits((stop and 0xffffffffL).toInt()),
                fraction
            )
            // Repacks the two results in the same order and masking as packFloats, so the output
            // can be passed back into lerpPacked.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Gets polynomial modulo (polynomial division)
         *
         * @param number Number to be divided by the divider.
         * @param divider Divider of the division.
         * @return Modulo of two polynomial number and divider.
         */
        @JvmStatic
        fun polyMod(number: Int, divider: Int): Int {
            // A zero divider is reported on standard error and answered with 0 instead of
            // throwing, so callers cannot tell it from a real zero remainder.
            if (divider == 0) {
                System.err.println("Error: to be divided by 0")
                return 0
            }

            var result = number

            // Works on bit patterns as polynomials over GF(2): while the remainder's degree is at
            // least the divider's, the divider is shifted up to that degree and xored in, clearing
            // the top bit each round. Example: polyMod(13, 5) goes 1101 xor 1010 = 0111, then 0111
            // xor 0101 = 0010, and returns 2.
            while (floorLog2(result) >= floorLog2(divider)) {
                result = result xor (divider shl (floorLog2(result) - floorLog2(divider)))
            }

            return result
        }

        /**
         * Gets polynomial multiply (multiplication of polynomial)
         *
         * @param a A polynomial number
         * @param b Another polynomial number
         * @param divider The reduction polynomial that keeps the result below its degree.
         * @return Multiplication result of two polynomial number
         */
        @JvmStatic
        fun gfMultiply(a: Int, b: Int, divider: Int): Int {
            var a0 = polyMod(a, divider)
            var b0 = polyMod(b, divider)
            var result = 0

            // Both operands are first reduced below the divider's degree; a zero second operand
            // gives product 0 without entering the loop.
            if (b0 == 0) return result

            // threshold is the divider's leading bit; once the shifted b0 reaches it, b0 has left
            // the field and must be reduced.
            val threshold = 1 shl floorLog2(divider)

            // Shift-and-add multiplication: for each set bit of a0, from lowest up, the current b0
            // is xored into the result, and b0 doubles each round. Example with divider 0x11B:
            // gfMultiply(2, 0x80) shifts b0 to 0x100, reduces it to 0x1B, and returns 0x1B.
            while (a0 != 0) {
                if ((a0 and 1).toByte().toInt() == 1) {
                    result = result xor b0
                }
                a0 = a0 ushr 1
                b0 = b0 shl 1
                // Because b0 was below threshold before the shift, one xor with the divider is
                // enough to bring it back under the threshold.
                if (b0 >= threshold) {
                    b0 = b0 xor divider
                }
            }

            return result
        }

        /**
         * Gets the index of the highest set bit of an integer
         *
         * @param number integer
         * @return index of the highest set bit, or -1 for 0
         */
        @JvmStatic
        fun floorLog2(number: Int): Int {
            var p = -1
            var data = number

            // Counts how many unsigned right shifts empty the number. Example: 8 becomes 4, 2, 1,
            // 0, so p ends at 3; 0 gives -1, and any negative input gives 31 because ushr treats
            // the sign bit as a value bit.
            while (data != 0) {
                data = data ushr 1
                p++
            }

            return p
        }

        @JvmStatic
        fun setLineSpacingPx(textView: TextView, lineSpacingPx: Int) {
            io.ktor.util.pipeline.i_2.h(lineSpacingPx)
            // Paint.getFontMetricsInt with a null argument returns the font's recommended line
            // spacing in pixels.
            val metrics = textView.paint.getFontMetricsInt(null)
            if (lineSpacingPx != metrics) {
                // Only the difference is added as extra spacing with multiplier 1. Example: a
                // wanted 24 px against a font spacing of 19 px adds 5 px; a smaller wanted value
                // adds a negative amount.
                textView.setLineSpacing((lineSpacingPx - metrics).toFloat(), 1f)
            }
        }

        @JvmStatic
        fun applyCompoundDrawables(
            textView: TextView,
            compoundDrawableParams: VectorTextViewParams
        ) {
            // The width comes from the first source that is set: an explicit pixel value, then
            // drawableWidthRes, then the shared drawableSizeRes; with none of them it stays null.
            val leftDrawableWidth = compoundDrawableParams.drawableWidth ?: compoundDrawableParams.drawableWidthRes?.let {
                textView.context.resources.getDimensionPixelSize(it)
            } ?: compoundDrawableParams.drawableSizeRes?.let {
                textView.context.resources.getDimensionPixelSize(it)
            }
            // The height is resolved in the same order from drawableHeight, drawableHeightRes and
            // drawableSizeRes.
            val verticalDrawableWidth = compoundDrawableParams.drawableHeight ?: compoundDrawableParams.drawableHeightRes?.let {
                textView.context.resources.getDimensionPixelSize(it)
            } ?: compoundDrawableParams.drawableSizeRes?.let {
                textView.context.resources.getDimensionPixelSize(it)
            }

            // Each side takes the drawable object first and only loads drawableStartRes through
            // g_2.P when it is null; a side with neither stays null. All four sides go through
            // g_2.i0 with the same height and width values and then g_2.t0 with the one tintColor.
            val leftDrawable =
                (compoundDrawableParams.drawableStart ?: compoundDrawableParams.drawableStartRes?.let {
                    org.slf4j.helpers.g_2.P(textView.context, it)
                })?.let {
                    org.slf4j.helpers.g_2.i0(it, textView.context, verticalDrawableWidth, leftDrawableWidth).also { drawable ->
                        org.slf4j.helpers.g_2.t0(drawable, compoundDrawableParams.tintColor)
                    }
                }

            val rightDrawable =
                (compoundDrawableParams.drawableEnd ?: compoundDrawableParams.drawableEndRes?.let {
                    org.slf4j.helpers.g_2.P(textView.context, it)
                })?.let {
                    org.slf4j.helpers.g_2.i0(it, textView.context, verticalDrawableWidth, leftDrawableWidth).also { drawable ->
                        org.slf4j.helpers.g_2.t0(drawable, compoundDrawableParams.tintColor)
                    }
                }

            val bottomDrawable =
                (compoundDrawableParams.drawableBottom ?: compoundDrawableParams.drawableBottomRes?.let {
                    org.slf4j.helpers.g_2.P(textView.context, it)
                })?.let {
                    org.slf4j.helpers.g_2.i0(it, textView.context, verticalDrawableWidth, leftDrawableWidth).also { drawable ->
                        org.slf4j.helpers.g_2.t0(drawable, compoundDrawableParams.tintColor)
                    }
                }

            val topDrawable =
                (compoundDrawableParams.drawableTop ?: compoundDrawableParams.drawableTopRes?.let {
                    org.slf4j.helpers.g_2.P(textView.context, it)
                })?.let {
                    org.slf4j.helpers.g_2.i0(it, textView.context, verticalDrawableWidth, leftDrawableWidth).also { drawable ->
                        org.slf4j.helpers.g_2.t0(drawable, compoundDrawableParams.tintColor)
                    }
                }

            // In a right-to-left layout the start drawable is placed in the right slot and the end
            // drawable in the left; top and bottom never move.
            if (compoundDrawableParams.isRtlLayout) {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    rightDrawable,
                    topDrawable,
                    leftDrawable,
                    bottomDrawable
                )
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    leftDrawable,
                    topDrawable,
                    rightDrawable,
                    bottomDrawable
                )
            }

            // An explicit pixel padding wins over compoundDrawablePaddingRes; when both are null
            // the TextView keeps its current padding.
            compoundDrawableParams.compoundDrawablePadding?.let {
                textView.compoundDrawablePadding =
                    it
            } ?: compoundDrawableParams.compoundDrawablePaddingRes?.let {
                textView.compoundDrawablePadding =
                    textView.context.resources.getDimensionPixelSize(it)
            }

            // Assigned unconditionally, so a null contentDescription clears any description the
            // view had.
            textView.contentDescription = compoundDrawableParams.contentDescription
        }

        @JvmStatic
        fun convertParameters(parameters: io.ktor.util.s_2): UrlParameters {
            val builder: ValuesBuilder = UrlParametersBuilder(7)
            for (key in parameters.names()) {
                // A name that reports no values becomes an empty list, so its key is still
                // appended to the builder.
                val values = parameters.b(key) ?: emptyList()
                // Keys and values are encoded by the same encodeQueryComponent call but with a
                // different third argument (15 for keys, 11 for values).
                val encodedKey = UrlCodecs.encodeQueryComponent(0, 0, 15, key)
                val valuesList = values.map {
                    UrlCodecs.encodeQueryComponent(0, 0, 11, it)
                }
                builder.appendAll(encodedKey, valuesList)
            }
            return UrlParametersImpl(builder.values)
        }

        @JvmStatic
        fun shareIcon(): ImageVector {
            // The vector is built once and reused; every later call returns the same ImageVector
            // instance.
            shareIconCache?.let { return it }
            val icon = ImageVector.Builder(
                name = "Filled.Share",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false,
            ).apply {
                // The path is drawn in a 24 by 24 viewport: three round nodes near (18, 5), (6,
                // 12) and (18, 19), joined by two lines from the left node, filled black so a tint
                // can recolor it.
                path(fill = SolidColor(Color.Black)) {
                    moveTo(18.0f, 16.08f)
                    curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
                    lineTo(8.91f, 12.7f)
                    curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
                    reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f)
                    lineToRelative(7.05f, -4.11f)
                    curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
                    curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                    reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f)
                    reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f)
                    curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
                    lineTo(8.04f, 9.81f)
                    curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
                    curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                    reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
                    curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
                    lineToRelative(7.12f, 4.16f)
                    curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                    curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
                    curveToRelative(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
                    reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f)
                    close()
                }
            }.build()
            shareIconCache = icon
            return icon
        }

        /**
         * Hands the content of a network result to the matching callback method.
         */
        @JvmStatic
        fun dispatchResult(callback: ResultCallback, value: NetworkResult) {
            // Success passes data, an error passes its error object, and a failure passes code and
            // message; each result reaches exactly one of the three callback methods.
            when (value) {
                is NetworkSuccess -> callback.onSuccess(value.data)
                is NetworkError -> callback.onError(value.error)
                is NetworkFailure -> callback.onFailure(value.code, value.message)
            }
        }

        @JvmStatic
        fun getFileInDirectory(dirPath: String, fileName: String): File {
            val dir = File(dirPath)
            // A plain file occupying the directory path is replaced by the directory.
            if (dir.isFile) {
                dir.delete()
            }
            // mkdirs also creates missing parent directories; its boolean result is not checked.
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // Only the directory is prepared; the returned File may not exist yet and is not
            // created here.
            return File(dir, fileName)
        }

        @JvmStatic
        fun getTempFileInDirectory(dirPath: String, fileName: String): File {
            val dir = File(dirPath)
            if (dir.isFile) {
                dir.delete()
            }
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // Same directory handling as getFileInDirectory, with ".temp" appended to the name.
            // Example: ("/cache", "data.json") returns /cache/data.json.temp.
            return File(dir, "$fileName.temp")
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // Compares by identity against the main Looper's thread, so it answers correctly from
            // any thread without needing a Looper on the caller's own.
            return Thread.currentThread() === Looper.getMainLooper().thread
        }

        /**
         * Wraps [stream] in a predictor stream when the decode parameters ask for one.
         */
        @JvmStatic
        fun wrapPredictor(stream: OutputStream, decodeParams: PdfDictionary): OutputStream {
            // A missing Predictor entry reads as -1; as in the PDF filter parameters, values of 1
            // or less mean no prediction and the stream is returned unwrapped.
            val predictor = decodeParams.getInt(PdfName.PREDICTOR, null, -1)
            if (predictor > 1) {
                // Colors defaults to 1 and is capped at 32; BitsPerComponent defaults to 8 and
                // Columns to 1, the PDF defaults for these keys.
                val colors = Math.min(decodeParams.getInt(PdfName.COLORS, null, 1), 32)
                val bitsPerComponent = decodeParams.getInt(PdfName.BITS_PER_COMPONENT, null, 8)
                val columns = decodeParams.getInt(PdfName.COLUMNS, null, 1)
                return PredictorOutputStream(stream, predictor, colors, bitsPerComponent, columns)
            }
            return stream
        }

        @JvmStatic
        fun createWidgetPinnedIntent(context: Context, cn: ComponentName): PendingIntent {
            // flattenToString gives the package/class form that the receiver can turn back into a
            // ComponentName with ComponentName.unflattenFromString.
            val intent = Intent(context, AppWidgetPinnedReceiver::class.java)
                .putExtra("component_name", cn.flattenToString())
            // Request code 0 with FLAG_UPDATE_CURRENT means every call shares one PendingIntent,
            // and the extra holds the latest component name. FLAG_MUTABLE lets the system fill in
            // EXTRA_APPWIDGET_ID when the widget is pinned.
            return PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        }

        @Composable
        @JvmStatic
        fun TrackScreen(
            screenName: String,
            onScreenView: () -> Unit = remember { {} },
            key: Any? = screenName,
            content: @Composable () -> Unit,
        ) {
            // key defaults to screenName, so a new screen name counts as a new screen, and the
            // no-op onScreenView is wrapped in remember so its identity stays the same across
            // recompositions.
            Extensions.ScreenViewTracker(screenName, onScreenView, key, content)
        }

        /**
         * Shows [text] with `{...}` parts in [highlightColor] and `*...*` parts additionally emphasized.
         */
        @Composable
        @JvmStatic
        fun HighlightedText(
            text: String,
            highlightColor: Color = MaterialTheme.colorScheme.primary,
            textAlign: TextAlign? = null,
            minLines: Int = 1,
        ) {
            // Example: "Tap {Save} to *keep* it" renders "Tap Save to keep it", with Save in
            // highlightColor and keep in highlightColor plus SemiBold; the markers themselves are
            // dropped.
            val builder = AnnotatedString.Builder()
            var index = 0
            while (index < text.length) {
                val char = text[index]
                if (char == '{') {
                    // The closing brace is searched from the opening one, and the text between is
                    // copied literally, so a '*' inside braces is not parsed as emphasis; "{}"
                    // adds no visible text.
                    val end = text.indexOf('}', index)
                    if (end != -1) {
                        builder.pushStyle(SpanStyle(color = highlightColor))
                        index++
                        builder.append(text.substring(index, end))
                        builder.pop()
                        index = end + 1
                        continue
                    }
                    // An opening brace with no closing brace anywhere after it is shown as a
                    // literal '{'.
                    builder.append(text[index])
                } else if (text[index] == '*') {
                    val start = index + 1
                    // An unmatched '*' is shown literally and scanning continues right after it; a
                    // stray '}' outside braces falls to the last branch and is also kept.
                    val end = text.indexOf('*', start)
                    if (end == -1) {
                        builder.append(text[index])
                        index = start
                        continue
                    }
                    // index is left on the closing '*', and the shared index++ below steps past
                    // it, so the closing marker is never appended.
                    index = end
                    builder.pushStyle(SpanStyle(color = highlightColor, fontWeight = FontWeight.SemiBold))
                    builder.append(text.substring(start, index))
                    builder.pop()
                } else {
                    builder.append(text[index])
                }
                index++
            }
            Text(
                text = builder.toAnnotatedString(),
                textAlign = textAlign,
                minLines = minLines,
            )
        }

        @Composable
        @JvmStatic
        fun HomeRoleWelcomePage(onSetAsDefault: () -> Unit) {
            // Black background under a ParallaxImage, with the text column drawn on top; the 96 dp
            // bottom padding keeps the button clear of the screen's lower edge.
            Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
                ParallaxImage(painterResource(R.drawable.welcome_bg_1), null, 0f, 0f, 0f, false)
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 96.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The weighted spacer takes all free height, pushing the title, subtitle and
                    // button to the bottom of the column.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = stringResource(R.string.welcome_page_home_role_title),
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.LightGray,
                        fontSize = 36.sp,
                        fontWeight = FontWeight.Normal,
                        style = MaterialTheme.typography.headlineLarge,
                    )
                    Text(
                        text = androidx.compose.ui.text.t_2.j(stringResource(R.string.welcome_page_home_role_subtitle)),
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.LightGray,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The button only calls onSetAsDefault; the action itself belongs to the
                    // caller.
                    Button(
                        onClick = onSetAsDefault,
                        modifier = Modifier.fillMaxWidth().height(72.dp),
                        shape = MaterialTheme.shapes.medium,
                    ) {
                        Text(text = stringResource(R.string.welcome_page_home_role_button))
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun MenuItemRow(
            text: String,
            leadingIcon: @Composable BoxScope.() -> Unit,
            trailingIcon: (@Composable BoxScope.() -> Unit)? = null,
            onClick: () -> Unit,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick() }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(modifier = Modifier.size(24.dp)) {
                    leadingIcon()
                }
                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium,
                )
                // With no trailingIcon no box is added, and the weighted text stretches to the
                // row's end.
                trailingIcon?.let {
                    Box(modifier = Modifier.size(24.dp)) {
                        it(this)
                    }
                }
            }
        }

        @JvmStatic
        fun digestName(digest: Sha512Digest): String {
            // "SHA-512".substring(4) is "512", so this always returns "SHA512"; the digest
            // argument is not read.
            return "SHA" + "SHA-512".substring(4)
        }

        /**
         * Parses a group into [message]; the nesting depth is limited to 100.
         */
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun mergeGroupField(
            message: Any,
            schema: o0_2,
            data: ByteArray,
            position: Int,
            limit: Int,
            endGroup: Int,
            registers: d_2,
        ): Int {
            // The schema must be a d0_2; any other o0_2 implementation makes this cast throw
            // ClassCastException.
            val messageSchema = schema as d0_2
            // registers.d counts nested groups and messages shared across recursive calls;
            // incrementing before the check means the 100th nested level throws.
            if (++registers.d >= 100) {
                throw InvalidProtocolBufferException.recursionLimitExceeded()
            }
            val result = messageSchema.A(message, data, position, limit, endGroup, registers)
            // The depth is restored only after a normal return, and the parsed message is left in
            // registers.c for the caller.
            registers.d--
            registers.c = message
            return result
        }

        /**
         * Parses a length-delimited message into [message]; the nesting depth is limited to 100.
         */
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun mergeMessageField(
            message: Any,
            schema: o0_2,
            data: ByteArray,
            position: Int,
            limit: Int,
            registers: d_2,
        ): Int {
            var pos = position + 1
            // A non-negative first byte is the whole length (0..127); a negative byte has its
            // continuation bit set and the rest of the varint is read by decodeVarint32Tail.
            // Example: byte 0x05 gives length 5, the body at position+1 and end at position+6.
            var length = data[position].toInt()
            if (length < 0) {
                pos = decodeVarint32Tail(length, data, pos, registers)
                length = registers.a
            }
            // The length must fit between pos and limit, the end of the enclosing message, not
            // just the end of the array; a negative value from an over-long varint is caught here
            // too.
            if (length < 0 || length > limit - pos) {
                throw InvalidProtocolBufferException.truncatedMessage()
            }
            if (++registers.d >= 100) {
                throw InvalidProtocolBufferException.recursionLimitExceeded()
            }
            val end = pos + length
            // The bytes pos..end are handed to schema.d, and the method returns end itself, so the
            // caller always resumes right after the declared length.
            schema.d(message, data, pos, end, registers)
            registers.d--
            registers.c = message
            return end
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeBytes(data: ByteArray, position: Int, registers: d_2): Int {
            // Reads the varint length into registers.a and checks it against the whole array size;
            // a negative length and one running past the array each throw their own exception.
            val pos = decodeVarint32(data, position, registers)
            val length = registers.a
            if (length < 0) {
                throw InvalidProtocolBufferException.negativeSize()
            }
            if (length > data.size - pos) {
                throw InvalidProtocolBufferException.truncatedMessage()
            }
            // A zero length shares ByteString.EMPTY; any other length copies its bytes, so later
            // changes to data do not affect the result.
            if (length == 0) {
                registers.c = ByteString.EMPTY
                return pos
            }
            registers.c = ByteString.copyFrom(data, pos, length)
            return pos + length
        }

        /**
         * Reads a little-endian 32-bit value.
         */
        @JvmStatic
        fun decodeFixed32(data: ByteArray, position: Int): Int {
            // Little-endian: the first byte is the lowest. Each byte is masked with 0xff to stop
            // sign extension from filling the upper bits. Example: bytes 78 56 34 12 (hex) give
            // 0x12345678.
            val low = (data[position].toInt() and 0xff) or
                    ((data[position + 1].toInt() and 0xff) shl 8) or
                    ((data[position + 2].toInt() and 0xff) shl 16)
            return ((data[position + 3].toInt() and 0xff) shl 24) or low
        }

        /**
         * Reads a little-endian 64-bit value.
         */
        @JvmStatic
        fun decodeFixed64(data: ByteArray, position: Int): Long {
            val low = (data[position].toLong() and 0xffL) or
                    ((data[position + 1].toLong() and 0xffL) shl 8) or
                    ((data[position + 2].toLong() and 0xffL) shl 16) or
                    ((data[position + 3].toLong() and 0xffL) shl 24) or
                    ((data[position + 4].toLong() and 0xffL) shl 32) or
                    ((data[position + 5].toLong() and 0xffL) shl 40) or
                    ((data[position + 6].toLong() and 0xffL) shl 48)
            // Same little-endian layout over eight bytes; neither fixed reader checks bounds, so
            // too few bytes throw ArrayIndexOutOfBoundsException.
            return ((data[position + 7].toLong() and 0xffL) shl 56) or low
        }

        /**
         * Decodes consecutive messages with the same [tag] into [list].
         */
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeMessageList(
            schema: o0_2,
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: O_2,
            registers: d_2,
        ): Int {
            // The first element's tag has already been read by the caller, so decoding starts
            // straight at its length; at least one element is always decoded.
            val first = schema.newInstance()
            var pos = mergeMessageField(first, schema, data, position, limit, registers)
            schema.makeImmutable(first)
            registers.c = first
            list.add(first)
            // After each element the next tag is read into registers.a; a match means another
            // element of the same repeated field follows.
            while (pos < limit) {
                val next = decodeVarint32(data, pos, registers)
                // On a different tag the method returns the position before that tag, so the
                // caller reads it again as the next field.
                if (tag != registers.a) {
                    break
                }
                val item = schema.newInstance()
                pos = mergeMessageField(item, schema, data, next, limit, registers)
                schema.makeImmutable(item)
                registers.c = item
                list.add(item)
            }
            return pos
        }

        /**
         * Stores a field that the schema does not know into [unknownFields].
         */
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeUnknownField(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            unknownFields: r0,
            registers: d_2,
        ): Int {
            // Field number 0 is not allowed in the wire format, so such a tag throws before any
            // bytes are read.
            if (tag ushr 3 == 0) {
                throw InvalidProtocolBufferException.invalidTag()
            }
            // The low three bits of the tag are the wire type: 0 varint, 1 fixed 64-bit, 2
            // length-delimited, 3 group start, 5 fixed 32-bit; an end-group tag (4) or 6 and 7
            // land in the else branch and throw.
            when (tag and 7) {
                0 -> {
                    // The varint's 64-bit value is taken from registers.b, where decodeVarint64
                    // leaves it.
                    val pos = decodeVarint64(data, position, registers)
                    unknownFields.d(tag, registers.b)
                    return pos
                }

                1 -> {
                    unknownFields.d(tag, decodeFixed64(data, position))
                    return position + 8
                }

                2 -> {
                    val pos = decodeVarint32(data, position, registers)
                    val length = registers.a
                    if (length < 0) {
                        throw InvalidProtocolBufferException.negativeSize()
                    }
                    if (length > data.size - pos) {
                        throw InvalidProtocolBufferException.truncatedMessage()
                    }
                    if (length == 0) {
                        unknownFields.d(tag, ByteString.EMPTY)
                    } else {
                        unknownFields.d(tag, ByteString.copyFrom(data, pos, length))
                    }
                    return pos + length
                }

                3 -> {
                    val child = r0.c()
                    // The matching end tag has the same field number with wire type 4. Example:
                    // start tag 0x0B (field 1, type 3) expects end tag 0x0C.
                    val endGroup = (tag and 7.inv()) or 4
                    if (++registers.d >= 100) {
                        throw InvalidProtocolBufferException.recursionLimitExceeded()
                    }
                    var pos = position
                    var lastTag = 0
                    // Fields inside the group are decoded recursively into the child container
                    // until the matching end tag, so nested groups also share the depth counter.
                    while (pos < limit) {
                        pos = decodeVarint32(data, pos, registers)
                        lastTag = registers.a
                        if (lastTag == endGroup) {
                            break
                        }
                        pos = decodeUnknownField(lastTag, data, pos, limit, child, registers)
                    }
                    // The depth is restored before the result is checked; running out of data
                    // before the end tag, or passing limit, then throws parseFailure.
                    registers.d--
                    if (pos > limit || lastTag != endGroup) {
                        throw InvalidProtocolBufferException.parseFailure()
                    }
                    unknownFields.d(tag, child)
                    return pos
                }

                5 -> {
                    unknownFields.d(tag, decodeFixed32(data, position))
                    return position + 4
                }

                else -> throw InvalidProtocolBufferException.invalidTag()
            }
        }

        /**
         * Continues a varint whose first byte [firstByte] had the continuation bit set.
         */
        @JvmStatic
        fun decodeVarint32Tail(firstByte: Int, data: ByteArray, position: Int, registers: d_2): Int {
            // Each byte adds seven bits, lowest first; a non-negative byte ends the varint.
            // Example: bytes AC 02 (hex) give 0x2C or (2 shl 7) = 300.
            var value = firstByte and 0x7f
            var pos = position
            var next = data[pos++]
            if (next >= 0) {
                registers.a = value or (next.toInt() shl 7)
                return pos
            }
            value = value or ((next.toInt() and 0x7f) shl 7)
            next = data[pos++]
            if (next >= 0) {
                registers.a = value or (next.toInt() shl 14)
                return pos
            }
            value = value or ((next.toInt() and 0x7f) shl 14)
            next = data[pos++]
            if (next >= 0) {
                registers.a = value or (next.toInt() shl 21)
                return pos
            }
            value = value or ((next.toInt() and 0x7f) shl 21)
            next = data[pos++]
            if (next >= 0) {
                registers.a = value or (next.toInt() shl 28)
                return pos
            }
            // In the fifth byte only the low four bits fit in an Int; the higher bits are shifted
            // out.
            value = value or ((next.toInt() and 0x7f) shl 28)
            // Bytes beyond 32 bits are skipped.
            while (data[pos++] < 0) {
            }
            // Any continuation bytes after the fifth, such as the extra bytes of a negative int32
            // sent as ten bytes, are consumed, and the truncated 32-bit value is kept.
            registers.a = value
            return pos
        }

        @JvmStatic
        fun decodeVarint32(data: ByteArray, position: Int, registers: d_2): Int {
            val first = data[position]
            // Values 0..127 fit in one byte and skip the tail decoder.
            if (first >= 0) {
                registers.a = first.toInt()
                return position + 1
            }
            return decodeVarint32Tail(first.toInt(), data, position + 1, registers)
        }

        /**
         * Decodes consecutive varints with the same [tag] into [list].
         */
        @JvmStatic
        fun decodeVarint32List(
            tag: Int,
            data: ByteArray,
            position: Int,
            limit: Int,
            list: O_2,
            registers: d_2,
        ): Int {
            // The list must be a K_2; each value is added as a primitive int through addInt.
            val intList = list as K_2
            var pos = decodeVarint32(data, position, registers)
            intList.addInt(registers.a)
            while (pos < limit) {
                // Each further element is preceded by its own copy of the tag; a different tag
                // ends the run and pos stays before it.
                val next = decodeVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                pos = decodeVarint32(data, next, registers)
                intList.addInt(registers.a)
            }
            return pos
        }

        @JvmStatic
        fun decodeVarint64(data: ByteArray, position: Int, registers: d_2): Int {
            // Same seven-bits-per-byte scheme as the 32-bit decoder, but with no five-byte cut,
            // and the result goes into registers.b. Example: bytes 96 01 (hex) give 0x16 or (1 shl
            // 7) = 150.
            var pos = position + 1
            val first = data[position].toLong()
            if (first >= 0L) {
                registers.b = first
                return pos
            }
            var next = data[pos++]
            var value = (first and 0x7fL) or ((next.toInt() and 0x7f).toLong() shl 7)
            var shift = 7
            while (next < 0) {
                next = data[pos++]
                shift += 7
                value = value or ((next.toInt() and 0x7f).toLong() shl shift)
            }
            registers.b = value
            return pos
        }

        /**
         * Creates the curve fit for [type]; a single time point always gives a constant curve.
         */
        @JvmStatic
        fun getCurveFit(type: Int, times: DoubleArray, values: Array<DoubleArray>): AppUtils {
            var curveType = type
            // A single time point has nothing to interpolate between, so any requested type is
            // replaced by 2 (constant).
            if (times.size == 1) {
                curveType = 2
            }
            // Type 0 selects a spline, 2 a constant and any other value a linear fit.
            if (curveType != 0) {
                if (curveType != 2) {
                    val linear = LinearCurveFit()
                    // The number of dimensions is read from the first sample, and slopeTemp is
                    // sized to hold one slope per dimension.
                    val dimensions = values[0].size
                    linear.slopeTemp = DoubleArray(dimensions)
                    linear.times = times
                    linear.values = values
                    if (dimensions > 2) {
                        var previous = 0.0
                        var index = 0
                        while (index < times.size) {
                            val current = values[index][0]
                            if (index > 0) {
                                Math.hypot(current - previous, current - previous)
                            }
                            index++
                            previous = current
                        }
                    }
                    return linear
                }
                // The constant fit keeps only the first time and sample.
                val time = times[0]
                val value = values[0]
                val constant = ConstantCurveFit()
                constant.time = time
                constant.value = value
                return constant
            }
            // The spline fit receives the arrays directly through its constructor.
            return SplineCurveFit(times, values)
        }

        @JvmStatic
        fun createDigest(algorithmId: AlgorithmId): org.bouncycastle.crypto.g_2 {
            // The OID is matched against SHA-1 (OIW), then SHA-224, SHA-256, SHA-384 and SHA-512
            // (NIST) in this order; the first match decides.
            val oid: ObjectId = algorithmId.algorithm
            if (oid.matches(OiwObjectIds.sha1)) {
                val digest = Sha1Digest(CryptoServicePurpose.ANY)
                // SHA-1 uses an 80-word message schedule, so its word buffer is sized 80; the
                // digest is registered, f_2.a is called and reset brings it to its start state.
                digest.words = IntArray(80)
                RegistrarHelpers.registerDigest(digest)
                org.bouncycastle.crypto.f_2.a()
                digest.reset()
                return digest
            }
            if (oid.matches(NistObjectIds.sha224)) {
                val digest = Sha224Digest(CryptoServicePurpose.ANY)
                // SHA-224 uses a 64-word schedule and goes through the same registration and reset
                // as SHA-1.
                digest.words = IntArray(64)
                RegistrarHelpers.registerDigest(digest)
                org.bouncycastle.crypto.f_2.a()
                digest.reset()
                return digest
            }
            if (oid.matches(NistObjectIds.sha256)) {
                // SHA-256 and SHA-512 come from their no-argument constructors without the
                // registration steps.
                return Sha256Digest()
            }
            if (oid.matches(NistObjectIds.sha384)) {
                val digest = Sha384Digest(CryptoServicePurpose.ANY)
                RegistrarHelpers.registerDigest(digest)
                org.bouncycastle.crypto.f_2.a()
                digest.reset()
                return digest
            }
            if (!oid.matches(NistObjectIds.sha512)) {
                // Any other OID ends in IllegalArgumentException, and its message includes the
                // OID.
                throw IllegalArgumentException("unrecognised OID in digest algorithm identifier: $oid")
            }
            return Sha512Digest()
        }
    }

    /**
     * Writes the curve value at time t into v, one entry per dimension, as floats.
     */
    abstract fun getPosition(t: Double, v: FloatArray)

    /**
     * Writes the slope at time t into v, one entry per dimension.
     */
    abstract fun getSlope(t: Double, v: DoubleArray)

    /**
     * Returns the time points the curve was built from.
     */
    abstract fun getTimePoints(): DoubleArray

    /**
     * Returns a single value at time t instead of filling an array.
     */
    abstract fun getPosition(t: Double): Double

    /**
     * Same as the float version but writes double values into v.
     */
    abstract fun getPosition(t: Double, v: DoubleArray)
}
