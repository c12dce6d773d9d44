/*
 * Groups unrelated helpers, nearly all static in the companion, around an abstract instance side
 * whose subclasses supply UTF-8 checks, decoding and encoding. Chunked UTF-8 validation goes
 * through partialIsValidUtf8. It picks a subclass hook or the companion's buffer routine by buffer
 * kind. A result other than 0 or -1 is state to pass back in with the next chunk. The other
 * helpers stand alone: bit packing and hashing, grammar combinators, Android view, resource and
 * codec queries, ad-session precondition checks, caller-tagged logging, and Compose screens for
 * preferred sources, rating and units. The only shared state is the mutable companion fields;
 * arrowBackIcon is filled lazily by getArrowBackIcon.
 */
package app.util

import android.content.ComponentName
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Typeface
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.emoji2.text.MetadataRepo
import avatar.InitialsDrawable
import com.ralvolia.api.weather.model.Units
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiStateSuccess
import com.ralvolia.news.launcher.welcome.PreferredSourcesViewModel
import com.ralvolia.news.launcher.welcome.screens.ContinueClickHandler
import com.ralvolia.news.launcher.welcome.model.PreferredSource
import com.ralvolia.welcome.presentation.components.ParallaxImage
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.iab.omid.library.mmadbridge.adsession.Owner
import core.R as CoreR
import ext.clickableWithDescription
import ext.onOmidNativeUri
import grammar.ChoiceGrammar
import grammar.Grammar
import grammar.LiteralElement
import grammar.SequenceGrammar
import initials.InitialsDrawableConfig
import java.io.Serializable
import java.math.BigInteger
import java.nio.ByteBuffer
import omid.AdSessionState
import org.bouncycastle.crypto.digests.SHAKEDigest
import org.bouncycastle.crypto.params.DHParameters
import org.bouncycastle.util.Arrays
import org.json.JSONArray
import review.R as ReviewR
import units.dpToPx
import utf8.Utf8Decoding
import welcome.R as WelcomeR

/**
 * Subclasses must supply the array and direct-buffer UTF-8 checks, the decode and encode routines
 * and the other abstract hooks; companion members are static and need no instance.
 */
abstract class AppHelpers {

    abstract fun onError(error: Throwable)

    abstract fun handleWorkItem(item: MetadataRepo)

    /**
     * Routes a chunk check by buffer kind. A heap buffer is checked on its backing array, with
     * index and limit both shifted by arrayOffset so they address the array rather than the buffer
     * view. A direct buffer goes to the direct hook, and any other buffer falls to
     * partialIsValidUtf8Default.
     */
    open fun partialIsValidUtf8(state: Int, buffer: ByteBuffer, index: Int, limit: Int): Int {
        if (buffer.hasArray()) {
            val arrayOffset = buffer.arrayOffset()
            return partialIsValidUtf8Array(state, buffer.array(), index + arrayOffset, arrayOffset + limit)
        }
        if (buffer.isDirect) {
            return partialIsValidUtf8Direct(state, buffer, index, limit)
        }
        return partialIsValidUtf8Default(state, buffer, index, limit)
    }

    abstract fun partialIsValidUtf8Array(state: Int, bytes: ByteArray, index: Int, limit: Int): Int

    abstract fun partialIsValidUtf8Direct(state: Int, buffer: ByteBuffer, index: Int, limit: Int): Int

    abstract fun withEntry(name: String, block: Function1<*, *>): AppHelpers

    abstract fun create(): Any?

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeUtf8(bytes: ByteArray, index: Int, size: Int): String

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeUtf8Direct(buffer: ByteBuffer, index: Int, size: Int): String

    abstract fun encodeUtf8(input: String, out: ByteArray, offset: Int, length: Int): Int

