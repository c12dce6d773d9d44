/*
 * Builds notification PendingIntents that all launch the NotificationTrampoline activity, converts
 * Intents and Uris to and from strings with any failure turned into null, and picks a Typeface
 * from a family name, weight and style. It also deletes whole EmojiSpans next to a collapsed
 * cursor and maps characters to C40 values, recursing for characters above 127. The instance side
 * serves Glide with an empty cache-key update, an encode strategy and a writer that copies a GIF
 * drawable's bytes to a file. The helpers share no state.
 */
package io.fentevan.domain.usecase

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Parcelable
import android.text.Editable
import android.text.Selection
import android.view.inputmethod.InputConnection
import android.util.Log
import android.webkit.WebView
import androidx.compose.ui.text.font.FontWeight
import androidx.emoji2.text.EmojiSpan
import app.image.cache.CacheKeyUpdater
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import io.fentevan.repository.ArticleRepositoryImpl
import com.ralvolia.core.notifications.NotificationTrampoline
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
 * Notification intents, emoji span deletion, C40 character values and Glide encoder callbacks.
 * Also the empty cache-key updater of image options.
 */
open class AttestationCodec() : CacheKeyUpdater {

    /**
     * Stays null when the primary constructor is used; only the secondary constructor assigns it.
     */
    private var articleRepository: ArticleRepositoryImpl? = null

    constructor(articleRepository: ArticleRepositoryImpl) : this() {
        this.articleRepository = articleRepository
    }

