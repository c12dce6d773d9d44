@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.input

import actions.ClickLambda
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.LongSparseArray
import android.view.KeyEvent
import android.view.View
import android.view.translation.ViewTranslationResponse
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.core.provider.FontRequest
import androidx.core.util.Preconditions
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.unit.dp
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.module.Module
import androidx.compose.foundation.i_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.D2_2
import androidx.compose.material3.F2_2
import androidx.compose.material3.Q_2
import androidx.compose.material3.S3_2
import androidx.compose.material3.T_2
import androidx.compose.material3.U3_2
import androidx.compose.material3.h1_2
import androidx.compose.material3.r1_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.layout.S_2
import androidx.compose.ui.layout.x_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.R0_2
import androidx.compose.ui.platform.f0_2
import androidx.compose.ui.q_2
import androidx.compose.ui.t_2
import androidx.compose.ui.text.W_2
import androidx.lifecycle.LifecycleOwner
import ads.nativead.DispatchLambda
import ads.nativead.StateUpdater
import com.ralvolia.core.location.util.LocationUtils
import com.ralvolia.core.ui.recyclerview.loop.helpers.TextUnits
import com.ralvolia.news.launcher.welcome.screens.WelcomeScreenLambdas
import com.ralvolia.welcome.presentation.components.WelcomeBackground
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.iab.omid.library.vungle.adsession.Owner
import composeutils.ComposeUtils
import layout.SpacedRowMeasurePolicy
import ads.bridge.addUInt
import app.util.AppHelpers
import impressions.ImpressionTracker
import locations.LocationResult
import menu.MenuItems
import menu.MenuLeadingIcon
import menu.MenuTitle
import app.search.dropdown.StateSetter
import modifiers.ClickModifiers
import okhttp3.Headers
import welcome.R
import java.io.BufferedInputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Field
import java.net.HttpURLConnection
import java.security.MessageDigest
import java.util.Collections

abstract class KoinContainer {

    open fun getViewAlpha(view: View): Float {
        // One static flag serves both the getter and the setter. After a single NoSuchMethodError,
        // every view in the process falls back to plain alpha.
        if (useTransitionAlpha) {
            try {
                return view.transitionAlpha
            } catch (e: NoSuchMethodError) {
                useTransitionAlpha = false
            }
        }
        return view.alpha
    }

    open fun setViewAlpha(view: View, alpha: Float) {
        if (useTransitionAlpha) {
            try {
                view.transitionAlpha = alpha
                return
            } catch (e: NoSuchMethodError) {
                useTransitionAlpha = false
            }
        }
        view.alpha = alpha
    }