    companion object {

        /**
         * Cache written by getArrowBackIcon on its first call; null until then, after which the
         * same instance is returned.
         */
        @JvmField
        var arrowBackIcon: ImageVector? = null

        @JvmField
        var secondaryVectorIcon: ImageVector? = null

        @JvmField
        var tertiaryVectorIcon: ImageVector? = null

        @JvmField
        var assetManager: AssetManager? = null

        /**
         * Lowercase digits indexed by a nibble value 0..15 when computeFingerprint formats bytes.
         */
        private const val HEX_DIGITS = "0123456789abcdef"

        @JvmStatic
        fun fillMissingHint(connection: InputConnection?, info: EditorInfo, view: TextView) {
            // Acts only when a connection exists and the editor has no hint text; the loop then
            // climbs parents until it reaches one that is not a View.
            if (connection != null && info.hintText == null) {
                var parent = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        /**
         * Sequence with the receiver first and the argument second, e.g. a.toSequenceGrammar(b)
         * gives SequenceGrammar([a, b]).
         */
        @JvmStatic
        fun Grammar.toSequenceGrammar(grammar: Grammar): SequenceGrammar = SequenceGrammar(listOf(this, grammar))

        /**
         * Validates one UTF-8 chunk using absolute get calls, so the buffer's position is left
         * untouched. Returns 0 when the chunk ends on a sequence boundary with all bytes valid,
         * and -1 on any malformed byte. Otherwise it returns a state describing a sequence cut off
         * at limit, which the caller passes back with the next chunk.
         */
        @JvmStatic
        fun partialIsValidUtf8Default(state: Int, buffer: ByteBuffer, index: Int, limit: Int): Int {
            var position = index
            // A non-zero state carries the bytes of a sequence that ended in the previous chunk
            if (state != 0) {
                // An empty chunk cannot advance a pending sequence, so the same state is handed
                // back unchanged.
                if (position >= limit) {
                    return state
                }
                // The low byte of the state is the pending lead byte; in signed form below -32
                // marks a two-byte lead, and below -62 an overlong two-byte lead, which is
                // rejected.
                val byte1 = state.toByte().toInt()
                if (byte1 < -32) {
                    if (byte1 < -62) {
                        return -1
                    }
                    val next = position + 1
                    // The one missing continuation byte must lie in the signed range -128..-65;
                    // anything above -65 is not a continuation byte.
                    if (buffer.get(position) > -65) {
                        return -1
                    }
                    position = next
                } else if (byte1 < -16) {
                    // For a three-byte lead the second byte is stored inverted in the state. When
                    // that yields 0 only the lead was pending, so the byte is read from the
                    // buffer. If that read exhausts the chunk, a new incomplete state is returned.
                    var byte2 = (state shr 8).inv().toByte().toInt()
                    val next: Int
                    if (byte2 == 0) {
                        next = position + 1
                        byte2 = buffer.get(position).toInt()
                        if (next >= limit) {
                            return Utf8Decoding.incompleteStateFor(byte1, byte2)
                        }
                    } else {
                        next = position
                    }
                    // Rejects a non-continuation second byte, a lead of -32 followed by a second
                    // byte below -96 (an overlong form), and a lead of -19 followed by a second
                    // byte from -96 up (a surrogate).
                    if (byte2 > -65 || byte1 == -32 && byte2 < -96 || byte1 == -19 && byte2 >= -96) {
                        return -1
                    }
                    position = next + 1
                    if (buffer.get(next) > -65) {
                        return -1
                    }
                } else {
                    // Four-byte lead: the second byte is recovered as in the three-byte case and
                    // the third sits in bits 16..23 of the state. Missing bytes are read from the
                    // buffer, and a widened incomplete state is returned if the chunk runs out
                    // first.
                    var byte2 = (state shr 8).inv().toByte().toInt()
                    var next: Int
                    var byte3: Int
                    if (byte2 == 0) {
                        next = position + 1
                        byte2 = buffer.get(position).toInt()
                        if (next >= limit) {
                            return Utf8Decoding.incompleteStateFor(byte1, byte2)
                        }
                        byte3 = 0
                    } else {
                        byte3 = (state shr 16).toByte().toInt()
                        next = position
                    }
                    if (byte3 == 0) {
                        val after = next + 1
                        byte3 = buffer.get(next).toInt()
                        if (after >= limit) {
                            return Utf8Decoding.incompleteStateFor(byte1, byte2, byte3)
                        }
                        next = after
                    }
                    if (byte2 > -65) {
                        return -1
                    }
                    // Adding 112 and folding in the lead byte shifted into the top bits turns the
                    // four-byte lead and second-byte limits into one shift test. The test fails
                    // for overlong forms and for values past the Unicode maximum, and the third
                    // byte is checked for continuation alongside it.
                    byte2 += 112
                    if ((byte2 + (byte1 shl 28)) shr 30 != 0 || byte3 > -65) {
                        return -1
                    }
                    position = next + 1
                    if (buffer.get(next) > -65) {
                        return -1
                    }
                }
            }
            // bound is limit - 7 so an eight-byte read at aligned never passes limit; e.g. with
            // limit 20 the last long read starts at 12 and covers bytes 12..19.
            val bound = limit - 7
            var aligned = position
            // Skip eight bytes at a time while all of them are ASCII
            while (aligned < bound && (buffer.getLong(aligned) and -0x7f7f7f7f7f7f7f80L) == 0L) {
                aligned += 8
            }
            var current = aligned - position + position
            while (current < limit) {
                val next = current + 1
                val byte1 = buffer.get(current).toInt()
                if (byte1 < 0) {
                    if (byte1 < -32) {
                        // A two-byte lead as the final byte is not an error yet: the lead byte
                        // itself becomes the state for the next chunk.
                        if (next >= limit) {
                            return byte1
                        }
                        // Leads from -62 up with one continuation byte form a valid pair; -64 and
                        // -63 could only give overlong forms.
                        if (byte1 >= -62 && buffer.get(next) <= -65) {
                            current += 2
                            continue
                        }
                        return -1
                    }
                    if (byte1 < -16) {
                        // Fewer than two bytes follow a three-byte lead, so Utf8Decoding packs the
                        // leftover bytes into a state instead of rejecting them.
                        if (next >= limit - 1) {
                            return Utf8Decoding.incompleteStateFor(buffer, byte1, next, limit - next)
                        }
                        val byte2 = buffer.get(next).toInt()
                        // Same three-byte rules as in the pending-state branch: continuation
                        // second byte, no overlong form after -32, no surrogate after -19, then a
                        // continuation third byte.
                        if (byte2 <= -65 && (byte1 != -32 || byte2 >= -96) && (byte1 != -19 || byte2 < -96) &&
                            buffer.get(current + 2) <= -65
                        ) {
                            current += 3
                            continue
                        }
                        return -1
                    }
                    // A four-byte lead needs three more bytes; e.g. a lead at limit - 3 leaves
                    // only two, so the tail becomes incomplete state.
                    if (next >= limit - 2) {
                        return Utf8Decoding.incompleteStateFor(buffer, byte1, next, limit - next)
                    }
                    val third = current + 2
                    var byte2 = buffer.get(next).toInt()
                    if (byte2 > -65) {
                        return -1
                    }
                    byte2 += 112
                    if ((byte2 + (byte1 shl 28)) shr 30 != 0) {
                        return -1
                    }
                    val fourth = current + 3
                    if (buffer.get(third) > -65) {
                        return -1
                    }
                    // current moves past all four bytes before the last byte is checked; a failing
                    // check returns at once, so the early move has no effect then.
                    current += 4
                    if (buffer.get(fourth) > -65) {
                        return -1
                    }
                } else {
                    // Single ASCII bytes left after the fast path advance one at a time.
                    current = next
                }
            }
            // Reaching limit exactly on a sequence boundary means nothing is pending.
            return 0
        }

        @JvmStatic
        fun readIntLittleEndian(off: Int, data: ByteArray): Int {
            val low = (data[off].toInt() and 255) or
                ((data[off + 1].toInt() and 255) shl 8) or
                ((data[off + 2].toInt() and 255) shl 16)
            return ((data[off + 3].toInt() and 255) shl 24) or low
        }

        @JvmStatic
        fun mixHash(hash: Int, data: Int): Int {
            val rotateLeft = (data * -2048144777 + hash).rotateLeft(13)
            return rotateLeft * -1640531535
        }

        @JvmStatic
        fun inverseLerp(value: Float, min: Float, max: Float): Float {
            // Equal bounds would divide by zero, so in that case 0 is returned.
            if (min == max) {
                return 0.0f
            }
            if (value < min) {
                return 0.0f
            }
            if (value > max) {
                return 1.0f
            }
            return (value - min) / (max - min)
        }

        @JvmStatic
        fun Grammar.toChoiceGrammar(grammar: Grammar): ChoiceGrammar = ChoiceGrammar(listOf(this, grammar))

        /**
         * Wraps the string in a LiteralElement offered as the second alternative, e.g.
         * g.toLiteralGrammar("x") is ChoiceGrammar([g, LiteralElement("x")]).
         */
        @JvmStatic
        fun Grammar.toLiteralGrammar(value: String): ChoiceGrammar = toChoiceGrammar(LiteralElement(value))

        @JvmStatic
        fun getResourceIdFromAttr(context: Context, attributeResId: Int): Int {
            // Resolves the attribute against the platform Animation_Activity style, not the
            // context's theme; getResourceId yields -1 when that style gives no resource for it.
            val attrs = context.obtainStyledAttributes(
                android.R.style.Animation_Activity,
                intArrayOf(attributeResId),
            )

            val resourceId = attrs.getResourceId(0, -1)

            // The typed array must be recycled once read; the id is copied out first, so recycling
            // does not affect the result.
            attrs.recycle()

            return resourceId
        }

        @JvmStatic
        fun listHevcProfileNames(): JSONArray {
            val profiles = HashSet<String>()
            for (info in MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos) {
                // isAlias exists only from API 29, so below that every decoder is kept; from 29
                // on, alias entries, which name another codec, are skipped.
                if (!info.isEncoder && (Build.VERSION.SDK_INT < 29 || !info.isAlias)) {
                    for (mimeType in info.supportedTypes) {
                        if (mimeType == "video/hevc") {
                            val caps = info.getCapabilitiesForType("video/hevc")
                            if (caps != null) {
                                for (profileLevel in caps.profileLevels) {
                                    val level = profileLevel.level
                                    // Prefer the HEVC constant name matching the level, else the raw number
                                    var name = level.toString()
                                    for (field in MediaCodecInfo.CodecProfileLevel::class.java.fields) {
                                        if (field.type == Int::class.javaPrimitiveType && field.name.contains("HEVC")) {
                                            try {
                                                // getInt(null) reads a static field; one that throws
                                                // IllegalAccessException is skipped and the search
                                                // continues.
                                                if (field.getInt(null) == level) {
                                                    name = field.name
                                                    break
                                                }
                                            } catch (e: IllegalAccessException) {
                                            }
                                        }
                                    }
                                    profiles.add(name)
                                }
                            }
                        }
                    }
                }
            }

            val result = JSONArray()
            for (profile in profiles) {
                result.put(profile)
            }
            return result
        }

        @JvmStatic
        fun logVerbose(message: String) {
            Log.v("RootBeer", callerTag() + message)
        }

        @JvmStatic
        fun wildcardMatches(componentName: String, rule: String): Boolean {
            if (!rule.contains("*")) {
                return false
            }
            if (rule == "*") {
                return true
            }
            if (rule.indexOf("*") == rule.lastIndexOf("*") && rule.endsWith("*")) {
                return componentName.startsWith(rule.substring(0, rule.length - 1))
            }
            throw IllegalArgumentException("Name pattern with a wildcard must only contain a single wildcard in the end")
        }

        @JvmStatic
        @Composable
        fun PreferredSourceItem(item: PreferredSource, onSourceClick: (PreferredSource) -> Unit) {
            // Initials come from the title without a leading "The ": "The New York Times" gives
            // words New, York, Times and initials NYT. An empty word from a double space adds
            // nothing, because take(1) of "" is "".
            val words = item.title.removePrefix("The ").split(" ")
            // The transform lambda is remembered so the same instance is reused across
            // recompositions.
            val initialOf = remember { { word: String -> word.take(1) } }
            val initials = words.joinToString("", transform = initialOf)
            val backgroundColor = MaterialTheme.colorScheme.surfaceVariant.toArgb()
            val textColor = MaterialTheme.colorScheme.onSurfaceVariant.toArgb()
            val width = dpToPx(24)
            val height = dpToPx(24)
            // The config is first filled with defaults and then overwritten; only the later values
            // take effect. The result is a 24 dp square oval in the theme's surfaceVariant colour
            // with onSurfaceVariant initials.
            val config = InitialsDrawableConfig()
            config.text = ""
            config.color = -7829368
            config.textColor = -1
            config.width = -1
            config.height = -1
            config.shape = RectShape()
            config.font = Typeface.create("sans-serif-light", Typeface.NORMAL)
            config.fontSize = -1
            config.width = width
            config.height = height
            config.textColor = textColor
            config.shape = OvalShape()
            config.color = backgroundColor
            config.text = initials
            // The drawable and its bitmap are built again on every recomposition of this item.
            val avatar = InitialsDrawable(config)
            // Selected items get a 1 dp onSurface outline and full opacity; unselected ones get a
            // zero-width transparent border and are drawn at 0.6 alpha.
            val border = if (item.isSelected) {
                BorderStroke(1.dp, MaterialTheme.colorScheme.onSurface)
            } else {
                BorderStroke(0.dp, Color.Transparent)
            }
            // RoundedCornerShape(100) takes a percentage, giving fully rounded pill ends.
            Card(
                onClick = { onSourceClick(item) },
                modifier = Modifier.alpha(if (item.isSelected) 1.0f else 0.6f),
                shape = RoundedCornerShape(100),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                    contentColor = MaterialTheme.colorScheme.onSurface,
                ),
                elevation = CardDefaults.cardElevation(),
                border = border,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = BitmapPainter(avatar.toBitmap().asImageBitmap()),
                        contentDescription = null,
                    )
                    Text(text = item.title)
                }
            }
        }

