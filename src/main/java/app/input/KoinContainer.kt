/*
 * Gathers static helpers used across the app behind one companion object: platform view shims for
 * alpha and visibility, a deterministic hash-based sampler, UTF-8 sequence decoders, HTTP header
 * merging, file hashing, emoji font provider lookup, ad-session and argument checks, Koin lookups
 * and several Compose building blocks. Most helpers stand alone, though mergeHeaders relies on
 * isEndToEndHeader and backHeader draws the cached icon from getBackArrowIcon. Shared state lives
 * in the companion fields: a lazily built back-arrow vector, plus a flag and a reflected field
 * that remember, after their first use, what the running platform supports. The Koin accessors
 * route through getKoinInstance and need Koin started first. The UTF-8 decoders expect the caller
 * to have classified the lead byte and to supply a char array with room for the output.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.input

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
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import analytics.trackedClickable
import androidx.lifecycle.LifecycleOwner
import ads.nativead.DispatchLambda
import app.ads.ArticleColorScheme
import com.ralvolia.news.launcher.welcome.screens.ActionButtonContent
import com.ralvolia.core.location.util.LocationUtils
import com.ralvolia.welcome.presentation.components.ParallaxImage
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.iab.omid.library.vungle.adsession.AdSession
import com.iab.omid.library.vungle.adsession.Owner
import layout.SpacedRowMeasurePolicy
import ads.bridge.addUInt
import app.util.AppHelpers
import com.ralvolia.core.location.data.model.LocationResult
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

/**
 * Holds the instance-level alpha and visibility helpers, which read and write the flags kept in
 * the companion object; everything else is reached statically through the companion.
 */
abstract class KoinContainer {

    /**
     * Reads transitionAlpha while the platform supports it; the first NoSuchMethodError turns
     * useTransitionAlpha off for every instance, so from then on both this and setViewAlpha go
     * straight to plain alpha.
     */
    open fun getViewAlpha(view: View): Float {
        if (useTransitionAlpha) {
            try {
                return view.transitionAlpha
            } catch (e: NoSuchMethodError) {
                useTransitionAlpha = false
            }
        }
        return view.alpha
    }