    // Replaces the visibility bits of the view's private mViewFlags field.
    open fun setViewVisibilityFlags(visibility: Int, view: View) {
        // The field lookup is tried once per process. If the field is absent, viewFlagsField stays
        // null and every later call does nothing.
        if (!viewFlagsFieldFetched) {
            try {
                val field = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = field
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }
        if (viewFlagsField != null) {
            try {
                // Mask 12 clears the View visibility bits (INVISIBLE is 4, GONE is 8). Visibility
                // is ORed in unmasked, so it should be 0, 4 or 8.
                val flags = viewFlagsField!!.getInt(view) and 12.inv()
                viewFlagsField!!.setInt(view, flags or visibility)
            } catch (e: IllegalAccessException) {
            }
        }
    }

    companion object {
        @JvmField
        var backArrowIconCache: ImageVector? = null

        @JvmField
        var secondaryIconCache: ImageVector? = null

        @JvmField
        var tertiaryIconCache: ImageVector? = null

        @JvmField
        var uiModeManager: UiModeManager? = null

        @JvmField
        var useTransitionAlpha = true

        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFieldFetched: Boolean = false

        @JvmStatic
        fun toKeyActionCode(event: KeyEvent): Int {
            // ACTION_DOWN (0) maps to 2, ACTION_UP maps to 1, and any other action, such as
            // ACTION_MULTIPLE, maps to 0.
            return when (event.action) {
                0 -> 2
                KeyEvent.ACTION_UP -> 1
                else -> 0
            }
        }

        @JvmStatic
        fun isEndToEndHeader(header: String): Boolean {
            // Returns false for the connection-level headers listed here, compared
            // case-insensitively, and true for every other header name.
            return (!"Connection".equals(header, ignoreCase = true) && !"Keep-Alive".equals(header, ignoreCase = true)
                    && !"Proxy-Authenticate".equals(header, ignoreCase = true) && !"Proxy-Authorization".equals(
                header,
                ignoreCase = true
            )
                    && !"TE".equals(header, ignoreCase = true) && !"Trailers".equals(header, ignoreCase = true)
                    && !"Transfer-Encoding".equals(header, ignoreCase = true) && !"Upgrade".equals(
                header,
                ignoreCase = true
            ))
        }

        // Hashes the seed (xxHash32 style) into [0, 1) and compares it with the rate.
        @JvmStatic
        fun isSampled(seed: String, rate: Double): Boolean {
            val bs = seed.toByteArray(Charsets.UTF_8)
            val length = bs.size

            var p: Int
            val hash: Int

            // Inputs of 16 bytes or more are hashed in 16-byte stripes over four lanes that are
            // merged by rotation. Shorter inputs skip the stripes and start from a single
            // constant, with p left at 0.
            if (length >= 16) {
                var v1 = addUInt(-1640531535, -2048144777)
                var v2 = -2048144777
                var v4 = 1640531535
                var v3 = 0
                p = 0

                while (p <= length - 16) {
                    v1 = AppHelpers.mixHash(v1, AppHelpers.readIntLittleEndian(p, bs))
                    v2 = AppHelpers.mixHash(v2, AppHelpers.readIntLittleEndian(p + 4, bs))
                    v3 = AppHelpers.mixHash(v3, AppHelpers.readIntLittleEndian(p + 8, bs))
                    v4 = AppHelpers.mixHash(v4, AppHelpers.readIntLittleEndian(p + 12, bs))
                    p += 16
                }

                val r1 = Integer.rotateLeft(v1, 1)
                val r2 = Integer.rotateLeft(v2, 7) + r1
                val r3 = Integer.rotateLeft(v3, 12) + r2
                hash = Integer.rotateLeft(v4, 18) + r3
            } else {
                hash = 374761393
                p = 0
            }

            var u = addUInt(length, hash)

            // Whatever the stripes left over is consumed as 4-byte little-endian words, and then
            // as single bytes.
            while (p <= length - 4) {
                u = Integer.rotateLeft(AppHelpers.readIntLittleEndian(p, bs) * -1028477379 + u, 17) * 668265263
                p += 4
            }

            while (p < length) {
                // The mask with 0xff treats each tail byte as unsigned, so bytes 0x80..0xFF do not
                // sign-extend into the hash.
                u = Integer.rotateLeft((bs[p].toInt() and 0xff) * 374761393 + u, 11) * -1640531535
                p++
            }

            // Final mixing spreads the high bits into the low bits before the value is reduced to
            // a bucket.
            val result1 = ((u ushr 15) xor u) * -2048144777
            val result2 = (result1 xor (result1 ushr 13)) * -1028477379
            val result3 = result2 xor (result2 ushr 16)

            // Reads the 32-bit hash as unsigned, times 31. The product stays below 2^37, so it
            // fits in a Long. The remainder mod 1,000,000 lands in 0..999999, so the fraction lies
            // in [0, 0.999999]. A rate of 0 or less never samples, and a rate of 1 or more always
            // does. For example, a remainder of 250000 gives 0.25, which is sampled only when rate
            // is above 0.25. The same seed always gets the same decision.
            val remainderUnsigned = java.lang.Long.remainderUnsigned(
                app.weather.ComposeUtils.multiplyULong(result3.toLong() and 0xffffffffL, 31L),
                1000000L
            )
            return remainderUnsigned.toULong().toDouble() / 1E06 < rate
        }

        @JvmStatic
        fun isInvalidTrailingByte(b: Byte): Boolean {
            return b > -65
        }

        @JvmStatic
        fun isUniformRadius(radius: RoundRect): Boolean {
            val value = radius.topLeftCornerRadius

            // Compares raw bits, so the x and y of the top-left radius must be identical and the
            // other three corners must equal it. Because of this, 0f and -0f count as different.
            return value.x.toRawBits() == value.y.toRawBits() && value == radius.topRightCornerRadius &&
                value == radius.bottomRightCornerRadius && value == radius.bottomLeftCornerRadius
        }

        @JvmStatic
        fun createModule(moduleDeclaration: Function1<Module, Unit>, createdAtStart: Boolean): Module {
            // The declaration runs on the new module before it is returned, so the caller receives
            // it fully populated.
            val module = Module(createdAtStart)
            moduleDeclaration.invoke(module)
            return module
        }

        @JvmStatic
        fun rememberImpressionTracker(composer: l_2): ImpressionTracker {
            val composerImpl = composer as p_2
            // The tracker is created on the first composition at this call site and the same
            // instance is returned afterward. The two p(false) calls close both groups.
            composerImpl.a0(435160491)
            composerImpl.a0(-10402357)
            var obj = composerImpl.N()
            if (obj === androidx.compose.runtime.k.a) {
                obj = ImpressionTracker()
                composerImpl.l0(obj)
            }
            val tracker = obj as ImpressionTracker
            composerImpl.p(false)
            composerImpl.p(false)
            return tracker
        }

        @JvmStatic
        fun trackImpressions(
            modifier: t_2,
            key: Any,
            tracker: ImpressionTracker,
            onImpression: Function1<Any?, Unit>,
            composer: p_2
        ): t_2 {
            composer.a0(639666918)
            composer.a0(1838303692)
            val changed = composer.g(key)
            var rememberedVisibility = composer.N()
            val empty = androidx.compose.runtime.k.a
            // When key changes, the visibility state is replaced with a fresh false, so a new key
            // starts out as not visible.
            if (changed || rememberedVisibility === empty) {
                rememberedVisibility = androidx.compose.runtime.c_2.o(false)
                composer.l0(rememberedVisibility)
            }
            val isVisible = rememberedVisibility as h0_2
            composer.p(false)

            composer.a0(1838306262)
            val callbackChanged =
                composer.g(isVisible) or composer.i(tracker) or composer.i(key) or composer.g(onImpression)
            var rememberedCallback = composer.N()
            // The callback is rebuilt when the visibility state, tracker, key or onImpression
            // changes, so it never keeps a stale capture.
            if (callbackChanged || rememberedCallback === empty) {
                rememberedCallback = DispatchLambda(1, tracker, key, onImpression, isVisible)
                composer.l0(rememberedCallback)
            }
            val callback = rememberedCallback as Function1<Any?, Unit>
            composer.p(false)

            val result = x_2.o(modifier, callback)
            composer.p(false)
            return result
        }

        @JvmStatic
        fun computeFileMd5(file: File): String {
            // Returns "" for a missing path, a directory, an empty digest or any exception.
            // Otherwise it returns 32 lowercase hex characters.
            if (!file.isFile) {
                return ""
            }
            val buffer = ByteArray(1024)
            return try {
                val messageDigest = MessageDigest.getInstance("MD5")
                val fileInputStream = BufferedInputStream(FileInputStream(file))
                while (true) {
                    val len = fileInputStream.read(buffer, 0, 1024)
                    if (len == -1) {
                        break
                    }
                    messageDigest.update(buffer, 0, len)
                }
                if (!TextUtils.isEmpty(null)) {
                    throw NullPointerException()
                }
                fileInputStream.close()
                val bytes = messageDigest.digest()
                if (bytes == null || bytes.isEmpty()) {
                    return ""
                }
                val hexDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
                val result = CharArray(bytes.size * 2)
                var c = 0
                for (b in bytes) {
                    // The byte is sign-extended before the shift, and the mask keeps only the high
                    // nibble. For 0xA5, the result is 'a' then '5'.
                    result[c++] = hexDigits[b.toInt() shr 4 and 0x0f]
                    result[c++] = hexDigits[b.toInt() and 0x0f]
                }
                String(result)
            } catch (e: Exception) {
                ""
            }
        }

        @JvmStatic
        fun wrapWithDefaultTheme(content: androidx.compose.runtime.internal.a_2, composer: l_2, flags: Int) {
            val newComposer = composer as p_2
            newComposer.c0(-1992749060)
            // Skips only when the content is reported unchanged and bit 0 of flags is clear.
            if ((flags and 3) == 2 && newComposer.B()) {
                newComposer.T()
            } else {
                val colorScheme: Q_2
                // From API 31 up, the scheme is built from the context as either a dark or a light
                // variant. Below that, the surrounding local color scheme is reused.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    newComposer.a0(355885072)
                    val isDark = i_2.p(newComposer)
                    val context = newComposer.k(AndroidCompositionLocals_androidKt.b) as Context
                    colorScheme = if (isDark) androidx.compose.material3.e_2.A(context) else androidx.compose.material3.e_2.B(context)
                    newComposer.p(false)
                } else {
                    newComposer.a0(356464524)
                    colorScheme = newComposer.k(T_2.a) as Q_2
                    newComposer.p(false)
                }

                r1_2.a(colorScheme, null, null, content, newComposer, 3072, 6)
            }
            // On restart, the call is re-invoked with bit 0 set, which forces the body to run.
            newComposer.t()?.d = { restartComposer: l_2, _: Int ->
                wrapWithDefaultTheme(content, restartComposer, flags or 1)
            }
        }

        @JvmStatic
        fun wrapWithDefaultThemeAlt(content: androidx.compose.runtime.internal.a_2, composer: l_2, flags: Int) {
            val newComposer = composer as p_2
            newComposer.c0(1341579193)
            // Skips only when the content is reported unchanged and bit 0 of flags is clear.
            if ((flags and 3) == 2 && newComposer.B()) {
                newComposer.T()
            } else {
                val colorScheme: Q_2
                // From API 31 up, the scheme is built from the context as either a dark or a light
                // variant. Below that, the surrounding local color scheme is reused.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    newComposer.a0(-755405574)
                    val isDark = i_2.p(newComposer)
                    val context = newComposer.k(AndroidCompositionLocals_androidKt.b) as Context
                    colorScheme = if (isDark) androidx.compose.material3.e_2.A(context) else androidx.compose.material3.e_2.B(context)
                    newComposer.p(false)
                } else {
                    newComposer.a0(-754867166)
                    colorScheme = newComposer.k(T_2.a) as Q_2
                    newComposer.p(false)
                }

                r1_2.a(colorScheme, null, null, content, newComposer, 3072, 6)
            }
            newComposer.t()?.d = { restartComposer: l_2, _: Int ->
                wrapWithDefaultThemeAlt(content, restartComposer, flags or 1)
            }
        }