        @JvmStatic
        @OptIn(ExperimentalLayoutApi::class)
        @Composable
        fun WelcomeContent(viewModel: PreferredSourcesViewModel, onContinue: () -> Unit) {
            // The view model state is collected with lifecycle awareness, so the screen recomposes
            // on each new loading, success or error value.
            val sourcesState = viewModel.state.collectAsStateWithLifecycle()
            val scrollState = rememberScrollState()
            val snackbarHostState = remember { SnackbarHostState() }
            val scope = rememberCoroutineScope()
            val context = LocalContext.current
            // Black base with a parallax background image. Above it sit a weighted area that shows
            // a spinner, the source chips or an error text, and a footer with title, subtitle and
            // Continue, with a snackbar host on top.
            Box(modifier = Modifier.fillMaxSize().background(Color.Black, RectangleShape)) {
                ParallaxImage(painterResource(WelcomeR.drawable.welcome_bg_4), null, 0.0f, 0.0f, 0.0f, false)
                Box(modifier = Modifier.fillMaxSize()) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // weight(1f) gives the state area all height the footer leaves free, which
                        // keeps the footer at the bottom.
                        Box(modifier = Modifier.weight(1.0f).fillMaxWidth()) {
                            when (val state = sourcesState.value) {
                                is LoadingState -> Box(modifier = Modifier.fillMaxSize()) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.align(Alignment.Center),
                                        color = Color.White,
                                    )
                                }

                                is UiStateSuccess -> {
                                    // Fades the list out at its top and bottom edges
                                    val gradient = Brush.verticalGradient(
                                        0.0f to Color.Black,
                                        0.08f to Color.Black,
                                        0.92f to Color.Black,
                                        1.0f to Color.Transparent,
                                    )
                                    // drawWithContent draws the chips, then the brush with DstIn,
                                    // which keeps chip pixels only under opaque parts of the
                                    // brush. With these stops the last 8% of the height fades to
                                    // transparent. Padding comes after verticalScroll, so the 96
                                    // dp top and 64 dp bottom space scroll with the chips.
                                    FlowRow(
                                        modifier = Modifier
                                            .graphicsLayer()
                                            .drawWithContent {
                                                drawContent()
                                                drawRect(brush = gradient, blendMode = BlendMode.DstIn)
                                            }
                                            .verticalScroll(scrollState)
                                            .padding(start = 24.dp, top = 96.dp, end = 24.dp, bottom = 64.dp),
                                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                                        verticalArrangement = Arrangement.Center,
                                    ) {
                                        // Entries of other types in state.data are dropped by
                                        // filterIsInstance; a tap passes the tapped source to
                                        // viewModel.toggleSource.
                                        state.data.filterIsInstance<PreferredSource>().forEach { source ->
                                            PreferredSourceItem(source) { viewModel.toggleSource(it) }
                                        }
                                    }
                                }

                                is ErrorUiState -> Box(modifier = Modifier.fillMaxSize()) {
                                    Text(
                                        text = "Error loading sources",
                                        modifier = Modifier.align(Alignment.Center),
                                        color = Color.White,
                                    )
                                }
                            }
                        }
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 96.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(WelcomeR.string.welcome_page_preferred_sources_title),
                                modifier = Modifier.fillMaxWidth(),
                                color = Color.White,
                                fontSize = 36.sp,
                                fontWeight = FontWeight.Medium,
                                style = MaterialTheme.typography.headlineLarge,
                            )
                            Text(
                                text = stringResource(WelcomeR.string.welcome_page_preferred_sources_subtitle),
                                modifier = Modifier.fillMaxWidth(),
                                color = Color.White,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            // Enabled only while sources loaded successfully, so the handler
                            // cannot run during loading or after an error. The handler is built
                            // from the view model, the callback, this composition's coroutine
                            // scope, snackbar host and context.
                            Button(
                                onClick = ContinueClickHandler(viewModel, onContinue, scope, snackbarHostState, context),
                                modifier = Modifier.fillMaxWidth().height(72.dp),
                                enabled = sourcesState.value is UiStateSuccess,
                                shape = MaterialTheme.shapes.medium,
                            ) {
                                Text(text = "Continue")
                            }
                        }
                    }
                    // Overlays the content at the bottom centre, lifted 96 dp, matching the
                    // footer's bottom padding.
                    SnackbarHost(
                        hostState = snackbarHostState,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(start = 12.dp, end = 12.dp, bottom = 96.dp),
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun RateAppDialog(onClose: () -> Unit) {
            // Centred prompt with a close control overlaid top-end. The box is clipped to a circle
            // before clickable, so its ripple is round. The 12 dp padding around the 24 dp icon
            // gives a 48 dp touch target.
            Box(modifier = Modifier.fillMaxWidth().padding(4.dp)) {
                Text(
                    text = stringResource(ReviewR.string.feature_review_rate_the_app),
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge.copy(fontSize = 18.sp, fontWeight = FontWeight(500)),
                )
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clip(CircleShape)
                        .clickableWithDescription("close", null, onClose)
                        .padding(12.dp),
                ) {
                    Icon(
                        painter = painterResource(CoreR.drawable.ic_baseline_close_24),
                        contentDescription = stringResource(CoreR.string.close),
                        modifier = Modifier.size(24.dp),
                        tint = Color(4284900966L),
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun UnitsDialog(onDismissRequest: () -> Unit, currentUnit: Units, onUpdatedUnit: (Units) -> Unit) {
            // Starts from currentUnit and is remembered without a key, so a different currentUnit
            // passed later does not reset it while the dialog stays composed.
            val selectedUnit = remember { mutableStateOf(currentUnit) }
            Dialog(
                onDismissRequest = onDismissRequest,
                properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
            ) {
                Surface(shape = RoundedCornerShape(16.dp)) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        // One row per Units value in declaration order; tapping selects it locally
                        // and reports it right away, without dismissing the dialog.
                        Units.values().forEach { unit ->
                            Row(
                                modifier = Modifier.fillMaxWidth().clickable {
                                    selectedUnit.value = unit
                                    onUpdatedUnit(unit)
                                },
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // onClick is null so the radio button is not its own click target;
                                // the row's clickable handles taps.
                                RadioButton(selected = selectedUnit.value == unit, onClick = null)
                                Text(text = unit.name)
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun packFloats(x: Float, y: Float): Long {
            // x's raw bits go in the high 32 bits and y's in the low 32, e.g. (1f, 2f) gives
            // 0x3F80000040000000. y is masked because toLong sign-extends: -1f has bits
            // 0xBF800000, which would otherwise fill the high word with ones.
            val xBits = x.toRawBits().toLong()
            val yBits = y.toRawBits().toLong()
            return (xBits shl 32) or (yBits and 0xffffffffL)
        }

        @JvmStatic
        fun getViewNotVisibleReason(view: View): String? {
            if (!view.isAttachedToWindow) {
                return "notAttached"
            }
            val visibility = view.visibility
            if (visibility == View.GONE) {
                return "viewGone"
            }
            if (visibility == View.INVISIBLE) {
                return "viewInvisible"
            }
            if (visibility != View.VISIBLE) {
                return "viewNotVisible"
            }
            if (view.alpha == 0.0f) {
                return "viewAlphaZero"
            }
            return null
        }

        @JvmStatic
        fun checkSessionStarted(adSession: AdSessionState) {
            if (!adSession.isStarted) {
                throw IllegalStateException("AdSession is not started")
            }

            checkSessionNotFinished(adSession)
        }

        @JvmStatic
        fun checkNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkNotEmpty(text: String?, message: String?) {
            if (TextUtils.isEmpty(text)) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun handleOmidNativeUrl(url: String?): Boolean {
            if (url != null) {
                if (url.startsWith("omid-native")) {
                    try {
                        val parsedUri = Uri.parse(url)
                        if ("omid-native" == parsedUri.scheme) {
                            onOmidNativeUri(parsedUri)

                            return true
                        }
                    } catch (e: Exception) {
                    }
                }
                return false
            }
            return false
        }

        @JvmStatic
        fun componentMatchesRule(activityComponent: ComponentName?, ruleComponent: ComponentName): Boolean {
            // A null activity matches only the rule whose package and class are both *.
            if (activityComponent == null) {
                return ruleComponent.packageName == "*" && ruleComponent.className == "*"
            }

            val componentString = activityComponent.toString()
            // Wildcards may appear only in the rule, so an activity name containing * is refused.
            // wildcardMatches can also throw for a rule part with a misplaced *.
            if (componentString.contains("*")) {
                throw IllegalArgumentException("Wildcard can only be part of the rule.")
            }

            val computedIsPackageNameEqual = if (activityComponent.packageName == ruleComponent.packageName) {
                true
            } else {
                wildcardMatches(activityComponent.packageName, ruleComponent.packageName)
            }
            val computedIsClassNameEqual = if (activityComponent.className == ruleComponent.className) {
                true
            } else {
                wildcardMatches(activityComponent.className, ruleComponent.className)
            }

            return computedIsPackageNameEqual && computedIsClassNameEqual
        }

        @JvmStatic
        fun checkSessionNotFinished(adSession: AdSessionState) {
            // Throws once the session has finished, whether or not it was started.
            if (adSession.isFinished) {
                throw IllegalStateException("AdSession is finished")
            }
        }

        @JvmStatic
        fun checkNotNullWithMessage(value: Any, message: String): String = "$message value: $value"

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeUtf8Default(buffer: ByteBuffer, index: Int, size: Int): String {
            // OR-ing the three values sets the sign bit if any is negative, so one test catches a
            // negative index, a negative size or a range past limit; e.g. limit 6, index 2, size 5
            // gives 6-2-5 = -1 and throws.
            if ((index or size or (buffer.limit() - index - size)) < 0) {
                throw ArrayIndexOutOfBoundsException(
                    String.format("buffer limit=%d, index=%d, limit=%d", buffer.limit(), index, size),
                )
            }
            var offset = index
            val limit = offset + size
            // size chars always suffice: one- to three-byte sequences yield one char, four-byte
            // ones two, never more chars than bytes.
            val chars = CharArray(size)
            var charCount = 0
            // Fast path for a leading run of ASCII bytes
            while (offset < limit) {
                val b = buffer.get(offset)
                if (b < 0) {
                    break
                }
                offset++
                chars[charCount++] = b.toInt().toChar()
            }
            // After a non-ASCII sequence, a following ASCII run is copied in the inner loop before
            // the length checks resume.
            while (offset < limit) {
                var next = offset + 1
                val byte1 = buffer.get(offset)
                if (byte1 >= 0) {
                    chars[charCount++] = byte1.toInt().toChar()
                    while (next < limit) {
                        val b = buffer.get(next)
                        if (b < 0) {
                            break
                        }
                        next++
                        chars[charCount++] = b.toInt().toChar()
                    }
                    offset = next
                    continue
                }
                // Length is chosen by the signed lead byte: below -32 two bytes, below -16 three,
                // otherwise four. Each branch first checks that enough bytes remain before limit.
                if (byte1 < -32) {
                    if (next >= limit) {
                        throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
                    }
                    offset += 2
                    Utf8Decoding.handleTwoBytes(byte1, buffer.get(next), chars, charCount)
                    charCount++
                    continue
                }
                if (byte1 < -16) {
                    if (next >= limit - 1) {
                        throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
                    }
                    val third = offset + 2
                    val byte2 = buffer.get(next)
                    offset += 3
                    Utf8Decoding.handleThreeBytes(byte1, byte2, buffer.get(third), chars, charCount)
                    charCount++
                    continue
                }
                if (next >= limit - 2) {
                    throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
                }
                val byte2 = buffer.get(next)
                val fourth = offset + 3
                val byte3 = buffer.get(offset + 2)
                offset += 4
                Utf8Decoding.handleFourBytes(byte1, byte2, byte3, buffer.get(fourth), chars, charCount)
                // A four-byte sequence becomes a surrogate pair, so two chars are written.
                charCount += 2
            }
            return String(chars, 0, charCount)
        }

        @JvmStatic
        fun checkNativeImpression(adSession: AdSessionState) {
            // Throws unless the session's configuration names Owner.NATIVE as owner.
            val configuration = adSession.configuration
            if (Owner.NATIVE != configuration.owner) {
                throw IllegalStateException("Impression event is not expected from the Native AdSession")
            }
        }

        @JvmStatic
        fun logError(message: Serializable?) {
            // The same message goes under two tags; callerTag runs separately for each, at the
            // same call depth, so both name the same caller.
            Log.e("RootBeer", callerTag() + message)

            Log.e("QLog", callerTag() + message)
        }

        @JvmStatic
        fun computeFingerprint(cert: BigInteger, signer: DHParameters): String {
            // Hashes the two's-complement bytes of cert, then p, then g from signer with SHAKE256.
            // toByteArray can prepend a zero byte for a positive value whose top bit is set, and
            // that byte is hashed too.
            val ih = Arrays.concatenate(cert.toByteArray(), signer.p.toByteArray(), signer.g.toByteArray())
            val d2 = SHAKEDigest(256)
            d2.update(ih, 0, ih.size)
            val res = ByteArray(20)
            // Exactly 20 output bytes are taken, formatted below as 40 hex digits joined by 19
            // colons, 59 characters in all.
            d2.doFinal(res, 0, 20)

            val retValue = StringBuffer()
            for (i in res.indices) {
                // A colon goes before every pair except the first.
                if (i > 0) {
                    retValue.append(":")
                }
                // toInt sign-extends the byte, so both nibbles are masked to 0..15 before indexing
                // the hex digits.
                val b0 = res[i].toInt() ushr 4 and 0xf
                val b1 = res[i].toInt() and 0xf
                retValue.append(HEX_DIGITS[b0])
                retValue.append(HEX_DIGITS[b1])
            }
            return retValue.toString()
        }

        @JvmStatic
        fun getArrowBackIcon(): ImageVector {
            // Builds the arrow on first use and keeps it in arrowBackIcon; later calls return the
            // cached instance.
            val current = arrowBackIcon
            if (current != null) {
                return current
            }

            // autoMirror = true lets the icon flip horizontally in right-to-left layouts; the path
            // uses a 24 by 24 viewport.
            val created = ImageVector.Builder(
                name = "AutoMirrored.Filled.ArrowBack",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = true,
            ).apply {
                // One closed filled path: a shaft from x 20 to 7.83 between y 11 and 13, and a
                // head whose tip is at (4, 12).
                path(fill = SolidColor(Color.Black)) {
                    moveTo(20.0f, 11.0f)
                    horizontalLineTo(7.83f)
                    lineToRelative(5.59f, -5.59f)
                    lineTo(12.0f, 4.0f)
                    lineToRelative(-8.0f, 8.0f)
                    lineToRelative(8.0f, 8.0f)
                    lineToRelative(1.41f, -1.41f)
                    lineTo(7.83f, 13.0f)
                    horizontalLineTo(20.0f)
                    verticalLineToRelative(-2.0f)
                    close()
                }
            }.build()
            arrowBackIcon = created
            return created
        }

        @JvmStatic
        fun halveOffset(offset: Long): Long {
            // Unpacks the two floats stored by packFloats, halves each and repacks them; a packed
            // (4f, 6f) becomes a packed (2f, 3f).
            val x = java.lang.Float.intBitsToFloat((offset shr 32).toInt()) / 2.0f
            val y = java.lang.Float.intBitsToFloat((offset and 0xffffffffL).toInt()) / 2.0f
            return packFloats(x, y)
        }

        @JvmStatic
        fun getDragPosition(event: DragAndDropEvent): Long =
            packFloats(event.toAndroidDragEvent().x, event.toAndroidDragEvent().y)

        @JvmStatic
        fun callerTag(): String {
            // Frame 0 of a fresh Throwable is callerTag itself and frame 1 its caller, so frame 2
            // is whoever called that caller. Through logVerbose or logError with no intervening
            // frames, it names their caller.
            val stackTrace = Throwable().stackTrace
            val methodName = stackTrace[2].methodName
            val className = stackTrace[2].className
            val lineNumber = stackTrace[2].lineNumber
            // The class name is cut after its last dot, and the result ends with " - " so a
            // message can follow directly.
            val simpleClassName = className.substring(className.lastIndexOf('.') + 1)

            return "$simpleClassName: $methodName() [$lineNumber] - "
        }
    }
}