    /**
     * Mirrors getViewAlpha: it returns right after a successful transitionAlpha write, so plain
     * alpha is written only on the call that first fails and on every call after the shared flag
     * is off.
     */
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
        // The reflective lookup runs once; viewFlagsFieldFetched is set even when the field is
        // missing, so later calls skip reflection and, with viewFlagsField still null, leave the
        // view untouched.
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
                // Clears the bits under mask 12, where View.VISIBLE (0), INVISIBLE (4) and GONE
                // (8) live, then ORs in the new value; a view stored as GONE given INVISIBLE ends
                // with 4 in those bits. Bits of visibility outside the mask are ORed in as they
                // are, and an IllegalAccessException leaves the flags unchanged.
                val flags = viewFlagsField!!.getInt(view) and 12.inv()
                viewFlagsField!!.setInt(view, flags or visibility)
            } catch (e: IllegalAccessException) {
            }
        }
    }

    /**
     * Static state shared by every caller; backArrowIconCache is filled on first use, and
     * useTransitionAlpha plus the two view-flag fields are written by the KoinContainer instance
     * methods. None of these fields is guarded by a lock.
     */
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

        /**
         * Maps ACTION_DOWN (0) to 2, ACTION_UP to 1, and every other action, such as
         * ACTION_MULTIPLE, to 0.
         */
        @JvmStatic
        fun toKeyActionCode(event: KeyEvent): Int {
            return when (event.action) {
                0 -> 2
                KeyEvent.ACTION_UP -> 1
                else -> 0
            }
        }

        /**
         * Returns false for the eight connection-level header names below, compared
         * case-insensitively, and true for any other name; mergeHeaders uses this to decide which
         * headers may be replaced by the newer set.
         */
        @JvmStatic
        fun isEndToEndHeader(header: String): Boolean {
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
            // The seed is hashed as UTF-8 bytes and the outcome depends only on seed and rate, so
            // a given seed is always in or always out for a fixed rate.
            val bs = seed.toByteArray(Charsets.UTF_8)
            val length = bs.size

            var p: Int
            val hash: Int

            // Seeds of 16 bytes or more are consumed in 16-byte stripes across four accumulators,
            // which are then rotated and summed into one value; shorter seeds start from a fixed
            // constant with p left at 0, so the loops below see every byte.
            if (length >= 16) {
                var v1 = addUInt(-1640531535, -2048144777)
                var v2 = -2048144777
                var v4 = 1640531535
                var v3 = 0
                p = 0

                // Stops once fewer than 16 bytes remain; a 37-byte seed runs this twice and leaves
                // p at 32 for the word and byte loops.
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

            // The byte length is combined with the hash through addUInt before the remaining bytes
            // are mixed in.
            var u = addUInt(length, hash)

            // Takes whole 4-byte little-endian words, then the loop below handles the last 0 to 3
            // bytes one by one; the 37-byte seed takes one word (bytes 32 to 35) and then one
            // single byte.
            while (p <= length - 4) {
                u = Integer.rotateLeft(AppHelpers.readIntLittleEndian(p, bs) * -1028477379 + u, 17) * 668265263
                p += 4
            }

            while (p < length) {
                // Masking with 0xff turns the signed byte into 0..255 before mixing, so bytes
                // above 0x7F are not sign-extended into negative values.
                u = Integer.rotateLeft((bs[p].toInt() and 0xff) * 374761393 + u, 11) * -1640531535
                p++
            }

            // The final shift-xor-multiply steps spread every input bit across the whole 32-bit
            // result before it is reduced.
            val result1 = ((u ushr 15) xor u) * -2048144777
            val result2 = (result1 xor (result1 ushr 13)) * -1028477379
            val result3 = result2 xor (result2 ushr 16)

            // The hash is read as unsigned (0 to 4294967295) and multiplied by 31 in Long, which
            // cannot overflow, then reduced to 0..999999.
            val remainderUnsigned = java.lang.Long.remainderUnsigned(
                (result3.toLong() and 0xffffffffL) * 31L,
                1000000L
            )
            // Dividing by one million gives a value from 0 to 0.999999, so a rate of 0 or less
            // never samples, a rate of 1 or more always does, and a rate of 0.25 samples when the
            // remainder is below 250000.
            return remainderUnsigned.toULong().toDouble() / 1E06 < rate
        }

        /**
         * Valid UTF-8 continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so any byte
         * above -65 cannot continue a multi-byte sequence and is reported as invalid.
         */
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

        /**
         * Builds a Module with the given createdAtStart flag and runs the declaration block on it
         * once, immediately, before returning it.
         */
        @JvmStatic
        fun createModule(moduleDeclaration: Function1<Module, Unit>, createdAtStart: Boolean): Module {
            val module = Module(createdAtStart)
            moduleDeclaration.invoke(module)
            return module
        }

        @Composable
        @JvmStatic
        fun rememberImpressionTracker(): ArticleColorScheme {
            // The tracker is created on the first composition at this call site and the same
            // instance is returned afterward.
            return remember { ArticleColorScheme() }
        }

        /**
         * isVisible is reset to false whenever key changes, and the DispatchLambda is rebuilt when
         * key, tracker, onImpression or that state changes, so a new key starts out not visible;
         * it receives the layout coordinates each time the element is positioned.
         */
        @Composable
        @JvmStatic
        fun trackImpressions(
            modifier: Modifier,
            key: Any,
            tracker: ArticleColorScheme,
            onImpression: Function1<Any?, Unit>
        ): Modifier {
            val isVisible = remember(key) { mutableStateOf(false) }
            val callback = remember(isVisible, tracker, key, onImpression) {
                DispatchLambda(1, tracker, key, onImpression, isVisible)
            }
            return modifier.onGloballyPositioned { callback(it) }
        }

        /**
         * Returns an empty string for a missing path or a directory and for any exception while
         * reading or hashing; otherwise it returns the 16-byte MD5 digest as 32 lowercase hex
         * characters.
         */
        @JvmStatic
        fun computeFileMd5(file: File): String {
            if (!file.isFile) {
                return ""
            }
            // The file is streamed in 1024-byte reads, so memory use does not grow with file size,
            // and only the len bytes actually filled by a short final read are hashed.
            val buffer = ByteArray(1024)
            return try {
                val messageDigest = MessageDigest.getInstance("MD5")
                val fileInputStream = BufferedInputStream(FileInputStream(file))
                fileInputStream.use {
                    while (true) {
                        val len = fileInputStream.read(buffer, 0, 1024)
                        if (len == -1) {
                            break
                        }
                        messageDigest.update(buffer, 0, len)
                    }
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
                    // shr keeps the sign, so the mask is needed: byte 0xA3 is -93, -93 shr 4 is
                    // -6, and -6 and 0x0f is 10, giving 'a', while -93 and 0x0f is 3, so that byte
                    // becomes "a3".
                    result[c++] = hexDigits[b.toInt() shr 4 and 0x0f]
                    result[c++] = hexDigits[b.toInt() and 0x0f]
                }
                String(result)
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * On Android 12 (API 31) and later the colors come from the system's dynamic palette, dark
         * or light following the system setting; earlier versions reuse the color scheme of the
         * enclosing MaterialTheme.
         */
        @Composable
        @JvmStatic
        fun wrapWithDefaultTheme(content: @Composable () -> Unit) {
            val colorScheme: ColorScheme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val isDark = isSystemInDarkTheme()
                val context = LocalContext.current
                if (isDark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
            } else {
                MaterialTheme.colorScheme
            }
            MaterialTheme(colorScheme = colorScheme, content = content)
        }

        /**
         * Same color selection and wrapping as wrapWithDefaultTheme.
         */
        @Composable
        @JvmStatic
        fun wrapWithDefaultThemeAlt(content: @Composable () -> Unit) {
            val colorScheme: ColorScheme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val isDark = isSystemInDarkTheme()
                val context = LocalContext.current
                if (isDark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
            } else {
                MaterialTheme.colorScheme
            }
            MaterialTheme(colorScheme = colorScheme, content = content)
        }

        /**
         * The measure policy is remembered per spacing value, so it is re-created only when
         * spacing changes; children are measured and placed by SpacedRowMeasurePolicy.
         */
        @Composable
        @JvmStatic
        fun sizedContainer(
            modifier: Modifier,
            spacing: Float,
            content: @Composable () -> Unit
        ) {
            val measurePolicy = remember(spacing) { SpacedRowMeasurePolicy(spacing) }
            Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
        }

        @Composable
        @JvmStatic
        fun backHeader(
            modifier: Modifier,
            text: String,
            onBackClick: Function0<Unit>
        ) {
            // The column is laid out on the modifier argument.
            val iconSize = 16.dp
            val spacing = 8.dp
            // The 16 dp iconSize doubles as the gap between the back row and the title and as the
            // title's side padding, while the 8 dp spacing pads the column vertically, the row's
            // sides and the icon box.
            Column(
                modifier = modifier.padding(vertical = spacing),
                verticalArrangement = Arrangement.spacedBy(iconSize, Alignment.Top),
                horizontalAlignment = Alignment.Start,
            ) {
                // Clipping to CircleShape before trackedClickable keeps the click indication
                // inside the circle; the row passes the "back" name and onBackClick to
                // trackedClickable.
                Row(
                    modifier = Modifier
                        .padding(horizontal = spacing)
                        .clip(CircleShape)
                        .trackedClickable("back", { null }, onBackClick),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(modifier = Modifier.padding(spacing)) {
                        // Draws the cached vector from getBackArrowIcon, with its black fill
                        // replaced by the primary-color tint.
                        Icon(
                            getBackArrowIcon(),
                            "left_chevron",
                            Modifier.size(iconSize),
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }
                    Text(
                        stringResource(common.R.string.action_back),
                        modifier = Modifier.padding(end = 12.dp),
                        color = MaterialTheme.colorScheme.primary,
                        style = TextStyle(fontSize = 14.sp),
                    )
                }
                // The title spans the full width minus 16 dp per side and is centered, so long
                // text wraps into centered lines.
                Text(
                    text,
                    modifier = Modifier.padding(horizontal = iconSize).fillMaxWidth(),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp,
                    ),
                )
            }
        }

        /**
         * Full-screen black page with a parallax background image; the button calls onContinue
         * directly, and nothing here requests the permission itself.
         */
        @Composable
        @JvmStatic
        fun NotificationPermissionPage(onContinue: Function0<Unit>) {
            Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
                ParallaxImage(painterResource(R.drawable.welcome_bg_2), null, 0.0f, 0.0f, 0.0f, false)

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 96.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The weighted spacer takes all free height, pushing the title, subtitle and
                    // button to the bottom, above the 96 dp bottom padding.
                    Spacer(modifier = Modifier.weight(1.0f))
                    Text(
                        text = stringResource(R.string.welcome_page_notification_permission_title),
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.LightGray,
                        fontSize = 36.sp,
                        fontWeight = FontWeight.Normal,
                        style = MaterialTheme.typography.headlineLarge,
                    )
                    Text(
                        text = stringResource(R.string.welcome_page_notification_permission_subtitle),
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.LightGray,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Button(
                        onClick = onContinue,
                        modifier = Modifier.fillMaxWidth().height(72.dp),
                        shape = MaterialTheme.shapes.medium,
                    ) {
                        // this is the button's RowScope, handed to the shared continue label.
                        ActionButtonContent.CONTINUE.Content(this)
                    }
                }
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
            // cornerRadius packs two float bit patterns, x in the high 32 bits and y in the low 32
            // bits, and each is turned back into a Float bit for bit rather than by numeric
            // conversion.
            val radiusX = java.lang.Float.intBitsToFloat((cornerRadius shr 32).toInt())
            val radiusY = java.lang.Float.intBitsToFloat((cornerRadius and 0xFFFFFFFFL).toInt())
            // Rebuilds the same x-high, y-low radius and places it in all four corner slots.
            val packed = CornerRadius(radiusX, radiusY)
            return RoundRect(left, top, right, bottom, packed, packed, packed, packed)
        }

        @Composable
        @JvmStatic
        fun LocationSearchResultItem(location: LocationResult, onClick: Function0<Unit>) {
            // The wrapper lambda is remembered per onClick, so recompositions with the same
            // onClick reuse one handler.
            val clickHandler = remember(onClick) { { onClick() } }

            val itemModifier = Modifier
                .trackedClickable("location_search_result", { null }, clickHandler)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)

            val locationName = location.locationName
            // The elvis also covers a state with no abbreviation, falling back to country; when
            // country is null too the label ends in ", " with nothing after it, e.g. "Paris, ".
            val stateAbbr = location.state?.let { LocationUtils.getStateAbbr(it) } ?: location.country ?: ""

            Text(
                locationName + ", " + stateAbbr,
                modifier = itemModifier,
                style = MaterialTheme.typography.titleLarge,
            )
        }

        /**
         * Shows one menu row that opens a dropdown of items; the selected item is matched with ==,
         * choosing an item reports it and closes the dropdown, and dismissing closes it without a
         * selection.
         */
        @Composable
        @JvmStatic
        fun ExpandableMenu(
            text: String,
            leadingIcon: ImageVector,
            items: List<Any?>,
            selectedItem: Any?,
            itemText: @Composable (Any?) -> Unit,
            onItemSelected: Function1<Any?, Unit>,
            headlineColor: Long
        ) {
            val isExpanded = remember { mutableStateOf(false) }
            val dropdownSize = remember { mutableStateOf(IntSize(0, 0)) }
            // Holds the anchor row's window position, updated after each layout by the modifier
            // below.
            val anchorPosition = remember { mutableStateOf(Offset.Zero) }

            val density = LocalDensity.current

            val modifier = Modifier.onGloballyPositioned { coordinates ->
                anchorPosition.value = coordinates.positionInWindow()
            }

            DropdownMenuItem(
                text = { Text(text) },
                onClick = { isExpanded.value = true },
                modifier = modifier,
                leadingIcon = { Icon(leadingIcon, contentDescription = text) },
            )

            // The dropdown is composed only while expanded and is shifted 240 dp to the right of
            // its default position.
            if (isExpanded.value) {
                with(density) {
                    anchorPosition.value.x.toDp()
                    anchorPosition.value.y.toDp()
                }
                // headlineColor is read as Compose's packed Color value, so it must come from a
                // Color's value rather than from an ARGB int.
                DropdownMenu(
                    expanded = isExpanded.value,
                    onDismissRequest = { isExpanded.value = false },
                    offset = DpOffset(240.dp, 0.dp),
                    containerColor = Color(headlineColor.toULong()),
                ) {
                    // Each entry shows its text, marks the selected one with a check, and on
                    // click reports the item and closes the menu.
                    for (item in items) {
                        DropdownMenuItem(
                            text = { itemText(item) },
                            onClick = {
                                onItemSelected(item)
                                isExpanded.value = false
                            },
                            trailingIcon = if (item == selectedItem) {
                                { Icon(Icons.Filled.Check, contentDescription = null) }
                            } else {
                                null
                            },
                        )
                    }
                }
            }
        }

        /**
         * Checks in order: an unstarted session throws IllegalStateException first, then
         * ensureNotFinished rejects a finished one, so only a started, unfinished session passes.
         */
        @JvmStatic
        fun assertSessionStarted(adSession: AdSession) {
            check(adSession.isStarted) { "AdSession is not started" }
            ensureNotFinished(adSession)
        }

        /**
         * Throws IllegalArgumentException carrying errorMessage when reference is null and returns
         * otherwise.
         */
        @JvmStatic
        fun requireNonNullWithMessage(reference: Any?, errorMessage: String) {
            require(reference != null) { errorMessage }
        }

        /**
         * Decodes a four-byte sequence whose lead byte the caller has already classified, writing
         * a surrogate pair at index and index + 1, so chars needs room for both.
         */
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeFourByteUtf8(b1: Byte, b2: Byte, b3: Byte, b4: Byte, chars: CharArray, index: Int) {
            // The middle test folds b1's low bits into b2 and rejects code points below U+10000
            // (lead F0 with b2 under 0x90) and above U+10FFFF (lead F4 with b2 of 0x90 or more, or
            // any lead from F5 up).
            if (isInvalidTrailingByte(b2) || (b2 + 112 + (b1.toInt() shl 28)) shr 30 != 0 ||
                isInvalidTrailingByte(b3) || isInvalidTrailingByte(b4)
            ) {
                throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
            }
            val codePoint = ((b1.toInt() and 7) shl 18) or ((b2.toInt() and 0x3f) shl 12) or
                    ((b3.toInt() and 0x3f) shl 6) or (b4.toInt() and 0x3f)
            // For U+1F600, codePoint ushr 10 is 0x7D and adding 55232 (0xD7C0) gives 0xD83D; the
            // low ten bits 0x200 plus 56320 (0xDC00) give 0xDE00.
            chars[index] = ((codePoint ushr 10) + 55232).toChar()
            chars[index + 1] = ((codePoint and 0x3ff) + 56320).toChar()
        }

        /**
         * Lead bytes C0 and C1 (below -62) could only encode code points under 0x80 and are
         * rejected; C3 A9 gives (0x03 shl 6) or 0x29 = 0xE9, which is é.
         */
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeTwoByteUtf8(b1: Byte, b2: Byte, chars: CharArray, index: Int) {
            if (b1 < -62 || isInvalidTrailingByte(b2)) {
                throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
            }
            chars[index] = (((b1.toInt() and 0x1f) shl 6) or (b2.toInt() and 0x3f)).toChar()
        }

        /**
         * Rejects lead E0 with b2 below 0xA0, an overlong form, and lead ED with b2 of 0xA0 or
         * more, which would yield a surrogate from D800 to DFFF; E2 82 AC gives 0x2000 or 0x80 or
         * 0x2C = 0x20AC, the euro sign.
         */
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decodeThreeByteUtf8(b1: Byte, b2: Byte, b3: Byte, chars: CharArray, index: Int) {
            if (isInvalidTrailingByte(b2) || (b1 == (-32).toByte() && b2 < -96) ||
                (b1 == (-19).toByte() && b2 >= -96) || isInvalidTrailingByte(b3)
            ) {
                throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
            }
            chars[index] = (((b1.toInt() and 0xf) shl 12) or ((b2.toInt() and 0x3f) shl 6) or (b3.toInt() and 0x3f)).toChar()
        }

        /**
         * Bit 1 of mask discards owner, as a defaulted argument would; the callback starts enabled
         * and passes itself to onBackPressed, so the handler can disable or remove it.
         */
        @JvmStatic
        fun addOnBackPressedCallback(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner?, onBackPressed: Function1<Any?, Unit>, mask: Int) {
            var lifecycleOwner = owner
            if (mask and 1 != 0)
                lifecycleOwner =
                    null

            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed.invoke(this)
                }
            }

            // With an owner, the dispatcher ties the callback to that lifecycle, active only while
            // it is started and removed on destroy; without one, it stays registered until
            // removed.
            if (lifecycleOwner != null) {
                dispatcher.addCallback(lifecycleOwner, callback)
                return
            }
            dispatcher.addCallback(callback)
        }

        /**
         * Throws IllegalStateException once the session has finished.
         */
        @JvmStatic
        fun ensureNotFinished(adSession: AdSession) {
            check(!adSession.isFinished) { "AdSession is finished" }
        }

        /**
         * Every Throwable is swallowed, including the one raised by !! on a null entry, so each
         * remaining closeable is still closed.
         */
        @JvmStatic
        fun closeQuietly(vararg closeables: Closeable?) {
            for (closeable in closeables) {
                try {
                    closeable!!.close()
                } catch (e: Throwable) {
                }
            }
        }

        /**
         * Same pattern for connections: a null entry or a failing disconnect is skipped and the
         * loop moves on.
         */
        @JvmStatic
        fun disconnectQuietly(vararg connections: HttpURLConnection?) {
            for (httpUrlConnection in connections) {
                try {
                    httpUrlConnection!!.disconnect()
                } catch (e: Throwable) {
                }
            }
        }

        /**
         * Combines stored headers (first) with newer ones (second): for an end-to-end name present
         * in second, second's values replace first's, while content length, encoding and type
         * always come from first. First Cache-Control: max-age=60 with second Cache-Control:
         * no-cache keeps only no-cache.
         */
        @JvmStatic
        fun mergeHeaders(first: Headers, second: Headers): Headers {
            val builder = Headers.Builder()

            for (i in 0 until first.size) {
                val fieldName = first.name(i)
                val fieldValue = first.value(i)
                // Warning values starting with 1 are dropped; connection-level names from first
                // are kept whatever second holds, and other names only when second lacks them.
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
                if ("Content-Length".equals(fieldName, ignoreCase = true)
                    || "Content-Encoding".equals(fieldName, ignoreCase = true)
                    || "Content-Type".equals(fieldName, ignoreCase = true)
                ) {
                    continue
                }
                // Connection-level names from second are never copied, and its content headers
                // were skipped above because first's are kept.
                if (isEndToEndHeader(fieldName)) {
                    builder.add(fieldName, second.value(i))
                }
            }

            return builder.build()
        }

        /**
         * Returns a config for the first system-app provider that answers the emoji font action,
         * or null when none matches.
         */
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
                // Returns from inside the loop for the first qualifying provider, with null after
                // a logged NameNotFoundException, so later providers are not tried.
                return try {
                    val providerAuthority = providerInfo.authority
                    val providerPackage = providerInfo.packageName
                    val info = packageManager.getPackageInfo(
                        providerPackage, 64
                    )
                    val signaturesInfo = info.signatures
                    signatures = ArrayList()
                    // The signing certificates go into one list, wrapped below in a single-element
                    // outer list as one accepted certificate set.
                    for (signature in signaturesInfo!!) {
                        signatures.add(signature.toByteArray())
                    }
                    FontRequestEmojiCompatConfig(
                        context,
                        FontRequest(
                            providerAuthority,
                            providerPackage,
                            "emojicompat-emoji-font",
                            Collections.singletonList<List<ByteArray>>(signatures)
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

        /**
         * Uses the application context's files directory, so any Context of the app yields the
         * same path; only the File object is built and nothing is created on disk.
         */
        @JvmStatic
        fun preferencesDataStoreFile(context: Context, fileName: String): File {
            return File(context.applicationContext.filesDir, "datastore/$fileName")
        }

        /**
         * For each translated virtual view id, looks up the matching semantics node and passes the
         * translated text to its SetTextSubstitution action as an AnnotatedString.
         */
        @JvmStatic
        internal fun applyTranslationResponses(
            contentCapture: androidx.compose.ui.contentcapture.AndroidContentCaptureManager,
            responses: LongSparseArray<ViewTranslationResponse>
        ) {
            val size = responses.size()
            for (i in 0 until size) {
                val virtualId = responses.keyAt(i)
                val response = responses.get(virtualId)
                // A missing step, whether no response, no text value, no node for the id or no
                // action, skips that id without stopping the loop.
                if (response == null) {
                    continue
                }
                val responseValue = response.getValue("android:text") ?: continue
                val text = responseValue.text ?: continue
                val androidViewsHandler = contentCapture.currentSemanticsNodes
                // The Long virtual id is narrowed to Int to index the current semantics node map.
                val nodeInfo = androidViewsHandler[virtualId.toInt()] ?: continue
                val semanticsNode = nodeInfo.semanticsNode
                val setText = semanticsNode.unmergedConfig.getOrNull(
                    androidx.compose.ui.semantics.SemanticsActions.SetTextSubstitution
                ) ?: continue
                val onSetTranslation = setText.action ?: continue
                val applied = onSetTranslation.invoke(androidx.compose.ui.text.AnnotatedString(text.toString()))
            }
        }

        @JvmStatic
        fun assertNativeImpression(adSession: AdSession) {
            // Throws IllegalStateException unless the session's owner is NATIVE.
            check(Owner.NATIVE == adSession.owner) { "Impression event is not expected from the Native AdSession" }
        }

        /**
         * Built on first use and kept in backArrowIconCache, so later calls, including arrowBack,
         * return the same ImageVector; autoMirror flips it in right-to-left layouts.
         */
        @JvmStatic
        fun getBackArrowIcon(): ImageVector {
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
            // A chevron outline in the 24 by 24 viewport, filled black unless a tint at the call
            // site replaces it.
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

        /**
         * Wraps the platform key code in Compose's Key and returns that Key's Long keyCode.
         */
        @JvmStatic
        fun toComposeKeyCode(event: KeyEvent): Long {
            return Key(event.getKeyCode()).keyCode
        }
    }
}