        @JvmStatic
        fun sizedContainer(
            modifier: t_2,
            spacing: Float,
            content: androidx.compose.runtime.internal.a_2,
            composer: l_2,
            flags: Int
        ) {
            val composer1 = composer as p_2
            composer1.c0(-1372218852)
            var changed = if ((flags and 6) == 0) (if (composer1.g(modifier)) 4 else 2) or flags else flags
            if ((flags and 0x30) == 0) {
                changed = changed or (if (composer1.d(spacing)) 32 else 16)
            }
            if ((flags and 0x180) == 0) {
                changed = changed or (if (composer1.i(content)) 256 else 128)
            }

            // 0x93 tests bit 0 (forced recomposition) and the low bit of each of the three
            // parameter slots. 146 (2 + 16 + 128) means every parameter reported "same" and
            // nothing forced a restart, so only then is the body skipped.
            if ((changed and 0x93) == 146 && composer1.B()) {
                composer1.T()
            } else {
                composer1.a0(-1117325785)
                // The measure policy is rebuilt only when spacing changed; changes to modifier or
                // content alone reuse the remembered one.
                val spacingChanged = (changed and 0x70) == 32
                var remembered = composer1.N()
                if (spacingChanged || remembered === androidx.compose.runtime.k.a) {
                    remembered = SpacedRowMeasurePolicy(spacing)
                    composer1.l0(remembered)
                }
                val measurePolicy = remembered as S_2
                composer1.p(false)

                val compoundKeyHash = composer1.P
                val scope = composer1.m()
                val modifier1 = androidx.compose.ui.a_2.c(composer1, modifier)
                val node = g_2.b
                // This reduces to (changed and 0x380) or 6, so the content call below receives
                // content's own change bits moved into slot 0. For example, content changed (256)
                // becomes 4, and content same (128) becomes 2.
                val changed5 = (((changed shl 3) and 0x70) or ((changed shr 6) and 0xe)) shl 6 and 0x380 or 6
                composer1.e0()
                // While inserting, a new layout node is created; otherwise the existing node is
                // reused and its properties are updated below.
                if (composer1.O) {
                    composer1.l(node)
                } else {
                    composer1.o0()
                }
                androidx.compose.runtime.c_2.x(composer1, measurePolicy, g_2.g)
                androidx.compose.runtime.c_2.x(composer1, scope, g_2.f)
                val setResolvedCompositeKeyHash = g_2.j
                // The key hash is written only on insert or when the stored one differs, which
                // avoids a slot write on every recomposition.
                if (composer1.O || composer1.N() != compoundKeyHash) {
                    ComposeUtils.updateCompositeKeyHash(compoundKeyHash, composer1, compoundKeyHash, setResolvedCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.x(composer1, modifier1, g_2.d)
                content.invoke(composer1, (changed5 shr 6) and 0xe)
                composer1.p(true)
            }

            composer1.t()?.d = { restartComposer: l_2, _: Int ->
                sizedContainer(modifier, spacing, content, restartComposer, flags or 1)
            }
        }

        @JvmStatic
        fun backHeader(
            flags: Int,
            composer: l_2,
            modifier: t_2,
            text: String,
            onBackClick: Function0<Unit>
        ) {
            val composerImpl = composer as p_2
            composerImpl.c0(-2011114275)

            // Bits 6 are forced on for the first slot, so skipping depends only on text (16 means
            // same, 32 changed) and onBackClick (128 means same, 256 changed).
            val newChanged = flags or 6 or (if (composerImpl.g(text)) 32 else 16) or
                    (if (composerImpl.i(onBackClick)) 256 else 128)

            val resolvedModifier: t_2
            // The body is skipped only when text and onBackClick are both unchanged and bit 0 of
            // flags is clear.
            if ((newChanged and 0x93) == 146 && composerImpl.B()) {
                composerImpl.T()
                resolvedModifier = modifier
            } else {
                val rowArrangement = androidx.compose.foundation.layout.k.a
                val iconSize = 16f
                val columnArrangement = androidx.compose.foundation.layout.k.j(iconSize, androidx.compose.ui.e_2.j)
                val spacing = 8f
                val defaultProvider = q_2.a
                val columnModifier = androidx.compose.foundation.layout.b_2.u(defaultProvider, 0.0f, spacing, 1)
                val columnPolicy = u_2.a(columnArrangement, androidx.compose.ui.e_2.m, composerImpl, 6)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = androidx.compose.ui.a_2.c(composerImpl, columnModifier)
                val nodeType = g_2.b
                composerImpl.e0()
                if (composerImpl.O) {
                    composerImpl.l(nodeType)
                } else {
                    composerImpl.o0()
                }
                val setMeasurePolicy = g_2.g
                androidx.compose.runtime.c_2.x(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalTrackers = g_2.f
                androidx.compose.runtime.c_2.x(composerImpl, columnLocals, setLocalTrackers)
                val setResolvedCompositeKeyHash = g_2.j
                if (composerImpl.O || composerImpl.N() != columnKeyHash) {
                    ComposeUtils.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setResolvedCompositeKeyHash)
                }
                val setModifier = g_2.d
                androidx.compose.runtime.c_2.x(composerImpl, columnMaterialized, setModifier)

                val clickableComposable = ClickModifiers.trackedClickable(
                    androidx.compose.ui.draw.a_2.c(
                        androidx.compose.foundation.layout.b_2.u(defaultProvider, spacing, 0.0f, 2),
                        y.k.a
                    ),
                    "back",
                    null,
                    onBackClick,
                    composerImpl,
                    30
                )
                val rowAlignment = androidx.compose.ui.e_2.k
                val rowPolicy = B0_2.a(rowArrangement, rowAlignment, composerImpl, 48)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowMaterialized = androidx.compose.ui.a_2.c(composerImpl, clickableComposable)
                composerImpl.e0()
                if (composerImpl.O) {
                    composerImpl.l(nodeType)
                } else {
                    composerImpl.o0()
                }
                androidx.compose.runtime.c_2.x(composerImpl, rowPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.x(composerImpl, rowLocals, setLocalTrackers)
                if (composerImpl.O || composerImpl.N() != rowKeyHash) {
                    ComposeUtils.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setResolvedCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.x(composerImpl, rowMaterialized, setModifier)

                val innerModifierInner = androidx.compose.foundation.layout.b_2.s(defaultProvider, spacing)
                val boxPolicy = o_2.d(androidx.compose.ui.e_2.a, false)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxMaterialized = androidx.compose.ui.a_2.c(composerImpl, innerModifierInner)
                composerImpl.e0()
                if (composerImpl.O) {
                    composerImpl.l(nodeType)
                } else {
                    composerImpl.o0()
                }
                androidx.compose.runtime.c_2.x(composerImpl, boxPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.x(composerImpl, boxLocals, setLocalTrackers)
                if (composerImpl.O || composerImpl.N() != boxKeyHash) {
                    ComposeUtils.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setResolvedCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.x(composerImpl, boxMaterialized, setModifier)

                val backIcon = getBackArrowIcon()
                val colorSchemeLocal = T_2.a
                val iconTint = (composerImpl.k(colorSchemeLocal) as Q_2).a
                h1_2.b(backIcon, "left_chevron", H0_2.j(defaultProvider, iconSize), iconTint, composerImpl, 432, 0)
                // Closes the icon box. The two later p(true) calls close the row and then the
                // column, in that order, matching the three e0() openings.
                composerImpl.p(true)

                val backLabelModifier = androidx.compose.foundation.layout.b_2.w(defaultProvider, 0.0f, 0.0f, 12f, 0.0f, 11)
                v3_2.b(
                    org.slf4j.helpers.g_2.n0(composerImpl, common.R.string.action_back),
                    backLabelModifier,
                    (composerImpl.k(colorSchemeLocal) as Q_2).a,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    W_2(0L, TextUnits.sp(14), null, null, 0L, 0, 0, 0L, 16777213),
                    composerImpl,
                    48,
                    1572864,
                    65528
                )
                composerImpl.p(true)

                val titleModifier = H0_2.c(androidx.compose.foundation.layout.b_2.u(defaultProvider, iconSize, 0.0f, 2), 1.0f)
                val fontSize = TextUnits.sp(20)
                val lineHeight = TextUnits.sp(24)
                val fontWeight = androidx.compose.ui.text.font.v_2(500)
                val titleColor = (composerImpl.k(colorSchemeLocal) as Q_2).o
                v3_2.b(
                    text,
                    titleModifier,
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    W_2(titleColor, fontSize, fontWeight, null, 0L, 3, 0, lineHeight, 16613368),
                    composerImpl,
                    ((newChanged shr 3) and 0xe) or 0x30,
                    0,
                    65532
                )
                composerImpl.p(true)
                // The restart lambda captures this value, so after a full run a restart passes it
                // instead of the caller's modifier.
                resolvedModifier = defaultProvider
            }

            composerImpl.t()?.d = { restartComposer: l_2, _: Int ->
                backHeader(flags or 1, restartComposer, resolvedModifier, text, onBackClick)
            }
        }

        @JvmStatic
        fun NotificationPermissionPage(onContinue: Function0<Unit>, composer: l_2, flags: Int) {
            val composerImpl = composer as p_2
            composerImpl.c0(411571701)

            val changed =
                if ((flags and 6) == 0) {
                    (if (composerImpl.i(onContinue)) 4 else 2) or flags
                } else
                    flags

            // Skips only when onContinue is unchanged and bit 0 of flags is clear.
            if ((changed and 3) == 2 && composerImpl.B()) {
                composerImpl.T()
            } else {
                val fillMaxSize: FillElement = H0_2.c
                val background = i_2.h(fillMaxSize, androidx.compose.ui.graphics.v_2.b, androidx.compose.ui.graphics.d_2.a)
                val boxPolicy = o_2.d(androidx.compose.ui.e_2.a, false)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxMaterialized = androidx.compose.ui.a_2.c(composerImpl, background)
                val nodeType = g_2.b
                composerImpl.e0()
                if (composerImpl.O) {
                    composerImpl.l(nodeType)
                } else {
                    composerImpl.o0()
                }
                val setMeasurePolicy = g_2.g
                androidx.compose.runtime.c_2.x(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocalTrackers = g_2.f
                androidx.compose.runtime.c_2.x(composerImpl, boxLocals, setLocalTrackers)
                val setResolvedCompositeKeyHash = g_2.j
                if (composerImpl.O || composerImpl.N() != boxKeyHash) {
                    ComposeUtils.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setResolvedCompositeKeyHash)
                }
                val setModifier = g_2.d
                androidx.compose.runtime.c_2.x(composerImpl, boxMaterialized, setModifier)

                WelcomeBackground.draw(
                    io.ktor.util.pipeline.i_2.F(R.drawable.welcome_bg_2, composerImpl, 0),
                    null, 0.0f, 0.0f, 0.0f, false, composerImpl, 0
                )

                val padding = 24f
                // Insets of 24 on the start, top and end, with 96 at the bottom.
                val inset = androidx.compose.foundation.layout.b_2.v(fillMaxSize, padding, padding, padding, 96f)
                val columnPolicy = u_2.a(
                    androidx.compose.foundation.layout.k.h(12f),
                    androidx.compose.ui.e_2.m,
                    composerImpl,
                    54
                )
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = androidx.compose.ui.a_2.c(composerImpl, inset)
                composerImpl.e0()
                if (composerImpl.O) {
                    composerImpl.l(nodeType)
                } else {
                    composerImpl.o0()
                }
                androidx.compose.runtime.c_2.x(composerImpl, columnPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.x(composerImpl, columnLocals, setLocalTrackers)
                if (composerImpl.O || composerImpl.N() != columnKeyHash) {
                    ComposeUtils.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setResolvedCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.x(composerImpl, columnMaterialized, setModifier)

                if (!(1.0f > 0.0)) {
                    x.a_2.a("invalid weight; must be greater than zero")
                }
                // A weighted spacer of 1 takes all leftover height in the column, which pushes the
                // title, subtitle and button to the bottom.
                androidx.compose.foundation.layout.b_2.e(
                    composerImpl,
                    LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                )

                val modifierCompanion = q_2.a
                val titleModifier = H0_2.c(modifierCompanion, 1.0f)
                val title = org.slf4j.helpers.g_2.n0(composerImpl, R.string.welcome_page_notification_permission_title)
                val textColor = androidx.compose.ui.graphics.v_2.e
                val titleSize = TextUnits.sp(36)
                val titleWeight = androidx.compose.ui.text.font.v_2.n
                val typography = U3_2.a

                v3_2.b(
                    title, titleModifier, textColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, (composerImpl.k(typography) as S3_2).d, composerImpl,
                    200112, 0, 65488
                )

                val subtitleModifier = H0_2.c(modifierCompanion, 1.0f)
                v3_2.b(
                    org.slf4j.helpers.g_2.n0(composerImpl, R.string.welcome_page_notification_permission_subtitle),
                    subtitleModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.k(typography) as S3_2).j, composerImpl, 432, 0, 65528
                )

                androidx.compose.foundation.layout.b_2.e(composerImpl, H0_2.e(modifierCompanion, 16f))

                androidx.compose.material3.e_2.c(
                    onContinue,
                    H0_2.e(H0_2.c(modifierCompanion, 1.0f), 72f),
                    false,
                    (composerImpl.k(F2_2.a) as D2_2).c,
                    null, null, null, null, null,
                    WelcomeScreenLambdas.continueButtonContent,
                    composerImpl,
                    (changed and 0xe) or 0x30000030,
                    500
                )
                // Closes the column, and the next call closes the outer box.
                composerImpl.p(true)
                composerImpl.p(true)
            }

            composerImpl.t()?.d = { restartComposer: l_2, _: Int ->
                NotificationPermissionPage(onContinue, restartComposer, flags or 1)
            }
        }

        @JvmStatic
        fun withCornerRadii(cornerCache: Rect, color: CornerRadius, backgroundTransparent: CornerRadius, distance: CornerRadius, id: CornerRadius): RoundRect {
            // The four leading values come from cornerCache in order left, top, right, bottom,
            // followed by the four corner radii as given.
            return RoundRect(cornerCache.left, cornerCache.top, cornerCache.right, cornerCache.bottom, color, backgroundTransparent, distance, id)
        }

        @JvmStatic
        fun uniformCorners(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Long): RoundRect {
            val radiusX = java.lang.Float.intBitsToFloat((cornerRadius shr 32).toInt())
            val radiusY = java.lang.Float.intBitsToFloat((cornerRadius and 0xFFFFFFFFL).toInt())
            // Rebuilds the same x-high, y-low radius and places it in all four corner slots.
            val packed = CornerRadius(radiusX, radiusY)
            return RoundRect(left, top, right, bottom, packed, packed, packed, packed)
        }

        @JvmStatic
        fun LocationSearchResultItem(location: LocationResult, onClick: Function0<Unit>, composer: l_2, flags: Int) {
            val composerImpl = composer as p_2
            composerImpl.c0(-623535816)

            val changed = (if (composerImpl.g(location)) 4 else 2) or flags or
                    (if (composerImpl.i(onClick)) 0x20 else 0x10)

            // Skips only when both location and onClick are unchanged and bit 0 of flags is clear.
            if ((changed and 0x13) == 0x12 && composerImpl.B()) {
                composerImpl.T()
            } else {
                composerImpl.a0(-1333171262)
                // The handler captures only onClick, so a change of location alone reuses it.
                val onClickChanged = (changed and 0x70) == 0x20
                var remembered = composerImpl.N()
                if (onClickChanged || remembered === androidx.compose.runtime.k.a) {
                    remembered = ClickLambda(onClick, 7)
                    composerImpl.l0(remembered)
                }
                val clickHandler = remembered as Function0<Unit>
                composerImpl.p(false)

                val itemModifier = androidx.compose.foundation.layout.b_2.t(
                    H0_2.c(
                        ClickModifiers.trackedClickable(q_2.a, "location_search_result", null, clickHandler, composerImpl, 30),
                        1.0f
                    ),
                    16f,
                    8f
                )

                val locationName = location.locationName
                // The suffix uses the state abbreviation when state is non-null, otherwise the
                // country, and otherwise "".
                val stateAbbr = location.state?.let { LocationUtils.getStateAbbr(it) } ?: location.country ?: ""

                v3_2.b(
                    OutlineHelpers.concat(locationName, ", ", stateAbbr),
                    itemModifier,
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.k(U3_2.a) as S3_2).g,
                    composerImpl,
                    0,
                    0,
                    65532
                )
            }

            composerImpl.t()?.d = { restartComposer: l_2, _: Int ->
                LocationSearchResultItem(location, onClick, restartComposer, flags or 1)
            }
        }

        @JvmStatic
        fun ExpandableMenu(
            text: String,
            leadingIcon: ImageVector,
            items: List<Any?>,
            selectedItem: Any?,
            itemText: Function3<Any?, Any?, Any?, Unit>,
            onItemSelected: Function1<Any?, Unit>,
            headlineColor: Long,
            composer: l_2,
            flags: Int
        ) {
            val composer1 = composer as p_2
            composer1.c0(-293380495)

            val nextEntry = flags or
                    (if (composer1.g(text)) 4 else 2) or
                    (if (composer1.g(leadingIcon)) 0x20 else 0x10) or
                    (if (composer1.i(items)) 0x100 else 0x80) or
                    (if (composer1.g(selectedItem)) 0x800 else 0x400) or
                    (if (composer1.i(itemText)) 0x4000 else 0x2000) or
                    (if (composer1.i(onItemSelected)) 0x20000 else 0x10000) or
                    (if (composer1.f(headlineColor)) 0x100000 else 0x80000)

            // 599186 is 2 + 0x10 + 0x80 + 0x400 + 0x2000 + 0x10000 + 0x80000, the "same" bit of
            // all seven parameter slots. The menu is skipped only when every argument is unchanged
            // and bit 0 is clear.
            if ((0x92493 and nextEntry) == 599186 && composer1.B()) {
                composer1.T()
            } else {
                composer1.V()
                if ((flags and 1) != 0 && !composer1.z()) {
                    composer1.T()
                }
                composer1.q()

                composer1.a0(111608238)
                // The expanded, size and position states are remembered without a key, so they
                // survive changes to text, items or selectedItem and start out false, 0 and 0.
                var expandedValue = composer1.N()
                val empty = androidx.compose.runtime.k.a
                if (expandedValue === empty) {
                    expandedValue = androidx.compose.runtime.c_2.o(false)
                    composer1.l0(expandedValue)
                }
                val isExpanded = expandedValue as h0_2

                var sizeValue = ComposeUtils.nextGroupValue(composer1, false, 111612224)
                if (sizeValue === empty) {
                    sizeValue = androidx.compose.runtime.c_2.o(a0.g_2(0L))
                    composer1.l0(sizeValue)
                }
                val dropdownSize = sizeValue as h0_2

                var positionValue = ComposeUtils.nextGroupValue(composer1, false, 111616734)
                if (positionValue === empty) {
                    positionValue = androidx.compose.runtime.c_2.o(K.b_2(0L))
                    composer1.l0(positionValue)
                }
                val anchorPosition = positionValue as h0_2
                composer1.p(false)

                val density = composer1.k(f0_2.h) as a0.c_2

                composer1.a0(111633536)
                var updaterValue = composer1.N()
                if (updaterValue === empty) {
                    updaterValue = StateUpdater(anchorPosition, 1)
                    composer1.l0(updaterValue)
                }
                val updater = updaterValue as Function1<Any?, Unit>
                composer1.p(false)

                val modifier = x_2.o(q_2.a, updater)
                val trailingLambda = androidx.compose.runtime.internal.b_2.e(179490977, MenuTitle(text, 0), composer1)

                composer1.a0(111628610)
                var openValue = composer1.N()
                if (openValue === empty) {
                    openValue = StateSetter(isExpanded, 0)
                    composer1.l0(openValue)
                }
                val onOpen = openValue as Function0<Unit>
                composer1.p(false)

                val iconLambda = androidx.compose.runtime.internal.b_2.e(-530362498, MenuLeadingIcon(0, leadingIcon, text), composer1)
                val positionState: e1_2 = anchorPosition
                androidx.compose.material3.f_2.b(
                    trailingLambda, onOpen, modifier, iconLambda, null, false, null, null, null,
                    composer1, 3510, 496
                )

                // The dropdown is composed only while the expanded state is true, and it is
                // removed from composition when it closes.
                if (isExpanded.value as Boolean) {
                    density.u0(java.lang.Float.intBitsToFloat(((positionState.value as K.b_2).a shr 32).toInt()))
                    density.u0(java.lang.Float.intBitsToFloat(((positionState.value as K.b_2).a and 0xFFFFFFFFL).toInt()))
                    val expanded = isExpanded.value as Boolean

                    composer1.a0(111646211)
                    var dismissValue = composer1.N()
                    if (dismissValue === empty) {
                        dismissValue = StateSetter(isExpanded, 1)
                        composer1.l0(dismissValue)
                    }
                    val onDismiss = dismissValue as Function0<Unit>
                    composer1.p(false)

                    // Offset packed as (x = 240, y = 0).
                    val offset = (java.lang.Float.floatToRawIntBits(240f).toLong() shl 32) or
                            (java.lang.Float.floatToRawIntBits(0f).toLong() and 0xFFFFFFFFL)

                    androidx.compose.material3.f_2.a(
                        expanded, onDismiss, null, offset, null, null, null, headlineColor, 0.0f, 0.0f, null,
                        androidx.compose.runtime.internal.b_2.e(
                            644770481,
                            MenuItems(items, onItemSelected, itemText, nextEntry, isExpanded, selectedItem),
                            composer1
                        ),
                        composer1,
                        ((nextEntry shl 3) and 0x1c00000) or 0xc30,
                        48,
                        1908
                    )
                }
            }

            composer1.t()?.d = { restartComposer: l_2, _: Int ->
                ExpandableMenu(
                    text, leadingIcon, items, selectedItem, itemText, onItemSelected, headlineColor,
                    restartComposer, flags or 1
                )
            }
        }

        @JvmStatic
        fun assertSessionStarted(adSession: X9.f_2) {
            // The started check runs first, so a session that was never started reports that
            // message rather than the finished one.
            check(adSession.f) { "AdSession is not started" }
            ensureNotFinished(adSession)
        }

        @JvmStatic
        fun requireNonNullWithMessage(reference: Any?, errorMessage: String) {
            require(reference != null) { errorMessage }
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeFourByteUtf8(b1: Byte, b2: Byte, b3: Byte, b4: Byte, chars: CharArray, index: Int) {
            // The shift test rejects bad second bytes for a four-byte lead, and b2 is a signed
            // continuation byte in -128..-65. For lead F0 (b1 = -16), b1 shl 28 is 0, so the sum
            // b2 + 112 must be at least 0, which means b2 must be 0x90 or higher; this rejects
            // overlong forms. For F4 (b1 = -12), b1 shl 28 is 0x40000000, so b2 + 112 must be
            // negative, which means b2 must be 0x8F or lower; this caps the result at U+10FFFF.
            // For F1..F3 the sum stays in range, while F5 and higher, or F8 and higher, push bit
            // 30 or the sign bit and are rejected.
            if (isInvalidTrailingByte(b2) || (b2 + 112 + (b1.toInt() shl 28)) shr 30 != 0 ||
                isInvalidTrailingByte(b3) || isInvalidTrailingByte(b4)
            ) {
                throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
            }
            // Bits 0..2 of b1 supply the top three bits, and every later byte adds six. The caller
            // must already have classified b1 as a four-byte lead, because only its low three bits
            // are read.
            val codePoint = ((b1.toInt() and 7) shl 18) or ((b2.toInt() and 0x3f) shl 12) or
                    ((b3.toInt() and 0x3f) shl 6) or (b4.toInt() and 0x3f)
            // Splits the code point into a UTF-16 surrogate pair, and chars must have room at
            // index and index + 1. 55232 is 0xD800 minus 0x40, which folds in the usual
            // minus-0x10000 step. For U+1F600: 0x1F600 ushr 10 = 125, and 125 + 55232 = 55357
            // (0xD83D).
            chars[index] = ((codePoint ushr 10) + 55232).toChar()
            // The low surrogate is 0xDC00 plus the bottom ten bits. For U+1F600: 0x1F600 and 0x3FF
            // = 512, and 512 + 56320 = 56832 (0xDE00).
            chars[index + 1] = ((codePoint and 0x3ff) + 56320).toChar()
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeTwoByteUtf8(b1: Byte, b2: Byte, chars: CharArray, index: Int) {
            // Leads below 0xC2 (-62) are rejected. This catches the overlong leads C0 and C1 and
            // any continuation byte passed as a lead.
            if (b1 < -62 || isInvalidTrailingByte(b2)) {
                throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
            }
            // For C3 A9: (0x03 shl 6) or 0x29 = 0xE9.
            chars[index] = (((b1.toInt() and 0x1f) shl 6) or (b2.toInt() and 0x3f)).toChar()
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeThreeByteUtf8(b1: Byte, b2: Byte, b3: Byte, chars: CharArray, index: Int) {
            // A lead of 0xE0 needs a second byte of at least 0xA0 (-96), or the sequence is an
            // overlong encoding. A lead of 0xED needs a second byte below 0xA0, or it would encode
            // a surrogate in D800..DFFF.
            if (isInvalidTrailingByte(b2) || (b1 == (-32).toByte() && b2 < -96) ||
                (b1 == (-19).toByte() && b2 >= -96) || isInvalidTrailingByte(b3)
            ) {
                throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
            }
            // Takes four bits from the lead and six from each trailing byte. For E2 82 AC: (2 shl
            // 12) or (2 shl 6) or 0x2C = 0x20AC.
            chars[index] = (((b1.toInt() and 0xf) shl 12) or ((b2.toInt() and 0x3f) shl 6) or (b3.toInt() and 0x3f)).toChar()
        }

        @JvmStatic
        fun addOnBackPressedCallback(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner?, onBackPressed: Function1<Any?, Unit>, mask: Int) {
            var lifecycleOwner = owner
            // Bit 0 of mask drops the owner, even when a non-null owner was passed.
            if (mask and 1 != 0)
                lifecycleOwner =
                    null

            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed.invoke(this)
                }
            }

            // With an owner, the two-argument registration is used; otherwise the callback is
            // registered without one.
            if (lifecycleOwner != null) {
                dispatcher.addCallback(lifecycleOwner, callback)
                return
            }
            dispatcher.addCallback(callback)
        }

        @JvmStatic
        fun ensureNotFinished(adSession: X9.f_2) {
            check(!adSession.g) { "AdSession is finished" }
        }

        @JvmStatic
        fun closeQuietly(vararg closeables: Closeable?) {
            // A null element fails on !! and is swallowed like any close error, and the loop
            // always goes on to the next element.
            for (closeable in closeables) {
                try {
                    closeable!!.close()
                } catch (e: Throwable) {
                }
            }
        }

        @JvmStatic
        fun disconnectQuietly(vararg connections: HttpURLConnection?) {
            // A null element fails on !! and is swallowed like any disconnect error, and the loop
            // always goes on to the next element.
            for (httpUrlConnection in connections) {
                try {
                    httpUrlConnection!!.disconnect()
                } catch (e: Throwable) {
                }
            }
        }

        @JvmStatic
        fun mergeHeaders(first: Headers, second: Headers): Headers {
            val builder = Headers.Builder()

            for (i in 0 until first.size) {
                val fieldName = first.name(i)
                val fieldValue = first.value(i)
                // Entries of the first header set: a Warning whose value starts with "1" is
                // dropped, the three content headers are always kept, and hop-by-hop headers are
                // kept. Any other end-to-end header is kept only when the second set lacks it, so
                // the second set's value wins.
                when {
                    "Warning".equals(fieldName, ignoreCase = true) && fieldValue.startsWith("1") -> continue
                    "Content-Length".equals(fieldName, ignoreCase = true)
                            || "Content-Encoding".equals(fieldName, ignoreCase = true)
                            || "Content-Type".equals(fieldName, ignoreCase = true) -> builder.add(fieldName, fieldValue)
                    !isEndToEndHeader(fieldName) || second[fieldName] == null -> builder.add(fieldName, fieldValue)
                }
            }

            for (i in 0 until second.size) {
                val fieldName = second.name(i)
                // The content headers never come from the second set, so only the first set's
                // values survive.
                if ("Content-Length".equals(fieldName, ignoreCase = true)
                    || "Content-Encoding".equals(fieldName, ignoreCase = true)
                    || "Content-Type".equals(fieldName, ignoreCase = true)
                ) {
                    continue
                }
                // Hop-by-hop headers from the second set are dropped. For example, first
                // "Cache-Control: a" and second "Cache-Control: b" merge to "b" only.
                if (isEndToEndHeader(fieldName)) {
                    builder.add(fieldName, second.value(i))
                }
            }

            return builder.build()
        }

        @JvmStatic
        fun findEmojiFontProvider(context: Context): FontRequestEmojiCompatConfig? {
            val packageManager = context.getPackageManager()
            Preconditions.checkNotNull(
                packageManager,
                "Package manager required to locate emoji font provider"
            )
            val emojiIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            for (resolveInfo in packageManager.queryIntentContentProviders(emojiIntent, 0)) {
                val providerInfo = resolveInfo.providerInfo ?: continue
                val applicationInfo = providerInfo.applicationInfo
                // Only a provider from a system app is accepted.
                if (applicationInfo == null || (applicationInfo.flags and 1) != 1) continue
                val signatures: MutableList<ByteArray>
                // Only the first system provider is ever tried, because a NameNotFoundException
                // logs and returns null without moving on to the next match.
                return try {
                    val providerAuthority = providerInfo.authority
                    val providerPackage = providerInfo.packageName
                    // 64 is PackageManager.GET_SIGNATURES, so the package's signing certificates
                    // are read into a single certificate set.
                    val info = packageManager.getPackageInfo(
                        providerPackage, 64
                    )
                    val signaturesInfo = info.signatures
                    signatures = ArrayList()
                    for (signature in signaturesInfo!!) {
                        signatures.add(signature.toByteArray())
                    }
                    FontRequestEmojiCompatConfig(
                        context,
                        FontRequest(
                            providerAuthority,
                            providerPackage,
                            "emojicompat-emoji-font",
                            Collections.singletonList(signatures)
                        )
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf(
                        "emoji2.text.DefaultEmojiConfig",
                        e
                    )
                    null
                }
            }
            return null
        }

        @JvmStatic
        fun preferencesDataStoreFile(context: Context, fileName: String): File {
            // The path is under filesDir/datastore/. Any subfolders in fileName are kept as given,
            // and nothing is created here.
            return File(context.applicationContext.filesDir, "datastore/$fileName")
        }

        @JvmStatic
        fun applyTranslationResponses(
            contentCapture: androidx.compose.ui.contentcapture.AndroidContentCaptureManager,
            responses: LongSparseArray<ViewTranslationResponse>
        ) {
            val size = responses.size()
            // An entry is skipped as soon as any link is missing: response, value, text, node,
            // semantics entry or action. The Long id is narrowed to Int for the lookup.
            for (i in 0 until size) {
                val virtualId = responses.keyAt(i)
                val response = responses.get(virtualId)
                if (response == null) {
                    continue
                }
                val responseValue = response.getValue("android:text") ?: continue
                val text = responseValue.text ?: continue
                val androidViewsHandler = contentCapture.currentSemanticsNodes
                val nodeInfo = androidViewsHandler[virtualId.toInt()] ?: continue
                val semanticsNode = nodeInfo.semanticsNode
                val setText = semanticsNode.unmergedConfig.getOrNull(
                    androidx.compose.ui.semantics.SemanticsActions.SetTextSubstitution
                ) ?: continue
                val onSetTranslation = setText.action ?: continue
                // The Boolean returned by the translation action is not acted on.
                val applied = onSetTranslation.invoke(androidx.compose.ui.text.AnnotatedString(text.toString()))
            }
        }

        @JvmStatic
        fun assertNativeImpression(adSession: X9.f_2) {
            val context = adSession.b
            // Throws IllegalStateException unless the session context's owner is NATIVE.
            check(Owner.NATIVE == context.a) { "Impression event is not expected from the Native AdSession" }
        }

        @JvmStatic
        fun getBackArrowIcon(): ImageVector {
            // Built once and kept in the static cache, so later calls return the same instance.
            val existing = backArrowIconCache
            if (existing != null) {
                return existing
            }
            val builder = ImageVector.Builder(
                name = "AutoMirrored.Filled.ArrowBackIos",
                defaultWidth = 24.0f.dp, defaultHeight = 24.0f.dp, viewportWidth = 24.0f, viewportHeight = 24.0f,
                autoMirror = true
            )
            val fill = SolidColor(Color.Black)
            val pathNodes = arrayListOf(
                PathNode.MoveTo(11.67f, 3.87f),
                PathNode.LineTo(9.9f, 2.1f),
                PathNode.LineTo(0.0f, 12.0f),
                PathNode.RelativeLineTo(9.9f, 9.9f),
                PathNode.RelativeLineTo(1.77f, -1.77f),
                PathNode.LineTo(3.54f, 12.0f),
                PathNode.Close
            )
            builder.addPath(pathNodes, fill = fill)
            val icon = builder.build()
            backArrowIconCache = icon
            return icon
        }

        /**
         * Returns the started Koin instance or throws an `IllegalStateException`.
         */
        @JvmStatic
        fun getKoinInstance(): Koin {
            return GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
        }

        // The started Koin instance under the names its callers use; each throws like
        // getKoinInstance() when Koin has not been started.
        @JvmStatic
        val koin: Koin
            get() = getKoinInstance()

        @JvmStatic
        fun get(): Koin = getKoinInstance()

        @JvmStatic
        fun koin(): Koin = getKoinInstance()

        @JvmStatic
        fun defaultKoin(): Koin = getKoinInstance()

        @JvmStatic
        fun current(): Koin = getKoinInstance()

        @JvmStatic
        fun requireKoin(): Koin = getKoinInstance()

        @JvmStatic
        fun getKoinApp(): Koin = getKoinInstance()

        @JvmStatic
        fun arrowBack(): ImageVector = getBackArrowIcon()

        @JvmStatic
        fun toComposeKeyCode(event: KeyEvent): Long {
            return Key(event.getKeyCode()).keyCode
        }
    }
}
