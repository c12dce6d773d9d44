package io.fentevan.domain.usecase

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Parcelable
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.webkit.WebView
import androidx.compose.ui.window.q_2
import androidx.databinding.E_2
import androidx.fragment.app.K_2
import androidx.fragment.app.O0_2
import com.bumptech.glide.load.EncodeStrategy
import com.ralvolia.core.notifications.NotificationTrampoline
import com.google.crypto.tink.internal.Q_2
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.ref.ReferenceQueue
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.HashSet
import kotlin.math.max
import kotlin.math.min

/*
 * Notification intents, OMID attestation wiring, emoji span deletion,
 * C40 encoding and Glide encoder callbacks.
 */
open class AttestationCodec :
    I9.c_2,
    O2.e_2,
    h3.a_2,
    S2.v_2,
    O2.i_2,
    a3.f_2,
    androidx.core.view.C,
    androidx.customview.widget.d_2,
    androidx.databinding.f_2,
    O0_2
{

    companion object {

        @JvmStatic
        fun addAttestationListener(webView: WebView) {
            val t = AttestationCodec()
            val v = Q_2(webView, t)
            val wv = v.b as WebView
            try {
                // Returns quietly when the WebView lacks message-listener support. It also returns
                // when the check fails because a class is absent at runtime.
                if (!a.b_2.N("WEB_MESSAGE_LISTENER")) {
                    return
                }
            } catch (ner: NoClassDefFoundError) {
                return
            }
            // Registration failures are logged, not thrown, so the caller's WebView setup
            // continues.
            try {
                C1.o_2.c(wv, "omidJsAttestationListener")
                val listener = m2.d_2(v, 19)
                C1.o_2.a(wv, "omidJsAttestationListener", HashSet(Arrays.asList("*")), listener)
            } catch (ve: Exception) {
                Log.e("OMIDLIB", "Error adding WebView listener", ve)
            }
        }

        @JvmStatic
        fun joinStrings(list: List<String>): String {
            return list.joinToString(transform = Aa.c_2(7))
        }

        @JvmStatic
        fun createEveningWeatherIntent(context: Context, flags: Int, id: Int, i: Array<Intent>): PendingIntent {
            // The id is the request code, so each id yields a separate PendingIntent rather than
            // reusing another one's extras.
            return PendingIntent.getActivity(
                context, id,
                Intent(context, NotificationTrampoline::class.java)
                    .setAction("content")
                    .putExtra("id", flags)
                    .putExtra("key", "evening_weather_work_action")
                    .putExtra(Intent.EXTRA_ALTERNATE_INTENTS, i as Array<out Parcelable>?),
                201326592
            )
        }

        @JvmStatic
        fun createTypeface(f: String?, h: androidx.compose.ui.text.font.v_2, t: Int): Typeface {
            // Normal style, weight m and an empty or null family all map to the shared default
            // typeface without creating a new one.
            if (t == Typeface.NORMAL && h == androidx.compose.ui.text.font.v_2.m && (f == null || f.isEmpty())) {
                return Typeface.DEFAULT
            }
            val base = if (f == null) Typeface.DEFAULT else Typeface.create(f, Typeface.NORMAL)
            // Style 1 is passed as italic; every other value of t gives an upright face.
            return Typeface.create(base, h.a, t == 1)
        }

        @JvmStatic
        fun createContentIntent(context: Context, id: Int, key: String, intent: Intent): PendingIntent {
            return PendingIntent.getActivity(
                context, id,
                Intent(context, NotificationTrampoline::class.java)
                    .setAction("content")
                    .putExtra("key", key)
                    .putExtra(Intent.EXTRA_INTENT, intent as Intent?),
                201326592
            )
        }

        @JvmStatic
        fun createAlternateIntent(context: Context, id: Int, key: String, i: Array<Intent>, mutability: Int): PendingIntent {
            return PendingIntent.getActivity(
                context, id,
                Intent(context, NotificationTrampoline::class.java)
                    .setAction("content")
                    .putExtra("key", key)
                    .putExtra(Intent.EXTRA_ALTERNATE_INTENTS, i as Array<out Parcelable>?),
                mutability
            )
        }

        @JvmStatic
        fun createDeleteIntent(context: Context, i: Int, key: String): PendingIntent {
            val intent = Intent(context, NotificationTrampoline::class.java)
                .setAction("delete")
                .putExtra("key", key)

            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent with
            // this key.
            return PendingIntent.getActivity(
                context,
                i,
                intent,
                android.app.PendingIntent.FLAG_IMMUTABLE or
                        android.app.PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        @JvmStatic
        fun intentToUriString(intent: Intent?): String? {
            // Returns null for a null intent or when conversion throws.
            return runCatching {
                intent?.toUri(0)
            }.getOrNull()
        }

        @JvmStatic
        fun uriToString(uri: Uri?): String? {
            return runCatching {
                uri?.toString()
            }.getOrNull()
        }

                /**
                 * Deletes spans around the current selection if possible.
                 */
                @JvmStatic
                fun deleteSpansAroundSelection(connection: Q0.b_2, inputText: Editable?, leftLength: Int, rightLength: Int, uiThread: Boolean): Boolean {
                    // The method only works on a collapsed cursor. Negative lengths, a missing
                    // selection or a selected range all return false.
                    if (inputText == null || leftLength < 0 || rightLength < 0) return false
                    val start = Selection.getSelectionStart(inputText)
                    val end = Selection.getSelectionEnd(inputText)
                    if (start == -1 || end == -1 || start != end) return false

                    val cStart: Int // candidate start
                    val cEnd: Int // candidate end
                    // The UI-thread path counts code points and gives up on an unpaired surrogate.
                    // The other path counts UTF-16 units and clamps to the text. For "ab😀" with
                    // the cursor at 4 and leftLength 1, the first path gives 2, while the second
                    // gives 3 and splits the pair.
                    if (uiThread) {
                        // Walk back over leftLength code points; -1 on a broken surrogate pair.
                        var remainingLeft = max(leftLength, 0)
                        var startIndex = start
                        val startLength = inputText.length
                        var foundStart = -1
                        if (startIndex >= 0 && startLength >= startIndex && remainingLeft >= 0) {
                            var expectHigh = false
                            while (true) {
                                if (remainingLeft == 0) {
                                    foundStart = startIndex
                                    break
                                }
                                startIndex--
                                if (startIndex < 0) {
                                    // If the text start is reached before leftLength is used up,
                                    // the range clamps to 0, unless the walk stopped halfway
                                    // through a pair.
                                    if (!expectHigh) {
                                        foundStart = 0
                                    }
                                    break
                                }
                                val c = inputText[startIndex]
                                if (expectHigh) {
                                    if (!Character.isHighSurrogate(c)) {
                                        break
                                    }
                                    remainingLeft--
                                    expectHigh = false
                                } else if (!Character.isSurrogate(c)) {
                                    remainingLeft--
                                } else if (Character.isHighSurrogate(c)) {
                                    break
                                } else {
                                    expectHigh = true
                                }
                            }
                        }
                        cStart = foundStart

                        // Walk forward over rightLength code points; -1 on a broken surrogate pair.
                        var remainingRight = max(rightLength, 0)
                        var endIndex = end
                        val endLength = inputText.length
                        var foundEnd = -1
                        if (endIndex >= 0 && endLength >= endIndex && remainingRight >= 0) {
                            var expectLow = false
                            while (true) {
                                if (remainingRight == 0) {
                                    foundEnd = endIndex
                                    break
                                }
                                // If the text end is reached first, the range clamps to the
                                // length, unless the walk stopped after a high surrogate.
                                if (endIndex >= endLength) {
                                    if (!expectLow) {
                                        foundEnd = endLength
                                    }
                                    break
                                }
                                val c = inputText[endIndex]
                                if (expectLow) {
                                    if (!Character.isLowSurrogate(c)) {
                                        break
                                    }
                                    remainingRight--
                                    endIndex++
                                    expectLow = false
                                } else if (!Character.isSurrogate(c)) {
                                    remainingRight--
                                    endIndex++
                                } else if (Character.isLowSurrogate(c)) {
                                    break
                                } else {
                                    endIndex++
                                    expectLow = true
                                }
                            }
                        }
                        cEnd = foundEnd
                        if (cStart == -1 || cEnd == -1) return false
                    } else {
                        cStart = max(start - leftLength, 0)
                        cEnd = min(end + rightLength, inputText.length)
                    }
                    val spans = inputText.getSpans(cStart, cEnd, P0.A::class.java)
                    if (spans == null || spans.isEmpty()) return false

                    // The range grows to cover every overlapping span in full, so no partial span
                    // is left in the text.
                    var spanStart = cStart
                    var spanEnd = cEnd
                    for (span in spans) {
                        val s = inputText.getSpanStart(span)
                        val e = inputText.getSpanEnd(span)
                        if (s < spanStart) spanStart = s
                        if (e > spanEnd) spanEnd = e
                    }
                    spanStart = max(spanStart, 0)
                    spanEnd = min(spanEnd, inputText.length)
                    // The delete is wrapped in a batch edit on the connection.
                    connection.beginBatchEdit()
                    inputText.delete(spanStart, spanEnd)
                    connection.endBatchEdit()
                    return true
                }

        @JvmStatic
        fun processAttestationRequest(name: String?, d: JSONObject) {
            // Any other name is ignored. A missing "mechanism", "version" or "attestationArgs"
            // throws a JSON exception, which is caught and logged.
            if ("attest" == name) {
                try {
                    val p = d.getString("mechanism")
                    val version = d.getString("version")
                    val args = da.b_2.d(d.getJSONObject("attestationArgs"))
                    // The top-level version is copied into the args map and overwrites any
                    // "version" key already there.
                    args["version"] = version
                    android.support.v4.media.session.b_2.r(aa.f_2.b.a.applicationContext, p, Y9.a_2(args))
                } catch (e: Exception) {
                    Log.e("OMIDLIB", "Error processing attestation request", e)
                }
            }
        }

        @JvmStatic
        fun parseIntentUri(uri: String?): Intent? {
            // Returns null for null input or when the string cannot be parsed.
            return runCatching {
                uri?.let {
                    Intent.parseUri(it, 0)
                }
            }.getOrNull()
        }

        @JvmStatic
        fun parseUri(uri: String?): Uri? {
            return runCatching {
                uri?.let { Uri.parse(it) }
            }.getOrNull()
        }

        /** Packs the first three C40 values of [b] into two codewords. */
        @JvmStatic
        fun encodeTriplet(d: I9.d_2, b: StringBuilder) {
            // Each value is below 40, so v is at most 39*1600 + 39*40 + 39 + 1 = 64000 and fits in
            // two bytes. For values 14, 15, 16: v = 22400 + 600 + 16 + 1 = 23017, written as 89
            // and 233.
            val v = (b[0].code * 1600) + (b[1].code * 40) + b[2].code + 1
            val r1 = v / 256
            val r2 = v % 256
            val encoded = String(charArrayOf(r1.toChar(), r2.toChar()))
            (d.f as StringBuilder).append(encoded)
            // Only the three packed values are removed; any later values stay in b for the next
            // triplet.
            b.delete(0, 3)
        }
    }

    override fun b(event: K_2) {}
    override fun a(msg: ByteArray, o: Any?, md: MessageDigest) {}
    fun onLayoutChanged(layout: q_2, view: Int, direction: Int) {}
    override fun onScrollLimit(direction: Int, limit: Int, mode: Int, id: Boolean) {}
    override fun onScrollProgress(direction: Int, progress: Int, limit: Int, mode: Int) {}
    override fun create_2(): Any {
        try {
            // Every Java platform must provide SHA-256, so the checked exception is only rethrown
            // unchecked.
            return Q2.e_2(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }
    override fun i(options: O2.g_2) = EncodeStrategy.SOURCE
    override fun u(data: Any?, file: File, options: O2.g_2): Boolean {
        val wrapped = (data as com.bumptech.glide.load.engine.B).get() as Y2.c_2
        return try {
            // A read-only view is written, so the drawable's own buffer position is left
            // unchanged.
            g3.a_2.d((wrapped.a.b as Y2.h_2).a.d.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            // An IOException makes the method return false; the warning is logged only when the
            // tag allows WARN.
            if (android.util.Log.isLoggable("GifEncoder", android.util.Log.WARN)) {
                android.util.Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }
    override fun j(holder: S2.B): S2.u_2 {
        val context = holder.a(S2.k::class.java, InputStream::class.java)
        return S2.C(context, 1)
    }

    override fun f(c: androidx.databinding.C, i: Int, r: ReferenceQueue<*>?): E_2 {
        return D1.l_2(c, i, r).b as E_2
    }

    fun getVersion(): Int {
        return 1
    }

    /**
     * Encodes characters in C40 mode until the input ends or another mode is cheaper.
     */
    override fun c(d: I9.d_2) {
        val buffer = StringBuilder()
        while (d.d()) {
            val c = d.b()
            d.a++

            var shift = encodeChar(buffer, c)

            // Each full triplet becomes two codewords, so 7 buffered values count as 4 codewords
            // still to be written.
            val unwritten = (buffer.length / 3).shl(1)
            val curCodewordCount = (d.f as StringBuilder).length + unwritten
            d.g(curCodewordCount)
            val available = (d.g as I9.f_2).b - curCodewordCount

            if (!d.d()) {
                // Hand trailing characters back to the input so no incomplete triplet is left.
                val sb2 = StringBuilder()
                // At end of input, a partial triplet of two values is kept only when exactly two
                // codewords of space remain. Otherwise the last character's values are removed and
                // d.a steps back so the character is read again after C40.
                if (buffer.length % 3 == 2 && available != 2) {
                    buffer.delete(buffer.length - shift, buffer.length)
                    d.a--
                    shift = encodeChar(sb2, d.b())
                    d.g = null
                }
                // A single leftover value is trimmed away one character at a time. The exception
                // is a short character (at most three values) when exactly one codeword remains.
                while (buffer.length % 3 == 1 && (shift <= 3 && available != 1 || shift > 3)) {
                    buffer.delete(buffer.length - shift, buffer.length)
                    d.a--
                    shift = encodeChar(sb2, d.b())
                    d.g = null
                }
                break
            }
            // The mode change is only checked when the buffer holds whole triplets, so a switch
            // never splits a triplet.
            if (buffer.length % 3 != 0) {
                continue
            }
            val message = d.d as String
            if (com.bumptech.glide.d_2.e0(d.a, getVersion(), message) != getVersion()) {
                // Return to ASCII encodation, which handles the latch to the new mode
                d.b = 0
                break
            }
        }
        finishEncoding(d, buffer)
    }

    /**
     * Appends the C40 values for [c] to [buffer] and returns how many values were appended.
     */
    fun encodeChar(buffer: StringBuilder, c: Char): Int {
        when {
            c == ' ' -> {
                // Basic set values: space is 3, '0'..'9' map to 4..13 and 'A'..'Z' map to 14..39.
                buffer.append(3.toChar()) // Basic set: space
                return 1
            }
            c in '0'..'9' -> {
                buffer.append((c.code - 44).toChar()) // Basic set: digits
                return 1
            }
            c in 'A'..'Z' -> {
                buffer.append((c.code - 51).toChar()) // Basic set: upper case letters
                return 1
            }
            // Control characters are written as shift value 0 followed by the character's own
            // code, 0..31.
            c < ' ' -> {
                // Shift 1 set: control characters
                buffer.append(0.toChar())
                buffer.append(c)
                return 2
            }
            c in '!'..'/' -> {
                // Shift 2 set
                buffer.append(1.toChar())
                // Shift 2 ranges: '!'..'/' map to 0..14, ':'..'@' to 15..21 and '['..'_' to
                // 22..26.
                buffer.append((c.code - 33).toChar())
                return 2
            }
            c in ':'..'@' -> {
                // Shift 2 set
                buffer.append(1.toChar())
                buffer.append((c.code - 43).toChar())
                return 2
            }
            c in '['..'_' -> {
                // Shift 2 set
                buffer.append(1.toChar())
                buffer.append((c.code - 69).toChar())
                return 2
            }
            c in '`'..'\u007f' -> {
                // Shift 3 set
                buffer.append(2.toChar())
                // Shift 3 maps '`'..DEL to 0..31.
                buffer.append((c.code - 96).toChar())
                return 2
            }
            else -> {
                // Upper Shift for characters above 127
                buffer.append("\u0001\u001e")
                // The result counts the two prefix values plus the shifted character. For example,
                // code 233 becomes 105 ('i'), which needs two Shift 3 values, so 4 is returned.
                val shift: Int = encodeChar(buffer, (c.code - 128).toChar()) + 2
                return shift
            }
        }
    }

    /** Writes the remaining C40 values and returns to ASCII encodation. */
    fun finishEncoding(d: I9.d_2, buffer: StringBuilder) {
        val unwritten = (buffer.length / 3).shl(1)
        val rest = buffer.length % 3
        val curCodewordCount = (d.f as StringBuilder).length + unwritten
        d.g(curCodewordCount)
        val available = (d.g as I9.f_2).b - curCodewordCount
        // Only 0, 1 or 2 values can be left over, since every full triplet is written by the loops
        // below.
        if (rest == 2) {
            // Pad the last triplet with a zero value
            buffer.append('\u0000')
            while (buffer.length >= 3) {
                encodeTriplet(d, buffer)
            }
            if (d.d()) {
                // Unlatch back to ASCII
                d.i('\u00FE')
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length >= 3) {
                encodeTriplet(d, buffer)
            }
            if (d.d()) {
                // Unlatch back to ASCII
                d.i('\u00FE')
            }
            // Step back so the last character is encoded in ASCII
            d.a--
        } else if (rest == 0) {
            while (buffer.length >= 3) {
                encodeTriplet(d, buffer)
            }
            // With no input left and the symbol exactly full, the unlatch codeword is skipped.
            if (available > 0 || d.d()) {
                // Unlatch back to ASCII
                d.i('\u00FE')
            }
        } else {
            // A single leftover value with more than one codeword of space should not reach this
            // point, because c() trims such characters at end of input.
            throw IllegalStateException("Unexpected case. Please report!")
        }
        d.b = 0
    }

}