    companion object {
        /**
         * Wraps the given intents as alternate intents of a "content" trampoline launch with a
         * fixed key. The flags argument is stored under the "id" extra, not used as PendingIntent
         * flags. The id argument is the request code, so different ids give separate
         * PendingIntents.
         */
        @JvmStatic
        fun createEveningWeatherIntent(context: Context, flags: Int, id: Int, i: Array<Intent>): PendingIntent {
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

        /**
         * Returns the shared default typeface only in the plain case: normal style, normal weight
         * and a null or empty family. Otherwise the family, or the default when it is null, is
         * re-created at the requested weight, with italic set only when t equals 1. An empty but
         * non-null family reaches this fast path, but with a non-normal weight or style it still
         * goes through Typeface.create by name.
         */
        @JvmStatic
        fun createTypeface(f: String?, h: FontWeight, t: Int): Typeface {
            if (t == Typeface.NORMAL && h == FontWeight.Normal && (f == null || f.isEmpty())) {
                return Typeface.DEFAULT
            }
            val base = if (f == null) Typeface.DEFAULT else Typeface.create(f, Typeface.NORMAL)
            return Typeface.create(base, h.weight, t == 1)
        }

        /**
         * Builds a "content" trampoline launch carrying the caller's key and the real target
         * intent in EXTRA_INTENT, so the trampoline receives both; id is the request code.
         */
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

        /**
         * Like createContentIntent but carries an array of alternate intents, and the caller
         * supplies the PendingIntent flags, so mutability and update behaviour are the caller's
         * choice.
         */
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

        /**
         * The "delete" launch carries only the key. FLAG_UPDATE_CURRENT makes a later call with
         * the same request code and an equal intent replace the extras of the existing
         * PendingIntent.
         */
        @JvmStatic
        fun createDeleteIntent(context: Context, i: Int, key: String): PendingIntent {
            val intent = Intent(context, NotificationTrampoline::class.java)
                .setAction("delete")
                .putExtra("key", key)

            return PendingIntent.getActivity(
                context,
                i,
                intent,
                android.app.PendingIntent.FLAG_IMMUTABLE or
                        android.app.PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        /**
         * A null intent gives null, and any exception from toUri is swallowed by runCatching and
         * also gives null, so callers cannot tell the two cases apart.
         */
        @JvmStatic
        fun intentToUriString(intent: Intent?): String? {
            return runCatching {
                intent?.toUri(0)
            }.getOrNull()
        }

        /**
         * Same null-in, null-out contract as intentToUriString.
         */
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
                fun deleteSpansAroundSelection(connection: InputConnection, inputText: Editable?, leftLength: Int, rightLength: Int, uiThread: Boolean): Boolean {
                    // Returns false without touching the text for null input or negative lengths.
                    if (inputText == null || leftLength < 0 || rightLength < 0) return false
                    val start = Selection.getSelectionStart(inputText)
                    val end = Selection.getSelectionEnd(inputText)
                    // Only a collapsed cursor qualifies; a range selection, or text with no
                    // selection, returns false.
                    if (start == -1 || end == -1 || start != end) return false

                    val cStart: Int // candidate start
                    val cEnd: Int // candidate end
                    // On the UI-thread path the lengths count code points, so a surrogate pair
                    // counts as one; otherwise they count chars and are clamped to the text
                    // bounds.
                    if (uiThread) {
                        // Walk back over leftLength code points; -1 on a broken surrogate pair.
                        var remainingLeft = max(leftLength, 0)
                        var startIndex = start
                        val startLength = inputText.length
                        var foundStart = -1
                        if (startIndex >= 0 && startLength >= startIndex && remainingLeft >= 0) {
                            var expectHigh = false
                            while (true) {
                                // Example: for "ab", then an emoji stored as chars 2 and 3, then
                                // "c", with the cursor at 4 and leftLength 1. Index 3 is a low
                                // surrogate, so expectHigh is set. Index 2 is its high half, so
                                // remainingLeft drops to 0 and the start becomes 2.
                                if (remainingLeft == 0) {
                                    foundStart = startIndex
                                    break
                                }
                                startIndex--
                                if (startIndex < 0) {
                                    // Running off the front before the count is used up is not an
                                    // error: the start clamps to 0, unless the walk stopped just
                                    // after a lone low surrogate.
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
                                    // A high surrogate met while walking backward has no low half
                                    // behind it, so the pair is broken.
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
                                // Reaching the end early clamps to the text length, except when a
                                // high surrogate was just passed and its low half is missing.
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
                                    // A low surrogate with no high half before it is a broken
                                    // pair.
                                    break
                                } else {
                                    endIndex++
                                    expectLow = true
                                }
                            }
                        }
                        cEnd = foundEnd
                        // A broken walk on either side aborts the whole deletion.
                        if (cStart == -1 || cEnd == -1) return false
                    } else {
                        // Char-based bounds: start 5 with leftLength 7 gives 0, and an end past
                        // the text length clamps to the length.
                        cStart = max(start - leftLength, 0)
                        cEnd = min(end + rightLength, inputText.length)
                    }
                    // Collects EmojiSpans in the candidate range; with none, the text is left
                    // unchanged.
                    val spans = inputText.getSpans(cStart, cEnd, EmojiSpan::class.java)
                    if (spans == null || spans.isEmpty()) return false

                    var spanStart = cStart
                    var spanEnd = cEnd
                    // Widens the range to the full extent of every span found, so an emoji that
                    // only partly overlaps is removed whole rather than split.
                    for (span in spans) {
                        val s = inputText.getSpanStart(span)
                        val e = inputText.getSpanEnd(span)
                        if (s < spanStart) spanStart = s
                        if (e > spanEnd) spanEnd = e
                    }
                    // Clamps the widened range so delete never gets out-of-range indices.
                    spanStart = max(spanStart, 0)
                    spanEnd = min(spanEnd, inputText.length)
                    // The Editable is changed directly; the batch edit on the connection groups
                    // the deletion into one change for the editor.
                    connection.beginBatchEdit()
                    inputText.delete(spanStart, spanEnd)
                    connection.endBatchEdit()
                    return true
                }

        /**
         * Parses with flags 0; null input or a parse exception gives null.
         */
        @JvmStatic
        fun parseIntentUri(uri: String?): Intent? {
            return runCatching {
                uri?.let {
                    Intent.parseUri(it, 0)
                }
            }.getOrNull()
        }

        /**
         * Null input or an exception from Uri.parse gives null.
         */
        @JvmStatic
        fun parseUri(uri: String?): Uri? {
            return runCatching {
                uri?.let { Uri.parse(it) }
            }.getOrNull()
        }

    }

    /**
     * Adds nothing to the digest, so the option using this updater never changes the cache key.
     */
    override fun update(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest) {}
    /**
     * Empty callbacks; calling them has no effect.
     */
    fun onScrollLimit(direction: Int, limit: Int, mode: Int, id: Boolean) {}
    fun onScrollProgress(direction: Int, progress: Int, limit: Int, mode: Int) {}
    /**
     * Tells Glide to cache the source data rather than a transformed resource.
     */
    fun i(options: Options) = EncodeStrategy.SOURCE
    /**
     * Expects data to be a Resource wrapping a GifDrawable; only IOException is caught, so any
     * other type fails at the casts with an exception.
     */
    fun u(data: Any?, file: File, options: Options): Boolean {
        val wrapped = (data as Resource<*>).get() as GifDrawable
        return try {
            // A read-only duplicate has its own position, so writing it does not move the
            // drawable's buffer.
            ByteBufferUtil.toFile(wrapped.buffer.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            // The warning is logged only when the tag is loggable at WARN; the caller learns of
            // the failure from the false result.
            if (android.util.Log.isLoggable("GifEncoder", android.util.Log.WARN)) {
                android.util.Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    /**
     * A fixed value of 1.
     */
    fun getVersion(): Int {
        return 1
    }


    /**
     * Appends the C40 values for [c] to [buffer] and returns how many values were appended.
     */
    fun encodeChar(buffer: StringBuilder, c: Char): Int {
        // Branch order matters: space, digits and upper-case letters append one value. Other
        // characters below 128 append a set selector and then a value. Characters above 127 get a
        // two-value prefix and are shifted down by 128 and encoded again.
        when {
            c == ' ' -> {
                buffer.append(3.toChar()) // Basic set: space
                return 1
            }
            c in '0'..'9' -> {
                // Example: '0' (48) gives 4, and '9' gives 13.
                buffer.append((c.code - 44).toChar()) // Basic set: digits
                return 1
            }
            c in 'A'..'Z' -> {
                // Example: 'A' (65) gives 14, and 'Z' gives 39.
                buffer.append((c.code - 51).toChar()) // Basic set: upper case letters
                return 1
            }
            // Space is already matched, so this branch covers codes 0 to 31, appended unchanged
            // after selector 0; '\n' gives 0, then 10.
            c < ' ' -> {
                // Shift 1 set: control characters
                buffer.append(0.toChar())
                buffer.append(c)
                return 2
            }
            c in '!'..'/' -> {
                // Shift 2 set
                buffer.append(1.toChar())
                // '!' (33) gives 0 and '/' (47) gives 14.
                buffer.append((c.code - 33).toChar())
                return 2
            }
            c in ':'..'@' -> {
                // Shift 2 set
                buffer.append(1.toChar())
                // Continues the previous range: ':' (58) gives 15 and '@' (64) gives 21.
                buffer.append((c.code - 43).toChar())
                return 2
            }
            c in '['..'_' -> {
                // Shift 2 set
                buffer.append(1.toChar())
                // '[' (91) gives 22 and '_' (95) gives 26.
                buffer.append((c.code - 69).toChar())
                return 2
            }
            c in '`'..'\u007f' -> {
                // Shift 3 set
                buffer.append(2.toChar())
                // '`' (96) gives 0, 'a' (97) gives 1, and code 127 gives 31.
                buffer.append((c.code - 96).toChar())
                return 2
            }
            else -> {
                // Upper Shift for characters above 127
                buffer.append("\u0001\u001e")
                // The count adds the two prefix values to what the recursive call appended.
                // Example: code 193 becomes 65, 'A', which appends 14, so the total is 3. A char
                // above 255 stays above 127 after one subtraction, so it recurses again.
                val shift: Int = encodeChar(buffer, (c.code - 128).toChar()) + 2
                return shift
            }
        }
    }


}
