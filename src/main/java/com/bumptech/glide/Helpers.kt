@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.bumptech.glide

import Uc.m_2
import Yb.r_2
import Yb.s_2
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.C0_2
import androidx.compose.foundation.layout.E0_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.material3.Q_2
import androidx.compose.material3.S3_2
import androidx.compose.material3.T_2
import androidx.compose.material3.U3_2
import androidx.compose.material3.X2
import androidx.compose.material3.h1_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.M_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.v0_2
import androidx.compose.ui.layout.S_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.V_2
import androidx.compose.ui.text.W_2
import androidx.compose.ui.text.input.y_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.k0_2
import androidx.lifecycle.q0
import com.google.android.gms.maps.model.LatLng
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.math.BigInteger
import java.util.Arrays
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import org.koin.core.logger.Level
import yc.X_2
import yc.q_2
import yc.w_2

/**
 * Process-wide mutable slot that starts null. There is no locking, so every caller in the process
 * sees and shares the same value.
 */
var cachedIconOne: androidx.compose.ui.graphics.vector.f_2? = null

/**
 * Orders a double against a long without first converting the long to double. This matters because
 * longs above 2^53 lose precision as doubles. The result is -1, 0 or 1.
 */
fun compareDoubleToLong(d1: Double, l2: Long): Int {
    // NaN is ordered below every long. This matches compareDoubles, which also treats a NaN on the
    // left as the smaller side.
    if (d1.isNaN()) return -1
    // -2^63 is exactly representable as a double, so these bounds are exact. The check has to come
    // before toLong, because Kotlin clamps out-of-range doubles: 1e19.toLong() equals
    // Long.MAX_VALUE and would otherwise compare as equal to it.
    if (d1 < -9223372036854775808.0 || d1 >= 9223372036854775808.0) {
        // The double is too big or too small to be converted to long
        return if (d1 < -9223372036854775808.0) -1 else 1
    }
    // Truncates toward zero, so both 2.9 and 2.0 become 2, and -2.9 becomes -2.
    val lf = d1.toLong()
    val res = java.lang.Long.compare(lf, l2)
    if (res != 0) return res

    // This is reached only when the truncated value equals l2, so only the fractional part can
    // still decide the order. For d1=2.5 and l2=2 the result is 1. For d1=-2.5 and l2=-2, the
    // truncated value is -2, and compareDoubles(-2.5, -2.0) gives -1.
    return compareDoubles(d1, l2.toDouble())
}

/**
 * Total order where a NaN counts as smaller than any number, and two NaNs compare equal. Because
 * == is used, -0.0 and 0.0 also return 0.
 */
fun compareDoubles(d1: Double, d2: Double): Int = when {
    d1 < d2 -> -1           // Neither value is NaN, d1 is smaller
    d1 > d2 -> 1            // Neither value is NaN, d1 is larger
    d1 == d2 -> 0           // Values are equal
    !d2.isNaN() -> -1       // d1 is NaN, so d1 is smaller
    !d1.isNaN() -> 1        // d2 is NaN, so d1 is larger
    else -> 0               // Both values are NaN
}

/**
 * Returns a text-layout key object for the given direction, resolved style, density and font
 * resolver, creating one only when neither the passed-in object nor the shared one in b_2.h
 * matches. Reusing an existing object keeps its identity stable across calls with the same inputs.
 */
fun cacheTextModifier(
    cached: androidx.compose.foundation.text.modifiers.b_2?,
    layoutDirection: LayoutDirection,
    style: W_2,
    density: a0.c_2,
    fontFamilyResolver: androidx.compose.ui.text.font.k,
): androidx.compose.foundation.text.modifiers.b_2 {
    // Only the density value itself is compared, not the second value passed to the constructor.
    // The font resolver is matched by identity, so an equal but different resolver instance counts
    // as a miss.
    if (cached != null &&
        layoutDirection == cached.a &&
        androidx.compose.ui.text.t_2.m(style, layoutDirection) == cached.b &&
        density.density == cached.c.a &&
        fontFamilyResolver === cached.d
    ) {
        return cached
    }

    // The second candidate is one static slot shared by all callers. Two callers alternating
    // between different inputs will keep replacing each other's entry.
    val cachedByLayoutDirection = androidx.compose.foundation.text.modifiers.b_2.h
    if (cachedByLayoutDirection != null &&
        layoutDirection == cachedByLayoutDirection.a &&
        androidx.compose.ui.text.t_2.m(
            style,
            layoutDirection
        ) == cachedByLayoutDirection.b &&
        density.density == cachedByLayoutDirection.c.a &&
        fontFamilyResolver === cachedByLayoutDirection.d
    ) {
        return cachedByLayoutDirection
    }

    // The style is resolved against the layout direction before it is stored. Matching above is
    // therefore done on the resolved style, not on the raw one.
    val value = androidx.compose.foundation.text.modifiers.b_2(
        layoutDirection,
        androidx.compose.ui.text.t_2.m(
            style,
            layoutDirection
        ),
        a0.d_2(density.density, density.x0()),
        fontFamilyResolver
    )
    // Overwrites the shared slot, so only the most recently built value is kept for the next call.
    androidx.compose.foundation.text.modifiers.b_2.h = value
    return value
}

/**
 * Splits a non-negative value of at most 256 bits into eight 32-bit words, least significant
 * first. For example, 2^32 + 5 gives z[0]=5, z[1]=1 and zeros above.
 */
fun toIntArray256(x: BigInteger): IntArray {
    var x = x
    // A negative value or one wider than 256 bits throws IllegalArgumentException before any word
    // is written.
    if (x.signum() < 0 || x.bitLength() > 256) throw IllegalArgumentException()
    val z = IntArray(8)
    for (i in 0..<8) {
        // toInt keeps only the low 32 bits, so a word above 2^31 is stored as a negative Int with
        // the same bits.
        z[i] = x.toInt()
        x = x.shiftRight(32)
    }
    return z
}

/**
 * Returns null both when getSystemService throws a RuntimeException and when the returned object
 * is not an ActivityManager.
 */
fun Context.getActivityManager(): ActivityManager? = try {
    getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
} catch (ex: RuntimeException) {
    null
}

/**
 * Returns 1 when the 256-bit value is odd and 0 when it is even. Only the lowest bit of word 0 is
 * read.
 */
fun isOdd(
    x: IntArray
): Int = x[0] and 1

/**
 * Despite the name, this halves each 32-bit half independently with an arithmetic right shift. For
 * example, halves 6 and -4 become 3 and -2. The high half's low bit is shifted out and does not
 * move into the low half.
 */
fun rotateLongHalves(x: Long): Long =
    (x shl 32 shr 33) and 0xFFFFFFFF or (x shr 33 shl 32)


/**
 * Maps a digest algorithm identifier to a short name by testing it against known constants in the
 * order written, stopping at the first match. Any other identifier falls back to oid.a.
 */
fun getDigestName(oid: q_2): String =
    when {
        Lc.c_2.so.m(oid) ->
            "MD5"
        Kc.b_2.a.m(oid) -> "SHA1"
        Jc.b_2.d.m(oid) -> "SHA224"
        Jc.b_2.a.m(oid) -> "SHA256"
        Jc.b_2.b.m(oid) -> "SHA384"
        Jc.b_2.c.m(oid) -> "SHA512"
        Oc.b_2.b.m(oid) -> "RIPEMD128"
        Oc.b_2.a.m(oid) -> "RIPEMD160"
        Oc.b_2.c.m(oid) -> "RIPEMD256"
        Cc.a_2.a.m(oid) -> "GOST3411"
        else -> oid.a
    }


/**
 * Produces a display title for an activity, trying progressively less specific sources. An
 * exception thrown anywhere in the try block falls back to the application label; one example is
 * the package manager not finding the component.
 */
fun getActivityTitle(activity: Activity): String {
    return try {
        // Try to get the activity info from the package manager
        val info = activity.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
        
        // The runtime title wins over manifest data, so a title set with setTitle is reported even
        // when the manifest has a label.
        when {
            // Try activity title (runtime modifiable title)
            activity.title.isNotBlank() -> 
                activity.title.toString()
            
            // Try activity label resource
            info.labelRes != 0 -> 
                activity.getString(info.labelRes)
            
            // Try nonLocalizedLabel attribute
            info.nonLocalizedLabel.isNotBlank() -> 
                info.nonLocalizedLabel.toString()
            
            // Try activity name attribute
            info.name.isNotBlank() -> 
                info.name
            
            // Fallback to local class name
            else -> activity.localClassName
        }
    } catch (e: Exception) {
        // Fallback to the application label
        activity.applicationInfo.loadLabel(activity.packageManager).toString()
    }
}

/**
 * Returns the part of the text between the two ends of the selection in value.b. f(value.b) is
 * used as the lower bound and e(value.b) as the upper bound, just as getTextBefore and
 * getTextAfter use them.
 */
fun getSelectedText(
    value: y_2
): androidx.compose.ui.text.h_2 {
    return value.a.subSequence(V_2.f(value.b), V_2.e(value.b))
}

var cachedIconTwo: androidx.compose.ui.graphics.vector.f_2? = null

/**
 * The unchecked cast throws ClassCastException if Q4.b_2.Companion.a returns some other type.
 */
fun Context.getSharedInstance(): Q4.b_2 {
    return Q4.b_2.Companion.a(this) as Q4.b_2
}

/**
 * Builds a signature algorithm name, looking inside the algorithm parameters for two specific
 * algorithm identifiers. In every other case it returns algorithm.a.
 */
fun getSignatureAlgorithmName(
    sigAlgId: Tc.a_2
): String {
    val params = sigAlgId.b
    val algorithm = sigAlgId.a

    // Parameters are inspected only when they are present and X_2.a.l does not accept them.
    // Otherwise the raw algorithm value is returned.
    if (params != null && !X_2.a.l(params)) {
        if (algorithm.m(Lc.c_2.oo)) {
            val pss = Lc.g_2.g(params)
            // The digest identifier is read from the parsed parameters and mapped through
            // getDigestName. A SHA-256 identifier therefore yields "SHA256withRSAandMGF1".
            return "${getDigestName(pss.a.a)}withRSAandMGF1"
        } else if (algorithm.m(m_2.Eo)) {
            val dsaSig = w_2.s(params)
            // The digest identifier is the first element of the parameter sequence. An
            // unrecognised identifier produces its oid.a value followed by "withECDSA".
            return "${getDigestName(q_2.t(dsaSig.t(0)))}withECDSA"
        }
    }
    return algorithm.a
}

var cachedIconThree: androidx.compose.ui.graphics.vector.f_2? = null

/**
 * Uses the article's own favicon when article.h.c is non-null. Otherwise it builds a request to
 * the public favicon service for the article's host, asking for size 64.
 */
fun getFaviconUrl(
    article: nc.a_2
): String {
    val favicon = article.h.c
    // If the host cannot be found, the domain parameter is empty rather than the call failing.
    return favicon ?: "https://www.google.com/s2/favicons?domain=${getHostFromUrl(article)}&sz=64"
}

/**
 * Returns the host of article.e. It returns an empty string when the URL has no host or when
 * parsing throws.
 */
fun getHostFromUrl(article: nc.a_2): String {
    return runCatching {
        Uri.parse(article.e).host ?: ""
    }.getOrDefault("")
}

/**
 * Returns up to i characters after the upper selection bound. The result is clipped at the end of
 * the text: with a bound of 5, i=10 and a text length of 8, it returns the characters 5 to 8.
 */
fun getTextAfter(
    value: y_2,
    i: Int
): androidx.compose.ui.text.h_2 {
    return value.a.subSequence(
        V_2.e(value.b),
        java.lang.Math.min(V_2.e(value.b) + i, value.a.b.length)
    )
}

/**
 * Returns up to i characters before the lower selection bound, clipped at 0. With a bound of 3 and
 * i=10, it returns the characters 0 to 3.
 */
fun getTextBefore(
    value: y_2,
    i: Int
): androidx.compose.ui.text.h_2 {
    return value.a.subSequence(
        java.lang.Math.max(0, V_2.f(value.b) - i),
        V_2.f(value.b)
    )
}

/**
 * Translates bits of mask into request flags and forwards to the concrete data source. The last
 * two flags are always false.
 */
suspend fun requestWeather(
    dataSource: com.ralvolia.core.weather.datasource.a_2,
    location: LatLng,
    mask: Int
): Any? {
    // A flag is true when its bit is clear. mask=0 gives true for both flags, and mask=6 gives
    // false for both.
    val bitTwoClear = (mask and 2) == 0
    val bitFourClear = (mask and 4) == 0
    // Any data source that is not a b_2 fails here with ClassCastException.
    return (dataSource as com.ralvolia.core.weather.datasource.b_2).b(location, bitTwoClear, bitFourClear, false, false)
}

/**
 * Compares two 256-bit values word by word from the most significant word down. Despite the name,
 * it returns true when x is greater than or equal to y (unsigned), and false only when x is
 * smaller.
 */
fun isLessThanUnsigned(
    x: IntArray,
    y: IntArray
): Boolean {
    for (i in 7 downTo 0) {
        // Flipping the sign bit makes signed Int comparison give unsigned order. For example,
        // 0xFFFFFFFF becomes 0x7FFFFFFF and correctly sorts above 1, which becomes 0x80000001.
        val x_i = x[i] xor Int.MIN_VALUE

        val y_i = y[i] xor Int.MIN_VALUE
        if (x_i < y_i)
            return false
        if (x_i > y_i)
            return true
    }
    // Equal values reach this line and count as "not smaller".
    return true
}

/**
 * Always throws. The message shows the character and its UTF-16 code as four lowercase hex digits.
 */
fun throwIllegalCharacter(
    ch: Char
): Nothing {
    val hex = Integer.toHexString(ch.code)
    // Pads to four digits; a Char code is at most 0xFFFF, so the hex string is never longer than
    // 4. For 'é' (0xe9) the padding is "00" and the message shows 0x00e9.
    val prefix = "0000".substring(0, 4 - hex.length)
    throw IllegalArgumentException("Illegal character: $ch (0x${prefix + hex})")
}

/**
 * ASCII digits only; other Unicode digits return false.
 */
fun isDigit(
    ch: Char
): Boolean {
    return ch in '0'..'9'
}

/**
 * Recursively unwraps f_2 wrappers through their a field. The result is true only if the innermost
 * content is an e_2.
 */
fun isStreamed(
    content: io.ktor.http.content.h_2
): Boolean = when (content) {
    is io.ktor.http.content.e_2 -> true
    is io.ktor.client.plugins.sse.f_2 -> isStreamed(content.a)
    else -> false
}

/**
 * Checks for codes 128 to 255, so 'é' (233) is true and '€' (8364) is false.
 */
fun isExtendedAscii(
    char: Char
): Boolean {
    return char.code in 128..255
}

/**
 * Accepts carriage return, '*', '>', space, ASCII digits and uppercase letters only. Lowercase
 * letters return false.
 */
fun isAlphanumericOrSpecial(
    ch: Char
): Boolean {
    return ch == '\r' ||
            ch == '*' ||
            ch == '>' ||
            ch == ' ' ||
            ch in '0'..'9' ||
            ch in 'A'..'Z'
}

/**
 * True only for the 256-bit value 1: word 0 must be 1 and words 1 to 7 zero.
 */
fun isOne(
    x: IntArray
): Boolean {
    if (x[0] != 1)
        return false

    for (i in 1..<8)
        if (x[i] != 0)
            return false
    return true
}

/**
 * Same test as isOne for a four-Long representation.
 */
fun isOneLong(
    x: LongArray
): Boolean {
    if (x[0] != 1L)
        return false

    for (i in 1..<4)
        if (x[i] != 0L)
            return false
    return true
}

/**
 * Draws a full-width row holding three navigation items for articles, sources and locations. Each
 * item receives the matching click handler, and the three items get identical weight arguments.
 */
fun FollowingNavigationBar(
    onArticlesClick: Function0<*>,
    onSourcesClick: Function0<*>,
    onLocationsClick: Function0<*>,
    composer: l_2,
    changed: Int,
) {
    val composerImpl = composer as p_2
    composerImpl.c0(-898033038)
    var dirty: Int
    // changed packs three bits per parameter starting at bit 1, with the first parameter's slot at
    // 0x6 and the next at 0x30. When a slot is zero, the composer is queried and the slot is set
    // to 4 (shifted) if i() returns true, otherwise to 2.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.i(onArticlesClick)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onSourcesClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onLocationsClick)) 256 else 128)
    }
    // 0x93 selects bit 0 and the "2" bit of each of the three slots. The value 146 means bit 0 is
    // clear and every handler slot holds 2. Only then, and only if B() also returns true, is T()
    // called instead of emitting the row.
    if ((dirty and 0x93) == 146 && composerImpl.B()) {
        composerImpl.T()
    } else {
        val modifierCompanion = androidx.compose.ui.q_2.a
        val background = androidx.compose.foundation.i_2.h(
            H0_2.c(modifierCompanion, 1.0f),
            (composerImpl.k(T_2.a) as Q_2).p,
            androidx.compose.ui.graphics.d_2.a
        )
        val horizontalPadding = 16f
        // The same 16 is used as the first padding value and as the spacing between items, so the
        // gaps match the outer padding.
        val padded = androidx.compose.foundation.layout.b_2.t(background, horizontalPadding, 12f)
        val rowPolicy: C0_2 = B0_2.a(
            androidx.compose.foundation.layout.k.h(horizontalPadding),
            androidx.compose.ui.e_2.j,
            composerImpl,
            6
        )
        // The key is captured before the node is opened because it is compared again after the
        // policy and locals are written.
        val compoundKey = composerImpl.P
        val localMap: v0_2 = composerImpl.m()
        val materialized = androidx.compose.ui.a_2.c(composerImpl, padded)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        // Between e0() and the matching p(true), the node is either created with l(nodeFactory) or
        // reused via o0(), depending on O. The measure policy, local map, key hash and modifier
        // are then written in that order.
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        androidx.compose.runtime.c_2.x(composerImpl, rowPolicy, androidx.compose.ui.node.g_2.g)
        androidx.compose.runtime.c_2.x(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
        // The key hash is written only when O is set or when the value read back by N() differs
        // from the captured key.
        if (composerImpl.O || composerImpl.N() != compoundKey) {
            A3.b_2.A(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
        }
        androidx.compose.runtime.c_2.x(composerImpl, materialized, androidx.compose.ui.node.g_2.d)
        val articlesIcon = D7.c_2.ic_news_following_articles
        val articlesLabel = org.slf4j.helpers.g_2.n0(composerImpl, D7.f_2.news_nav_articles)
        val rowScope = E0_2.b
        // shl 6 moves onArticlesClick's slot from bits 1-3 into bits 7-9 (0x380), which is the
        // onClick slot of FollowingNavigationItem. The item then sees that handler's changed state
        // without querying again.
        FollowingNavigationItem(
            articlesIcon,
            articlesLabel,
            onArticlesClick,
            rowScope.a(modifierCompanion, 1.0f),
            composerImpl,
            (dirty shl 6) and 0x380
        )
        // shl 3 moves onSourcesClick's slot from 0x70 into the item's onClick slot 0x380.
        FollowingNavigationItem(
            D7.c_2.ic_news_following_sources,
            org.slf4j.helpers.g_2.n0(composerImpl, D7.f_2.news_nav_sources),
            onSourcesClick,
            rowScope.a(modifierCompanion, 1.0f),
            composerImpl,
            (dirty shl 3) and 0x380
        )
        // onLocationsClick already sits in bits 7-9, so masking alone lines it up with the item's
        // onClick slot.
        FollowingNavigationItem(
            D7.c_2.ic_news_following_locations,
            org.slf4j.helpers.g_2.n0(composerImpl, D7.f_2.news_nav_locations),
            onLocationsClick,
            rowScope.a(modifierCompanion, 1.0f),
            composerImpl,
            dirty and 0x380
        )
        composerImpl.p(true)
    }
    // The stored object captures the original changed value, not dirty, together with the three
    // handlers.
    val restartScope = composerImpl.t()
    if (restartScope != null) {
        restartScope.d = U6.c_2(changed, 12, onArticlesClick, onSourcesClick, onLocationsClick)
    }
}

/**
 * True only when all eight words are zero.
 */
fun isZero(
    x: IntArray
): Boolean {
    for (i in 0..<8)
        if (x[i] != 0)
            return false
    return true
}

/**
 * Draws one clickable column: a 40-size rounded box with a 24-size icon, and a label below it. The
 * label string is also passed to the icon call.
 */
fun FollowingNavigationItem(
    iconRes: Int,
    label: String,
    onClick: Function0<*>,
    modifier: androidx.compose.ui.t_2,
    composer: l_2,
    changed: Int,
) {
    val composerImpl = composer as p_2
    composerImpl.c0(1066369342)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.e(iconRes)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(label)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onClick)) 256 else 128)
    }
    // The fourth parameter (modifier) uses bits 10-12. The values 2048 and 1024 are its 4 and 2
    // shifted by 9.
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
    }
    // 0x493 checks bit 0 plus the "2" bit of all four slots, and 1170 requires each of those "2"
    // bits to be set.
    if ((dirty and 0x493) == 1170 && composerImpl.B()) {
        composerImpl.T()
    } else {
        // The click handler is attached to the caller's modifier before padding is added, so the
        // padded area is also clickable.
        val clickable = androidx.compose.foundation.t_2.c(modifier, false, null, onClick, 7)
        val spacing = 4f
        val padded = androidx.compose.foundation.layout.b_2.s(clickable, spacing)
        val columnPolicy: v_2 = u_2.a(
            androidx.compose.foundation.layout.k.h(spacing),
            androidx.compose.ui.e_2.n,
            composerImpl,
            54
        )
        val columnKey = composerImpl.P
        val columnLocals: v0_2 = composerImpl.m()
        val columnModifier = androidx.compose.ui.a_2.c(composerImpl, padded)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.g
        androidx.compose.runtime.c_2.x(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.c_2.x(composerImpl, columnLocals, setLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
        if (composerImpl.O || composerImpl.N() != columnKey) {
            A3.b_2.A(columnKey, composerImpl, columnKey, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.d
        androidx.compose.runtime.c_2.x(composerImpl, columnModifier, setModifier)
        val modifierCompanion = androidx.compose.ui.q_2.a
        // The icon box is the inner node. Its own e0()/p(true) pair closes at the first p(true)
        // below, before the label is emitted into the outer column.
        val clipped = androidx.compose.ui.draw.a_2.c(H0_2.n(modifierCompanion, 40f), y.k.b(8f))
        val colorsLocal: f1_2 = T_2.a
        val iconBackground = androidx.compose.foundation.i_2.h(
            clipped,
            (composerImpl.k(colorsLocal) as Q_2).r,
            androidx.compose.ui.graphics.d_2.a
        )
        val boxPolicy: S_2 = o_2.d(androidx.compose.ui.e_2.e, false)
        val boxKey = composerImpl.P
        val boxLocals: v0_2 = composerImpl.m()
        val boxModifier = androidx.compose.ui.a_2.c(composerImpl, iconBackground)
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        androidx.compose.runtime.c_2.x(composerImpl, boxPolicy, setMeasurePolicy)
        androidx.compose.runtime.c_2.x(composerImpl, boxLocals, setLocalMap)
        if (composerImpl.O || composerImpl.N() != boxKey) {
            A3.b_2.A(boxKey, composerImpl, boxKey, setCompositeKeyHash)
        }
        androidx.compose.runtime.c_2.x(composerImpl, boxModifier, setModifier)
        // dirty and 0xe hands iconRes's slot to F. (dirty and 0x70) keeps label's slot as the
        // second argument's slot, with 0x180 added for the third argument.
        h1_2.a(
            io.ktor.util.pipeline.i_2.F(iconRes, composerImpl, dirty and 0xe),
            label,
            H0_2.n(modifierCompanion, 24f),
            (composerImpl.k(colorsLocal) as Q_2).s,
            composerImpl,
            (dirty and 0x70) or 0x180,
            0
        )
        composerImpl.p(true)
        val labelStyle: W_2 = (composerImpl.k(U3_2.a) as S3_2).l
        // shr 3 moves label's slot from 0x70 down to slot 0, where the text call takes its first
        // argument.
        v3_2.b(
            label, null, 0L, com.ralvolia.core.ui.recyclerview.loop.lm.a_2.x(12), null,
            androidx.compose.ui.text.font.v_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
            composerImpl, ((dirty shr 3) and 0xe) or 0x30c00, 0, 65494
        )
        composerImpl.p(true)
    }
    val restartScope = composerImpl.t()
    if (restartScope != null) {
        restartScope.d = com.ralvolia.feature.review.dialog.components.b_2(iconRes, label, onClick, modifier, changed)
    }
}

/**
 * True only when all four Long words are zero.
 */
fun isZeroLong(
    x: LongArray
): Boolean {
    for (i in 0..<4)
        if (x[i] != 0L)
            return false
    return true
}

/**
 * Top-level screen: it resolves the view model, collects its state, remembers a coroutine scope
 * and three event callbacks, and lays out the navigation bar above the content. The content is
 * handed to m_2.k as a composable lambda together with the current UI state.
 */
fun FollowingNewsScreen(
    modifier: androidx.compose.ui.t_2,
    snackbarHostState: X2,
    onArticlesClick: Function0<*>,
    onSourcesClick: Function0<*>,
    onLocationsClick: Function0<*>,
    onSourceClick: Function2<*, *, *>,
    onLocationClick: Function1<*, *>,
    viewModel: com.ralvolia.news.core.ui.compose.follow.l_2?,
    composer: l_2,
    changed: Int,
) {
    val composerImpl = composer as p_2
    composerImpl.c0(-819496304)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(snackbarHostState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onArticlesClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(onSourcesClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.i(onLocationsClick)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onSourceClick)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onLocationClick)) 1048576 else 524288)
    }
    // viewModel has eight slots' worth of offset (bits 22-24). When the caller gave no state, it
    // is marked with 0x400000, the "2" value for that slot, without querying the composer.
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or 0x400000
    }
    val resolvedViewModel: com.ralvolia.news.core.ui.compose.follow.l_2?
    if ((0x492493 and dirty) == 4793490 && composerImpl.B()) {
        composerImpl.T()
        resolvedViewModel = viewModel
    } else {
        composerImpl.V()
        val dirtyAfterDefaults: Int
        val currentViewModel: com.ralvolia.news.core.ui.compose.follow.l_2?
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.T()
            // Clears bits 22-24 so the view model's slot no longer carries any changed state after
            // defaults are resolved.
            dirtyAfterDefaults = dirty and 0xfe3fffff.toInt()
            currentViewModel = viewModel
        } else {
            // Resolve the view model from Koin for the current ViewModelStoreOwner
            composerImpl.b0(-1614864554)
            // Resolving a view model here needs a store owner. Composing this screen without one
            // fails immediately rather than returning a default.
            val owner: q0? = androidx.lifecycle.viewmodel.compose.a_2.a(composerImpl)
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val extras = com.ralvolia.core.ui.recyclerview.loop.lm.f_2.s(owner)
            val koinScope = re.a_2.a(composerImpl)
            composerImpl.b0(-924953623)
            // Creation is keyed by the class and the owner's store, so repeated compositions with
            // the same owner get the instance already held in that store.
            val created: k0_2 = Je.a_2.a(
                com.ralvolia.news.core.ui.compose.follow.l_2::class,
                owner.viewModelStore, null, extras, null, koinScope, null
            )
            composerImpl.p(false)
            composerImpl.p(false)
            currentViewModel = created as com.ralvolia.news.core.ui.compose.follow.l_2
            dirtyAfterDefaults = dirty and 0xfe3fffff.toInt()
        }
        resolvedViewModel = currentViewModel
        composerImpl.q()
        val uiState: e1_2 = androidx.lifecycle.compose.a_2.e(currentViewModel!!.e, composerImpl)
        val context = composerImpl.k(LocalContext) as Context
        // The value read back by N() is compared with the empty sentinel. A scope is created and
        // stored through l0 only when nothing was stored before, and it is reused afterwards.
        var rememberedScope = composerImpl.N()
        val empty = androidx.compose.runtime.k.a
        if (rememberedScope === empty) {
            rememberedScope = M_2.h(EmptyCoroutineContext, composerImpl)
            composerImpl.l0(rememberedScope)
        }
        val scope = rememberedScope as CoroutineScope
        // For a context class named "EetFollowingActivity", the prefix and suffix are removed to
        // leave "Following", which is then passed to m4.e_2.a.
        val simpleName = context.javaClass.simpleName
        val screenName = m4.e_2.a(
            simpleName.removePrefix("Eet").removeSuffix("Activity").removeSuffix("Fragment").removeSuffix("Screen")
        )
        composerImpl.a0(1696069380)
        // The first callback is rebuilt when the view model, the scope, the context or the
        // snackbar state changes. snackbarDirty == 32 means the snackbar slot holds 4, shifted by
        // 3.
        val viewModelOrScopeChanged = composerImpl.i(currentViewModel) or composerImpl.i(scope)
        val snackbarDirty = dirtyAfterDefaults and 0x70
        val eventInvalid = viewModelOrScopeChanged or (snackbarDirty == 32) or composerImpl.i(context)
        var rememberedEvent = composerImpl.N()
        if (eventInvalid || rememberedEvent === empty) {
            rememberedEvent = com.ralvolia.news.core.ui.compose.follow.d_2(
                currentViewModel, scope, snackbarHostState, context, 0
            )
            composerImpl.l0(rememberedEvent)
        }
        val onEvent = rememberedEvent as Function1<*, *>
        composerImpl.p(false)
        // The first callback is passed together with the fixed name "FollowingNewsActivity".
        val articleState = com.ralvolia.news.core.ui.compose.util.j_2.a(
            "FollowingNewsActivity",
            onEvent, composerImpl, 199680, 343
        )
        // The caller's modifier comes first and the fill is appended after it, so the caller's
        // size constraints apply before the fill.
        val filled = modifier.i0(H0_2.c)
        val columnPolicy: v_2 = u_2.a(
            androidx.compose.foundation.layout.k.c,
            androidx.compose.ui.e_2.m,
            composerImpl,
            0
        )
        val compoundKey = composerImpl.P
        val localMap: v0_2 = composerImpl.m()
        val materialized = androidx.compose.ui.a_2.c(composerImpl, filled)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        androidx.compose.runtime.c_2.x(composerImpl, columnPolicy, androidx.compose.ui.node.g_2.g)
        androidx.compose.runtime.c_2.x(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
        if (composerImpl.O || composerImpl.N() != compoundKey) {
            A3.b_2.A(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
        }
        androidx.compose.runtime.c_2.x(composerImpl, materialized, androidx.compose.ui.node.g_2.d)
        // shr 6 moves the three navigation handler slots from bits 7-15 down to bits 1-9, and
        // 0x3fe drops bit 0. This matches FollowingNavigationBar's first three slots.
        FollowingNavigationBar(
            onArticlesClick, onSourcesClick, onLocationsClick, composerImpl,
            (dirtyAfterDefaults shr 6) and 0x3fe
        )
        composerImpl.a0(1738139291)
        // This is the same kind of callback as above, built with argument 1 instead of 0. It is
        // stored in its own a0 group so that each callback keeps its own slot.
        val itemEventInvalid = composerImpl.g(currentViewModel) or composerImpl.g(scope) or (snackbarDirty == 32)
        var rememberedItemEvent = composerImpl.N()
        if (itemEventInvalid || rememberedItemEvent === empty) {
            rememberedItemEvent = com.ralvolia.news.core.ui.compose.follow.d_2(
                currentViewModel, scope, snackbarHostState, context, 1
            )
            composerImpl.l0(rememberedItemEvent)
        }
        val onItemEvent = rememberedItemEvent as Function1<*, *>
        composerImpl.p(false)
        composerImpl.a0(1738164001)
        val trackedEventInvalid = composerImpl.g(currentViewModel) or composerImpl.g(scope) or (snackbarDirty == 32)
        var rememberedTrackedEvent = composerImpl.N()
        if (trackedEventInvalid || rememberedTrackedEvent === empty) {
            // This handler also captures screenName, which the other two callbacks do not.
            val handler = com.ralvolia.news.core.ui.compose.follow.e_2(
                currentViewModel, scope, screenName, snackbarHostState, context
            )
            composerImpl.l0(handler)
            rememberedTrackedEvent = handler
        }
        val onTrackedEvent = rememberedTrackedEvent as Function1<*, *>
        composerImpl.p(false)
        // The content lambda receives every navigation and item callback at once, so the sections
        // it draws share the same scope and snackbar host.
        io.fentevan.ui.components.m_2.k(
            uiState.value as com.ralvolia.core.ui.state.d_2, null, null, null, null,
            androidx.compose.runtime.internal.b_2.e(
                2041085839,
                com.ralvolia.news.core.ui.compose.follow.h_2(
                    articleState, onArticlesClick, onSourcesClick, onSourceClick, onItemEvent,
                    onLocationsClick, onLocationClick, onTrackedEvent
                ),
                composerImpl
            ),
            composerImpl, 196608, 30
        )
        composerImpl.p(true)
    }
    val restartScope = composerImpl.t()
    if (restartScope != null) {
        // This stores resolvedViewModel, so a view model that was resolved from the store is
        // passed along in place of a null argument.
        restartScope.d = com.ralvolia.news.core.ui.compose.follow.f_2(
            modifier, snackbarHostState, onArticlesClick, onSourcesClick, onLocationsClick, onSourceClick,
            onLocationClick, resolvedViewModel, changed
        )
    }
}

/**
 * Linear blend that is not clamped: t=0 gives a, t=1 gives b, and t=0.25 between 0 and 8 gives 2.
 * A t outside 0 to 1 extrapolates.
 */
fun lerpFloat(
    a: Float,
    b: Float,
    t: Float
): Float {
    return t * b + (1 - t) * a
}

/**
 * The low half is masked so that its sign does not spread into the high half. makeLong(1, -1) is
 * 0x1FFFFFFFF.
 */
fun makeLong(hi: Int, lo: Int): Long {
    return ((hi.toLong()) shl 32) or (lo.toLong() and 0xFFFFFFFF)
}

/**
 * Rounds half toward positive infinity through Math.round. With a=0, b=10 and t=0.25 the result is
 * 3 (from 2.5). With a=10, b=0 and t=0.25 the result is 8 (from -2.5, which rounds to -2).
 */
fun lerpInt(
    a: Int,
    b: Int,
    t: Float
): Int {
    return a + java.lang.Math.round((b - a).toDouble() * t).toInt()
}

/**
 * Draws one row for a followed source: an icon, a column with a trimmed title and an optional
 * subtitle, and a remove button that is shown only when a handler is given.
 */
fun FollowedSourceItem(
    source: H7.b_2,
    iconRes: Int,
    onClick: Function0<*>,
    onRemoveClick: Function0<*>?,
    composer: l_2,
    changed: Int,
) {
    val composerImpl = composer as p_2
    composerImpl.c0(-1109847071)
    // Unlike the functions above, all four parameters are queried every time. Their 4/2 results
    // are combined with changed, whatever the caller already supplied.
    val dirty = changed or (if (composerImpl.g(source)) 4 else 2) or (if (composerImpl.e(iconRes)) 32 else 16) or
            (if (composerImpl.i(onClick)) 256 else 128) or (if (composerImpl.i(onRemoveClick)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && composerImpl.B()) {
        composerImpl.T()
    } else {
        val modifierCompanion = androidx.compose.ui.q_2.a
        val fillWidth = H0_2.c(modifierCompanion, 1.0f)
        val colorsLocal: f1_2 = T_2.a
        // The background is applied before the click handler and the horizontal padding of 16, so
        // the whole row including the padding reacts to clicks.
        val rowModifier = androidx.compose.foundation.layout.b_2.u(
            androidx.compose.foundation.t_2.c(
                H0_2.e(
                    androidx.compose.foundation.i_2.h(
                        fillWidth,
                        (composerImpl.k(colorsLocal) as Q_2).p,
                        androidx.compose.ui.graphics.d_2.a
                    ),
                    72f
                ),
                false, null, onClick, 7
            ),
            16f, 0.0f, 2
        )
        val verticalAlignment = androidx.compose.ui.e_2.k
        val rowPolicy: C0_2 = B0_2.a(androidx.compose.foundation.layout.k.a, verticalAlignment, composerImpl, 48)
        val rowKey = composerImpl.P
        val rowLocals: v0_2 = composerImpl.m()
        val rowMaterialized = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.g
        androidx.compose.runtime.c_2.x(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.c_2.x(composerImpl, rowLocals, setLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
        if (composerImpl.O || composerImpl.N() != rowKey) {
            A3.b_2.A(rowKey, composerImpl, rowKey, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.d
        androidx.compose.runtime.c_2.x(composerImpl, rowMaterialized, setModifier)
        h1_2.a(
            io.ktor.util.pipeline.i_2.F(iconRes, composerImpl, (dirty shr 3) and 0xe),
            null,
            H0_2.n(modifierCompanion, 40f),
            androidx.compose.ui.graphics.v_2.m,
            composerImpl,
            3504,
            0
        )
        if (!(1.0f > 0.0)) {
            x.a_2.a("invalid weight; must be greater than zero")
        }
        // The text column takes the remaining width after the fixed-size icon, with a 12 offset
        // from it.
        val columnModifier = androidx.compose.foundation.layout.b_2.u(
            LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true),
            12f, 0.0f, 2
        )
        val columnPolicy: v_2 = u_2.a(
            androidx.compose.foundation.layout.k.e,
            androidx.compose.ui.e_2.m,
            composerImpl,
            6
        )
        val columnKey = composerImpl.P
        val columnLocals: v0_2 = composerImpl.m()
        val columnMaterialized = androidx.compose.ui.a_2.c(composerImpl, columnModifier)
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        androidx.compose.runtime.c_2.x(composerImpl, columnPolicy, setMeasurePolicy)
        androidx.compose.runtime.c_2.x(composerImpl, columnLocals, setLocalMap)
        if (composerImpl.O || composerImpl.N() != columnKey) {
            A3.b_2.A(columnKey, composerImpl, columnKey, setCompositeKeyHash)
        }
        androidx.compose.runtime.c_2.x(composerImpl, columnMaterialized, setModifier)
        // The title is trimmed before display, so leading or trailing whitespace in source.a never
        // reaches the layout.
        val title = source.a.trim().toString()
        val typographyLocal: f1_2 = U3_2.a
        v3_2.b(
            title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
            (composerImpl.k(typographyLocal) as S3_2).h, composerImpl, 0, 3120, 55294
        )
        // A subtitle that is null, empty or whitespace-only becomes null and draws nothing.
        val subtitle = source.b_4?.trim()?.toString()?.takeIf { it.length > 0 }
        composerImpl.a0(1502673679)
        if (subtitle != null) {
            val subtitleStyle: W_2 = (composerImpl.k(typographyLocal) as S3_2).l
            v3_2.b(
                subtitle, null, (composerImpl.k(colorsLocal) as Q_2).s, 0L, null, null, null, 0L, null, null, 0L,
                2, false, 1, 0, null, subtitleStyle, composerImpl, 0, 3120, 55290
            )
        }
        composerImpl.p(false)
        composerImpl.p(true)
        composerImpl.a0(-637651356)
        // The group opened by a0 is closed below whether or not the button is drawn, so the group
        // structure is the same in both cases. shr 9 moves onRemoveClick's slot from bits 10-12
        // into slot 0.
        if (onRemoveClick != null) {
            androidx.compose.material3.e_2.k(
                onRemoveClick, null, false, null, null,
                com.ralvolia.news.core.ui.compose.follow.b_2.b, composerImpl, ((dirty shr 9) and 0xe) or 0x30000, 30
            )
        }
        composerImpl.p(false)
        composerImpl.p(true)
    }
    val restartScope = composerImpl.t()
    if (restartScope != null) {
        restartScope.d = U6.c_2(source, iconRes, onClick, onRemoveClick, changed)
    }
}

/**
 * Starting at index, reads characters while keeping six running cost counters (positions 0 to 5)
 * and returns the position whose cost wins. breakIndex is the position currently in use, and it is
 * returned unchanged when index is already past the text.
 */
fun getLineBreakIndex(
    index: Int,
    breakIndex: Int,
    text: CharSequence
): Int {
    if (index >= text.length) return breakIndex
    val remainingCharsPerSegment: FloatArray
    // Position 0 starts cheapest when breakIndex is 0. Otherwise every counter starts one unit
    // higher and the current position is reset to 0, which gives staying on the current position a
    // head start.
    if (breakIndex == 0) {
        remainingCharsPerSegment = floatArrayOf(0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f)
    } else {
        remainingCharsPerSegment = floatArrayOf(1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f)
        remainingCharsPerSegment[breakIndex] = 0.0f
    }
    // Each pass reads one character at index + charsProcessed and adds its cost to all six
    // counters before any decision is made.
    var charsProcessed = 0
    while (true) {
        val position = index + charsProcessed
        // At the end of the text, a choice is forced from the rounded-up counters without looking
        // ahead any further.
        if (position == text.length) {
            val finalCounts = ByteArray(6)
            val finalCharsPerSegment = IntArray(6)
            val finalMin = computeMinCeil(remainingCharsPerSegment, finalCharsPerSegment, finalCounts)
            var finalMinCounts = 0
            for (p in 0..<6) {
                finalMinCounts += finalCounts[p]
            }
            // Position 0 wins whenever it reaches the minimum, ties included. Otherwise a single
            // minimum is resolved in the order 5, 4, 2, 3, and any tie among the others gives 1.
            if (finalCharsPerSegment[0] != finalMin) {
                if (finalMinCounts == 1 && finalCounts[5] > 0) return 5
                if (finalMinCounts == 1 && finalCounts[4] > 0) return 4
                if (finalMinCounts == 1 && finalCounts[2] > 0) return 2
                if (finalMinCounts == 1 && finalCounts[3] > 0) return 3
                return 1
            }
            return 0
        }
        val ch = text[position]
        charsProcessed++
        if (isDigit(ch)) {
            remainingCharsPerSegment[0] += 0.5f
        } else if (isExtendedAscii(ch)) {
            remainingCharsPerSegment[0] = kotlin.math.ceil(remainingCharsPerSegment[0]) + 2.0f
        } else {
            remainingCharsPerSegment[0] = kotlin.math.ceil(remainingCharsPerSegment[0]) + 1.0f
        }
        // Counters 1 and 2 differ only in which letters are cheap: uppercase for counter 1 and
        // lowercase for counter 2. Space and digits cost 2/3 in both, and other characters cost
        // 4/3, or 8/3 when in the 128 to 255 range.
        if (ch != ' ' && (ch < '0' || ch > '9') && (ch < 'A' || ch > 'Z')) {
            if (isExtendedAscii(ch)) {
                remainingCharsPerSegment[1] += 2.6666667f
            } else {
                remainingCharsPerSegment[1] += 1.3333334f
            }
        } else {
            remainingCharsPerSegment[1] += 0.6666667f
        }
        if (ch != ' ' && (ch < '0' || ch > '9') && (ch < 'a' || ch > 'z')) {
            if (isExtendedAscii(ch)) {
                remainingCharsPerSegment[2] += 2.6666667f
            } else {
                remainingCharsPerSegment[2] += 1.3333334f
            }
        } else {
            remainingCharsPerSegment[2] += 0.6666667f
        }
        // The cheap set for counter 3 is exactly the set in isAlphanumericOrSpecial. Other
        // characters cost 10/3, or 13/3 in the 128 to 255 range.
        if (isAlphanumericOrSpecial(ch)) {
            remainingCharsPerSegment[3] += 0.6666667f
        } else if (isExtendedAscii(ch)) {
            remainingCharsPerSegment[3] += 4.3333335f
        } else {
            remainingCharsPerSegment[3] += 3.3333333f
        }
        // Characters from space up to '^' cost 0.75. Others cost 3.25, or 4.25 in the 128 to 255
        // range.
        if (ch >= ' ' && ch <= '^') {
            remainingCharsPerSegment[4] += 0.75f
        } else if (isExtendedAscii(ch)) {
            remainingCharsPerSegment[4] += 4.25f
        } else {
            remainingCharsPerSegment[4] += 3.25f
        }
        // Every character costs exactly one unit here, so counter 5 grows linearly with the number
        // of characters read.
        remainingCharsPerSegment[5] += 1.0f
        // decide only after at least four characters were looked at
        if (charsProcessed < 4) continue
        val tmpArray = IntArray(6)
        val tmpCounts = ByteArray(6)
        // For "1234" read from breakIndex 0, the rounded costs are 2, 4, 4, 4, 4, 6. Position 0 is
        // strictly lowest, so the next check returns 0.
        computeMinCeil(remainingCharsPerSegment, tmpArray, tmpCounts)
        var tmpMinCounts = 0
        for (p in 0..<6) {
            tmpMinCounts += tmpCounts[p]
        }
        val first = tmpArray[0]
        val last = tmpArray[5]
        if (first < last &&
            first < tmpArray[1] &&
            first < tmpArray[2] &&
            first < tmpArray[3] &&
            first < tmpArray[4]
        )
            return 0

        // Leaving the loop returns 5 through the final line, so counter 5 beating counter 0 ends
        // the scan at once.
        if (last < first) break
        val ties1 = tmpCounts[1]
        val ties2 = tmpCounts[2]
        val ties3 = tmpCounts[3]
        val ties4 = tmpCounts[4]
        // tmpCounts marks every position that ties for the minimum. If none of positions 1 to 4
        // reaches it, position 5 is chosen.
        if (ties1 + ties2 + ties3 + ties4 == 0)
            return 5
        // With a single minimum, positions are checked in the order 4, 2, 3, the same as in the
        // end-of-text branch.
        if (tmpMinCounts == 1 && ties4 > 0)
            return 4
        if (tmpMinCounts == 1 && ties2 > 0)
            return 2
        if (tmpMinCounts == 1 && ties3 > 0)
            return 3
        val second = tmpArray[1]
        val secondPlusOne = second + 1
        // Position 1 is taken early only when it beats positions 0, 5, 4 and 2 by more than one
        // unit, and is at or below position 3. Otherwise the loop reads another character.
        if (secondPlusOne < first && secondPlusOne < last &&
            secondPlusOne < tmpArray[4] && secondPlusOne < tmpArray[2]
        ) {
            val fourth = tmpArray[3]
            if (second < fourth) {
                return 1
            }
            // When positions 1 and 3 tie, the scan looks further ahead. A '\r', '*' or '>' seen
            // first favours 3, while any character outside isAlphanumericOrSpecial, or reaching
            // the end of the text, favours 1.
            if (second == fourth) {
                for (i2 in (index + charsProcessed + 1)..<text.length) {
                    val next = text[i2]
                    if (next == '\r' || next == '*' || next == '>') {
                        return 3
                    }
                    if (!isAlphanumericOrSpecial(next)) {
                        return 1
                    }
                }
                return 1
            }
        }
    }
    // Reached only through the break above, where counter 5 is strictly below counter 0.
    return 5
}

/**
 * Draws one row for a followed location: an image, a name split at the first '-' into a title and
 * an optional subtitle, and a remove button that is always shown.
 */
fun FollowedLocationItem(
    location: nc.h_2,
    onClick: Function0<*>,
    onRemoveClick: Function0<*>,
    composer: l_2,
    changed: Int,
) {
    val composerImpl = composer as p_2
    composerImpl.c0(-697785077)
    val dirty = changed or (if (composerImpl.g(location)) 4 else 2) or (if (composerImpl.i(onClick)) 32 else 16) or
            (if (composerImpl.i(onRemoveClick)) 256 else 128)
    if ((dirty and 0x93) == 146 && composerImpl.B()) {
        composerImpl.T()
    } else {
        val name = location.b_4
        // "Paris - France" gives the title "Paris" and the subtitle "France". "A-B-C" gives "A"
        // and "B-C", because only the first dash splits.
        val title = name.substringBefore('-').trim().toString()
        var subtitle: String? = name.substringAfter('-').trim().toString()
        // substringAfter returns the whole string when there is no dash. Without this reset, the
        // full name would be shown twice.
        if (!name.contains('-')) {
            subtitle = null
        }
        val modifierCompanion = androidx.compose.ui.q_2.a
        val fillWidth = H0_2.c(modifierCompanion, 1.0f)
        val colorsLocal: f1_2 = T_2.a
        val rowModifier = androidx.compose.foundation.layout.b_2.u(
            androidx.compose.foundation.t_2.c(
                H0_2.e(
                    androidx.compose.foundation.i_2.h(
                        fillWidth,
                        (composerImpl.k(colorsLocal) as Q_2).p,
                        androidx.compose.ui.graphics.d_2.a
                    ),
                    72f
                ),
                false, null, onClick, 7
            ),
            16f, 0.0f, 2
        )
        val verticalAlignment = androidx.compose.ui.e_2.k
        val rowPolicy: C0_2 = B0_2.a(androidx.compose.foundation.layout.k.a, verticalAlignment, composerImpl, 48)
        val rowKey = composerImpl.P
        val rowLocals: v0_2 = composerImpl.m()
        val rowMaterialized = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.g
        androidx.compose.runtime.c_2.x(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.c_2.x(composerImpl, rowLocals, setLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
        if (composerImpl.O || composerImpl.N() != rowKey) {
            A3.b_2.A(rowKey, composerImpl, rowKey, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.d
        androidx.compose.runtime.c_2.x(composerImpl, rowMaterialized, setModifier)
        // location.d is passed as the image source, and the image is clipped to a 40-size shape
        // built from y.k.a(50).
        coil.compose.b_2.a(
            location.d, null,
            androidx.compose.ui.draw.a_2.c(H0_2.n(modifierCompanion, 40f), y.k.a(50)),
            null, null, null, null, 0.0f, null, 0, composerImpl, 48, 1016
        )
        if (!(1.0f > 0.0)) {
            x.a_2.a("invalid weight; must be greater than zero")
        }
        val columnModifier = androidx.compose.foundation.layout.b_2.u(
            LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true),
            12f, 0.0f, 2
        )
        val columnPolicy: v_2 = u_2.a(
            androidx.compose.foundation.layout.k.e,
            androidx.compose.ui.e_2.m,
            composerImpl,
            6
        )
        val columnKey = composerImpl.P
        val columnLocals: v0_2 = composerImpl.m()
        val columnMaterialized = androidx.compose.ui.a_2.c(composerImpl, columnModifier)
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        androidx.compose.runtime.c_2.x(composerImpl, columnPolicy, setMeasurePolicy)
        androidx.compose.runtime.c_2.x(composerImpl, columnLocals, setLocalMap)
        if (composerImpl.O || composerImpl.N() != columnKey) {
            A3.b_2.A(columnKey, composerImpl, columnKey, setCompositeKeyHash)
        }
        androidx.compose.runtime.c_2.x(composerImpl, columnMaterialized, setModifier)
        val typographyLocal: f1_2 = U3_2.a
        v3_2.b(
            title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
            (composerImpl.k(typographyLocal) as S3_2).h, composerImpl, 0, 3120, 55294
        )
        composerImpl.a0(-455942685)
        if (subtitle != null) {
            val subtitleStyle: W_2 = (composerImpl.k(typographyLocal) as S3_2).l
            v3_2.b(
                subtitle, null, (composerImpl.k(colorsLocal) as Q_2).s, 0L, null, null, null, 0L, null, null, 0L,
                2, false, 1, 0, null, subtitleStyle, composerImpl, 0, 3120, 55290
            )
        }
        composerImpl.p(false)
        composerImpl.p(true)
        // shr 6 moves onRemoveClick's slot from bits 7-9 into slot 0.
        androidx.compose.material3.e_2.k(
            onRemoveClick, null, false, null, null,
            com.ralvolia.news.core.ui.compose.follow.b_2.a, composerImpl, ((dirty shr 6) and 0xe) or 0x30000, 30
        )
        composerImpl.p(true)
    }
    val restartScope = composerImpl.t()
    if (restartScope != null) {
        // Like the other restart objects, this captures the original changed value and the three
        // arguments.
        restartScope.d = P7.e_2(changed, 7, location, onClick, onRemoveClick)
    }
}

/* Converts a map of arguments to a list containing only the required arguments that are missing (have no value). */
fun filterMissingArguments(
    arguments: Map<String, androidx.navigation.h_2?>,
    isArgumentMissing: (key: String) -> Boolean,
): ArrayList<String> {
    // Only keys for which isArgumentMissing returns true are collected into a new ArrayList, in
    // the map's iteration order. The predicate is never called for entries that fail the first
    // filter.
    return arguments
        // required arguments are neither nullable nor have a default value
        .filterValues { !it?.b!! && !it!!.c }
        .keys
        .filterTo(ArrayList()) { isArgumentMissing(it) }
}

/**
 * Draws one clickable full-width row with a coloured title, a smaller secondary-colour subtitle
 * below it, and a trailing arrow icon.
 */
fun FollowingSectionRow(
    title: String,
    titleColor: Long,
    subtitle: String,
    onClick: Function0<*>,
    composer: l_2,
    changed: Int,
) {
    val composerImpl = composer as p_2
    composerImpl.c0(1998609108)
    val dirty = changed or (if (composerImpl.g(title)) 4 else 2) or (if (composerImpl.f(titleColor)) 32 else 16) or
            (if (composerImpl.g(subtitle)) 256 else 128) or (if (composerImpl.i(onClick)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && composerImpl.B()) {
        composerImpl.T()
    } else {
        val modifierCompanion = androidx.compose.ui.q_2.a
        val clickable = androidx.compose.foundation.t_2.c(
            H0_2.c(modifierCompanion, 1.0f), false, null, onClick, 7
        )
        val sidePadding = 16f
        // Horizontal padding of 16 is applied first. Then a top value of 8 and a bottom value of
        // 16 are added, giving the row uneven vertical spacing.
        val rowModifier = androidx.compose.foundation.layout.b_2.w(
            androidx.compose.foundation.layout.b_2.u(clickable, sidePadding, 0.0f, 2),
            0.0f, 8f, 0.0f, sidePadding, 5
        )
        val verticalAlignment = androidx.compose.ui.e_2.k
        val rowPolicy: C0_2 = B0_2.a(androidx.compose.foundation.layout.k.a, verticalAlignment, composerImpl, 48)
        val rowKey = composerImpl.P
        val rowLocals: v0_2 = composerImpl.m()
        val rowMaterialized = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.g
        androidx.compose.runtime.c_2.x(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.c_2.x(composerImpl, rowLocals, setLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
        if (composerImpl.O || composerImpl.N() != rowKey) {
            A3.b_2.A(rowKey, composerImpl, rowKey, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.d
        androidx.compose.runtime.c_2.x(composerImpl, rowMaterialized, setModifier)
        if (!(1.0f > 0.0)) {
            x.a_2.a("invalid weight; must be greater than zero")
        }
        val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
        val columnPolicy: v_2 = u_2.a(
            androidx.compose.foundation.layout.k.c,
            androidx.compose.ui.e_2.m,
            composerImpl,
            0
        )
        val columnKey = composerImpl.P
        val columnLocals: v0_2 = composerImpl.m()
        val columnMaterialized = androidx.compose.ui.a_2.c(composerImpl, element)
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        androidx.compose.runtime.c_2.x(composerImpl, columnPolicy, setMeasurePolicy)
        androidx.compose.runtime.c_2.x(composerImpl, columnLocals, setLocalMap)
        if (composerImpl.O || composerImpl.N() != columnKey) {
            A3.b_2.A(columnKey, composerImpl, columnKey, setCompositeKeyHash)
        }
        androidx.compose.runtime.c_2.x(composerImpl, columnMaterialized, setModifier)
        val typographyLocal: f1_2 = U3_2.a
        val titleStyle: W_2 = (composerImpl.k(typographyLocal) as S3_2).h
        // (dirty and 0xe) is title's slot. shl 3 moves titleColor's slot from 0x70 to 0x380,
        // matching the colour being the text call's third argument.
        v3_2.b(
            title, null, titleColor, 0L, null, androidx.compose.ui.text.font.v_2.f, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, titleStyle, composerImpl,
            (dirty and 0xe) or 0x30000 or ((dirty shl 3) and 0x380), 0, 65498
        )
        // A fixed 2-unit gap separates the title from the subtitle.
        androidx.compose.foundation.layout.b_2.e(composerImpl, H0_2.e(modifierCompanion, 2f))
        val subtitleStyle: W_2 = (composerImpl.k(typographyLocal) as S3_2).l
        val subtitleSize = com.ralvolia.core.ui.recyclerview.loop.lm.a_2.x(12)
        val colorsLocal: f1_2 = T_2.a
        // shr 6 moves subtitle's slot from bits 7-9 into slot 0.
        v3_2.b(
            subtitle, null, (composerImpl.k(colorsLocal) as Q_2).s, subtitleSize, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, ((dirty shr 6) and 0xe) or 0xc00, 0, 65522
        )
        composerImpl.p(true)
        // The arrow has no content description and uses the same secondary colour as the subtitle.
        h1_2.a(
            io.ktor.util.pipeline.i_2.F(D7.c_2.ic_baseline_keyboard_arrow_right_24, composerImpl, 0),
            null,
            H0_2.n(modifierCompanion, 26f),
            (composerImpl.k(colorsLocal) as Q_2).s,
            composerImpl,
            432,
            0
        )
        composerImpl.p(true)
    }
    val restartScope = composerImpl.t()
    if (restartScope != null) {
        restartScope.d = com.ralvolia.news.core.ui.compose.follow.c_2(title, titleColor, subtitle, onClick, changed)
    }
}

/**
 * Full product of two 256-bit values into a 512-bit result zz[0..15], one row per word of x. zz
 * must be a separate array of at least 16 Ints, because it is written while x and y are still
 * being read.
 */
fun multiply256(x: IntArray, y: IntArray, zz: IntArray) {
    val y_0 = y[0].toLong() and 0xFFFFFFFFL
    val y_1 = y[1].toLong() and 0xFFFFFFFFL
    val y_2 = y[2].toLong() and 0xFFFFFFFFL
    val y_3 = y[3].toLong() and 0xFFFFFFFFL
    val y_4 = y[4].toLong() and 0xFFFFFFFFL
    val y_5 = y[5].toLong() and 0xFFFFFFFFL
    val y_6 = y[6].toLong() and 0xFFFFFFFFL
    val y_7 = y[7].toLong() and 0xFFFFFFFFL

    var c: Long

    // The first row writes zz directly and does not read old values, so whatever zz held before is
    // ignored.
    c = (x[0].toLong() and 0xFFFFFFFFL) * y_0
    zz[0] = c.toInt()
    c = (x[0].toLong() and 0xFFFFFFFFL) * y_1 + (c ushr 32)
    zz[1] = c.toInt()
    c = (x[0].toLong() and 0xFFFFFFFFL) * y_2 + (c ushr 32)
    zz[2] = c.toInt()
    c = (x[0].toLong() and 0xFFFFFFFFL) * y_3 + (c ushr 32)
    zz[3] = c.toInt()
    c = (x[0].toLong() and 0xFFFFFFFFL) * y_4 + (c ushr 32)
    zz[4] = c.toInt()
    c = (x[0].toLong() and 0xFFFFFFFFL) * y_5 + (c ushr 32)
    zz[5] = c.toInt()
    c = (x[0].toLong() and 0xFFFFFFFFL) * y_6 + (c ushr 32)
    zz[6] = c.toInt()
    c = (x[0].toLong() and 0xFFFFFFFFL) * y_7 + (c ushr 32)
    zz[7] = c.toInt()
    // Each row's final carry becomes the word just above it. Each later row then adds into words i
    // to i+8.
    zz[8] = (c ushr 32).toInt()

    // Each step fits in 64 bits: (2^32-1)^2 plus two 32-bit addends equals 2^64-1. ushr treats the
    // sum as unsigned.
    for (i in 1..<8) {
        val x_i = x[i].toLong() and 0xFFFFFFFFL

        c = x_i * y_0 + (zz[i].toLong() and 0xFFFFFFFFL)
        zz[i] = c.toInt()
        c = x_i * y_1 + (zz[1 + i].toLong() and 0xFFFFFFFFL) + (c ushr 32)
        zz[1 + i] = c.toInt()
        c = x_i * y_2 + (zz[2 + i].toLong() and 0xFFFFFFFFL) + (c ushr 32)
        zz[2 + i] = c.toInt()
        c = x_i * y_3 + (zz[3 + i].toLong() and 0xFFFFFFFFL) + (c ushr 32)
        zz[3 + i] = c.toInt()
        c = x_i * y_4 + (zz[4 + i].toLong() and 0xFFFFFFFFL) + (c ushr 32)
        zz[4 + i] = c.toInt()
        c = x_i * y_5 + (zz[5 + i].toLong() and 0xFFFFFFFFL) + (c ushr 32)
        zz[5 + i] = c.toInt()
        c = x_i * y_6 + (zz[6 + i].toLong() and 0xFFFFFFFFL) + (c ushr 32)
        zz[6 + i] = c.toInt()
        c = x_i * y_7 + (zz[7 + i].toLong() and 0xFFFFFFFFL) + (c ushr 32)
        zz[7 + i] = c.toInt()
        zz[8 + i] = (c ushr 32).toInt()
    }
}

/**
 * Returns a new U0.f_2 built from a string key and init. The key comes from the caller when one is
 * given, and from the composer's P otherwise.
 */
fun rememberKeyedState(key: String?, init: Function0<*>, composer: l_2, defaultMask: Int): U0.f_2 {
    val composerImpl = composer as p_2
    composerImpl.b0(-242680581)
    var requestedKey = key
    // Bit 0 of defaultMask means the caller did not supply key, so any value passed in that
    // position is ignored.
    if ((defaultMask and 1) != 0) {
        requestedKey = null
    }
    // Fall back to the composition's key hash when no key is given
    val currentKey = if (requestedKey == null || requestedKey.length == 0) composerImpl.P.toString() else requestedKey
    val state = U0.f_2(currentKey, init)
    composerImpl.p(false)
    return state
}

/**
 * Adds the 512-bit product x*y into the existing contents of z[0..15] and returns the carry out of
 * the top word. Despite the name, no reduction is performed.
 */
fun multiplyAndReduce(x: IntArray, y: IntArray, z: IntArray): Int {
    val y_0 = y[0].toLong() and 0xFFFFFFFFL
    val y_1 = y[1].toLong() and 0xFFFFFFFFL
    val y_2 = y[2].toLong() and 0xFFFFFFFFL
    val y_3 = y[3].toLong() and 0xFFFFFFFFL
    val y_4 = y[4].toLong() and 0xFFFFFFFFL
    val y_5 = y[5].toLong() and 0xFFFFFFFFL
    val y_6 = y[6].toLong() and 0xFFFFFFFFL
    val y_7 = y[7].toLong() and 0xFFFFFFFFL

    var zc = 0L
    for (i in 0..<8) {
        val x_i = x[i].toLong() and 0xFFFFFFFFL
        var c = x_i * y_0 + (z[i].toLong() and 0xFFFFFFFFL)
        z[i] = c.toInt()

        c = x_i * y_1 + (z[i + 1].toLong() and 0xFFFFFFFFL) + (c ushr 32)
        z[i + 1] = c.toInt()

        c = x_i * y_2 + (z[i + 2].toLong() and 0xFFFFFFFFL) + (c ushr 32)
        z[i + 2] = c.toInt()

        c = x_i * y_3 + (z[i + 3].toLong() and 0xFFFFFFFFL) + (c ushr 32)
        z[i + 3] = c.toInt()

        c = x_i * y_4 + (z[i + 4].toLong() and 0xFFFFFFFFL) + (c ushr 32)
        z[i + 4] = c.toInt()

        c = x_i * y_5 + (z[i + 5].toLong() and 0xFFFFFFFFL) + (c ushr 32)
        z[i + 5] = c.toInt()

        c = x_i * y_6 + (z[i + 6].toLong() and 0xFFFFFFFFL) + (c ushr 32)
        z[i + 6] = c.toInt()

        c = x_i * y_7 + (z[i + 7].toLong() and 0xFFFFFFFFL) + (c ushr 32)
        z[i + 7] = c.toInt()

        // zc keeps a separate running carry into word i+8 across rows, because that word already
        // holds a value from the earlier rows.
        zc += (c ushr 32) + (z[i + 8].toLong() and 0xFFFFFFFFL)
        z[i + 8] = zc.toInt()
        zc = zc ushr 32
    }
    return zc.toInt()
}

/**
 * z = x + y over eight words. The return value is the carry out, 0 or 1. z may be the same array
 * as x or y, since each word is read before it is written.
 */
fun add256(x: IntArray, y: IntArray, z: IntArray): Int {
    var c = 0L

    c += (x[0].toLong() and 0xFFFFFFFFL) + (y[0].toLong() and 0xFFFFFFFFL)
    z[0] = c.toInt()
    for (i in 1..<8) {
        c = (c ushr 32) + (x[i].toLong() and 0xFFFFFFFFL) + (y[i].toLong() and 0xFFFFFFFFL)
        z[i] = c.toInt()
    }
    return (c ushr 32).toInt()
}

/**
 * Splits text into comma-separated items, each with a trimmed value and its semicolon-separated
 * name=value parameters. "a; q=0.5, b" yields ("a", [q=0.5]) and ("b", []). A null or empty text
 * yields an empty list.
 */
fun parseCookies(text: String?): List<r_2> {
    if (text == null) return emptyList()
    // The lists are lazy so that headers with no items or no parameters do not allocate. The
    // checks with isInitialized return the shared empty list in those cases.
    val items = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<r_2>() }
    var start = 0
    while (start <= text.lastIndex) {
        val parameters = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<s_2>() }
        var valueEnd: Int? = null
        var position = start
        scan@ while (true) {
            // At the end of the text the pending item is still added, so a trailing item with no
            // comma is kept.
            if (position > text.lastIndex) {
                items.value.add(
                    r_2(
                        text.substringTrimmed(start, valueEnd ?: position),
                        if (parameters.isInitialized()) parameters.value else emptyList()
                    )
                )
                break
            }
            when (text[position]) {
                ',' -> {
                    items.value.add(
                        r_2(
                            text.substringTrimmed(start, valueEnd ?: position),
                            if (parameters.isInitialized()) parameters.value else emptyList()
                        )
                    )
                    position++
                    break@scan
                }

                ';' -> {
                    // Only the first ';' fixes the end of the value. Later parameters do not move
                    // it.
                    if (valueEnd == null) {
                        valueEnd = position
                    }
                    position++
                    var paramEnd = position
                    while (true) {
                        if (paramEnd > text.lastIndex) {
                            // A parameter with no '=' is recorded with an empty value, so "a;
                            // secure" gives the parameter secure="".
                            addParsedPair(parameters, text, position, paramEnd, "")
                            break
                        }
                        val current = text[paramEnd]
                        if (current == ',' || current == ';') {
                            addParsedPair(parameters, text, position, paramEnd, "")
                            break
                        }
                        if (current != '=') {
                            paramEnd++
                            continue
                        }
                        val valueStart = paramEnd + 1
                        // After the '=', the value is either empty (at the end of the text),
                        // unquoted up to the next ',' or ';', or quoted. The resulting pair gives
                        // the position to resume from and the value.
                        val parsed: Pair<Int, String> = when {
                            text.length == valueStart -> valueStart to ""
                            text[valueStart] != '"' -> {
                                // unquoted value runs until the next separator
                                var end = valueStart
                                while (end <= text.lastIndex) {
                                    val next = text[end]
                                    if (next == ',' || next == ';') break
                                    end++
                                }
                                end to text.substringTrimmed(valueStart, end)
                            }

                            else -> {
                                // quoted value, with backslash escapes
                                var index = valueStart + 1
                                val builder = StringBuilder()
                                var quoted: Pair<Int, String>? = null
                                while (index <= text.lastIndex) {
                                    val next = text[index]
                                    // A quote closes the value only when followed by optional
                                    // spaces and then ';' or the end of the text. A quote followed
                                    // by ',' or by other text is copied into the value.
                                    if (next == '"') {
                                        var afterQuote = index + 1
                                        while (afterQuote < text.length && text[afterQuote] == ' ') afterQuote++
                                        if (afterQuote == text.length || text[afterQuote] == ';') {
                                            quoted = (index + 1) to builder.toString()
                                            break
                                        }
                                    }
                                    // A backslash escapes the next character only while index is
                                    // below text.lastIndex - 2. Closer to the end it is copied as
                                    // a normal character.
                                    if (next == '\\' && index < text.lastIndex - 2) {
                                        builder.append(text[index + 1])
                                        index += 2
                                        continue
                                    }
                                    builder.append(next)
                                    index++
                                }
                                // If no closing quote is accepted, the value keeps a leading '"'
                                // and parsing resumes at the end of the scanned text.
                                quoted ?: (index to ("\"" + builder.toString()))
                            }
                        }
                        addParsedPair(parameters, text, position, paramEnd, parsed.second)
                        // Scanning continues at the separator after the value, so the next ',' or
                        // ';' is handled by the outer when.
                        position = parsed.first
                        continue@scan
                    }
                    // For a parameter without a value, scanning resumes at its ',' or ';' (or at
                    // the end), which the outer loop then handles.
                    position = paramEnd
                }

                else -> position++
            }
        }
        // position is already past the comma, so the next item starts right after it.
        start = position
    }
    return if (items.isInitialized()) items.value else emptyList()
}

/**
 * z = x + y + z over eight words. The carry out can be 0, 1 or 2, since three 32-bit words plus a
 * carry stay below 2^34.
 */
fun addTo256(x: IntArray, y: IntArray, z: IntArray): Int {
    var c = 0L

    c += (x[0].toLong() and 0xFFFFFFFFL) + (y[0].toLong() and 0xFFFFFFFFL) + (z[0].toLong() and 0xFFFFFFFFL)
    z[0] = c.toInt()
    for (i in 1..<8) {
        c = (c ushr 32) + (x[i].toLong() and 0xFFFFFFFFL) + (y[i].toLong() and 0xFFFFFFFFL) +
                (z[i].toLong() and 0xFFFFFFFFL)
        z[i] = c.toInt()
    }
    return (c ushr 32).toInt()
}

/**
 * Adds a parameter named by the trimmed text from start to end. Names that are empty after
 * trimming, such as from ";;", are dropped.
 */
fun addParsedPair(
    parameters: Lazy<ArrayList<s_2>>,
    text: String,
    start: Int,
    end: Int,
    value: String
) {
    val name = text.substringTrimmed(start, end)
    if (name.isEmpty()) return
    parameters.value.add(s_2(name, value))
}

/**
 * Adds x[xOff..xOff+7] and a carry-in into z[zOff..zOff+7] in place, and returns the new carry.
 * carryIn is read as unsigned, so -1 counts as 2^32-1.
 */
fun addAt(xOff: Int, zOff: Int, x: IntArray, z: IntArray, carryIn: Int): Int {
    var c = 0L

    c += (x[xOff + 0].toLong() and 0xFFFFFFFFL) + (z[zOff + 0].toLong() and 0xFFFFFFFFL) +
            (carryIn.toLong() and 0xFFFFFFFFL)
    z[zOff + 0] = c.toInt()
    for (i in 1..<8) {
        c = (c ushr 32) + (x[xOff + i].toLong() and 0xFFFFFFFFL) + (z[zOff + i].toLong() and 0xFFFFFFFFL)
        z[zOff + i] = c.toInt()
    }
    return (c ushr 32).toInt()
}

/**
 * Treats the two 32-bit halves as floats, rounds each to an Int and packs the results. Halves 1.5f
 * and -2.5f become 2 and -2, because Math.round rounds half up.
 */
fun roundFloatPair(
    d: Long
): Long {
    return (Math.round(Float.fromBits((d shr 32).toInt())).toLong() shl 32) or
            (Math.round(Float.fromBits(d.toInt())).toLong() and 0xFFFFFFFFL)
}

/**
 * Adds u[8..15] to p[16..23] and writes the sum into both places, returning the carry. u needs at
 * least 16 words and p at least 24.
 */
fun addHalves(
    u: IntArray,
    p: IntArray
): Int {
    var c = 0L

    c += (u[8 + 0].toLong() and 0xFFFFFFFFL) + (p[16 + 0].toLong() and 0xFFFFFFFFL)
    p[16 + 0] = c.toInt()
    u[8 + 0] = c.toInt()
    for (i in 1..<8) {
        c = (c ushr 32) + (u[8 + i].toLong() and 0xFFFFFFFFL) + (p[16 + i].toLong() and 0xFFFFFFFFL)
        p[16 + i] = c.toInt()
        u[8 + i] = c.toInt()
    }
    return (c ushr 32).toInt()
}

/**
 * Squares a 256-bit value into zz[0..15]. The squares of words 1 to 7 are kept shifted right by
 * one bit. The square of word 0 and the cross products x_i*x_j are merged in, and a final one-bit
 * left shift of every word doubles the cross terms and restores the squares.
 */
fun square256(x: IntArray, zz: IntArray) {
    val x_0 = x[0].toLong() and 0xFFFFFFFFL
    // squares of the upper words, stored shifted right by one bit
    var zzIndex = 16
    // lastBits carries the low word of the previous square, so its lowest bit, lost by the right
    // shift, reappears as bit 31 of the word below.
    var lastBits = 0
    var i = 7
    while (true) {
        val next = i - 1
        val x_i = x[i].toLong() and 0xFFFFFFFFL
        val square = x_i * x_i
        zz[zzIndex - 1] = (lastBits shl 31) or (square ushr 33).toInt()
        zzIndex -= 2
        zz[zzIndex] = (square ushr 1).toInt()
        lastBits = square.toInt()
        if (next <= 0) {
            break
        }
        i = next
    }

    // The low word of x0² is stored unshifted. Only its upper half joins the shifted accumulation,
    // through sq ushr 33.
    val sq = x_0 * x_0
    zz[0] = sq.toInt()
    val x_1 = x[1].toLong() and 0xFFFFFFFFL
    val zz_2 = zz[2].toLong() and 0xFFFFFFFFL
    val acc1 = x_1 * x_0 + ((sq ushr 33) or ((lastBits shl 31).toLong() and 0xFFFFFFFFL))
    val w1 = acc1.toInt()
    // Bit 32 of x0² becomes bit 0 of word 1, completing the undoing of the shift for that square.
    zz[1] = ((sq ushr 32).toInt() and 1) or (w1 shl 1)
    val x_2 = x[2].toLong() and 0xFFFFFFFFL
    val zz_3 = zz[3].toLong() and 0xFFFFFFFFL
    val zz4Bits = zz[4]
    val acc2 = x_2 * x_0 + (zz_2 + (acc1 ushr 32))
    val w2 = acc2.toInt()
    zz[2] = (w2 shl 1) or (w1 ushr 31)
    val p0 = com.mbridge.msdk.dycreator.baseview.a_2.e(x_2, x_1, acc2 ushr 32, zz_3)
    val zz_4 = (zz4Bits.toLong() and 0xFFFFFFFFL) + (p0 ushr 32)
    val x_3 = x[3].toLong() and 0xFFFFFFFFL
    val zz_5 = (zz[5].toLong() and 0xFFFFFFFFL) + (zz_4 ushr 32)
    val zz_6 = (zz[6].toLong() and 0xFFFFFFFFL) + (zz_5 ushr 32)
    val acc3 = x_3 * x_0 + (p0 and 0xFFFFFFFFL)
    val w3 = acc3.toInt()
    zz[3] = (w2 ushr 31) or (w3 shl 1)
    val p1 = com.mbridge.msdk.dycreator.baseview.a_2.e(x_3, x_1, acc3 ushr 32, zz_4 and 0xFFFFFFFFL)
    val p2 = com.mbridge.msdk.dycreator.baseview.a_2.e(x_3, x_2, p1 ushr 32, zz_5 and 0xFFFFFFFFL)
    val zz_6c = zz_6 + (p2 ushr 32)
    val x_4 = x[4].toLong() and 0xFFFFFFFFL
    val zz_7 = (zz[7].toLong() and 0xFFFFFFFFL) + (zz_6c ushr 32)
    val zz_8 = (zz[8].toLong() and 0xFFFFFFFFL) + (zz_7 ushr 32)
    val acc4 = x_4 * x_0 + (p1 and 0xFFFFFFFFL)
    val w4 = acc4.toInt()
    zz[4] = (w3 ushr 31) or (w4 shl 1)
    val p3 = com.mbridge.msdk.dycreator.baseview.a_2.e(x_4, x_1, acc4 ushr 32, p2 and 0xFFFFFFFFL)
    val p4 = com.mbridge.msdk.dycreator.baseview.a_2.e(x_4, x_2, p3 ushr 32, zz_6c and 0xFFFFFFFFL)
    val p5 = com.mbridge.msdk.dycreator.baseview.a_2.e(x_4, x_3, p4 ushr 32, zz_7 and 0xFFFFFFFFL)
    val zz_8c = zz_8 + (p5 ushr 32)
    val x_5 = x[5].toLong() and 0xFFFFFFFFL
    val zz_9 = (zz[9].toLong() and 0xFFFFFFFFL) + (zz_8c ushr 32)
    val zz_10 = (zz[10].toLong() and 0xFFFFFFFFL) + (zz_9 ushr 32)
    val acc5 = x_5 * x_0 + (p3 and 0xFFFFFFFFL)
    val w5 = acc5.toInt()
    zz[5] = (w4 ushr 31) or (w5 shl 1)
    val p6 = com.mbridge.msdk.dycreator.baseview.a_2.e(x_5, x_1, acc5 ushr 32, p4 and 0xFFFFFFFFL)
    val p7 = com.mbridge.msdk.dycreator.baseview.a_2.e(x_5, x_2, p6 ushr 32, p5 and 0xFFFFFFFFL)
    val p8 = com.mbridge.msdk.dycreator.baseview.a_2.e(x_5, x_3, p7 ushr 32, zz_8c and 0xFFFFFFFFL)
    val p9 = com.mbridge.msdk.dycreator.baseview.a_2.e(x_5, x_4, p8 ushr 32, zz_9 and 0xFFFFFFFFL)
    val zz_10c = zz_10 + (p9 ushr 32)
    val x_6 = x[6].toLong() and 0xFFFFFFFFL
    val zz_11 = (zz[11].toLong() and 0xFFFFFFFFL) + (zz_10c ushr 32)
    val zz_12 = (zz[12].toLong() and 0xFFFFFFFFL) + (zz_11 ushr 32)
    val acc6 = x_6 * x_0 + (p6 and 0xFFFFFFFFL)
    val w6 = acc6.toInt()
    zz[6] = (w5 ushr 31) or (w6 shl 1)
    val p10 = com.mbridge.msdk.dycreator.baseview.a_2.e(x_6, x_1, acc6 ushr 32, p7 and 0xFFFFFFFFL)
    val p11 = com.mbridge.msdk.dycreator.baseview.a_2.e(x_6, x_2, p10 ushr 32, p8 and 0xFFFFFFFFL)
    val p12 = com.mbridge.msdk.dycreator.baseview.a_2.e(x_6, x_3, p11 ushr 32, p9 and 0xFFFFFFFFL)
    val p13 = com.mbridge.msdk.dycreator.baseview.a_2.e(x_6, x_4, p12 ushr 32, zz_10c and 0xFFFFFFFFL)
    val p14 = com.mbridge.msdk.dycreator.baseview.a_2.e(x_6, x_5, p13 ushr 32, zz_11 and 0xFFFFFFFFL)
    val zz_12c = zz_12 + (p14 ushr 32)
    val x_7 = x[7].toLong() and 0xFFFFFFFFL
    val zz_13 = (zz[13].toLong() and 0xFFFFFFFFL) + (zz_12c ushr 32)
    val zz_14 = (zz[14].toLong() and 0xFFFFFFFFL) + (zz_13 ushr 32)
    val acc7 = x_7 * x_0 + (p10 and 0xFFFFFFFFL)
    val w7 = acc7.toInt()
    zz[7] = (w7 shl 1) or (w6 ushr 31)
    val p15 = com.mbridge.msdk.dycreator.baseview.a_2.e(x_7, x_1, acc7 ushr 32, p11 and 0xFFFFFFFFL)
    val p16 = com.mbridge.msdk.dycreator.baseview.a_2.e(x_7, x_2, p15 ushr 32, p12 and 0xFFFFFFFFL)
    val p17 = com.mbridge.msdk.dycreator.baseview.a_2.e(x_7, x_3, p16 ushr 32, p13 and 0xFFFFFFFFL)
    val p18 = com.mbridge.msdk.dycreator.baseview.a_2.e(x_7, x_4, p17 ushr 32, p14 and 0xFFFFFFFFL)
    val p19 = com.mbridge.msdk.dycreator.baseview.a_2.e(x_7, x_5, p18 ushr 32, zz_12c and 0xFFFFFFFFL)
    val p20 = com.mbridge.msdk.dycreator.baseview.a_2.e(x_7, x_6, p19 ushr 32, zz_13 and 0xFFFFFFFFL)
    val zz_14c = zz_14 + (p20 ushr 32)
    // Words 8 to 15 are each shifted left by one bit, taking bit 31 of the word below as their new
    // lowest bit.
    val w8 = p15.toInt()
    zz[8] = (w8 shl 1) or (w7 ushr 31)
    val w9 = p16.toInt()
    zz[9] = (w8 ushr 31) or (w9 shl 1)
    val w10 = p17.toInt()
    zz[10] = (w9 ushr 31) or (w10 shl 1)
    val w11 = p18.toInt()
    zz[11] = (w10 ushr 31) or (w11 shl 1)
    val w12 = p19.toInt()
    zz[12] = (w11 ushr 31) or (w12 shl 1)
    val w13 = p20.toInt()
    zz[13] = (w12 ushr 31) or (w13 shl 1)
    val w14 = zz_14c.toInt()
    zz[14] = (w13 ushr 31) or (w14 shl 1)
    // The top word adds the final carry before shifting. Any bit shifted out of it is lost, which
    // is safe because a 256-bit square fits in 512 bits.
    zz[15] = ((zz[15] + (zz_14c ushr 32).toInt()) shl 1) or (w14 ushr 31)
}

/**
 * Koin configuration for Android platform.
 */
fun se.b_2.setupKoinAndroid(androidContext: Context) {
    // Registers the given Android context with this Koin instance as a single-item module list. A
    // line is logged first when the logger's level is INFO or more verbose.
    val koin = a
    val logger = koin.c
    val level = Level.INFO
    // Level values are compared by enum order, so a logger at a less verbose level, such as ERROR,
    // stays silent.
    if ((logger.b_4 as Level).compareTo(level) <= 0) {
        logger.y(level, "[init] declare Android Context")
    }
    koin.b(listOf(P.c_2.G(com.ralvolia.core.ui.components.b_2(androidContext, 4), false)), true, false)
}

/**
 * z = x - y over eight words. It returns 0 when no borrow is left and -1 when y was larger; for
 * example, 0 - 1 gives all words 0xFFFFFFFF and returns -1.
 */
fun subtract256(x: IntArray, y: IntArray, z: IntArray): Int {
    var c = 0L

    c += (x[0].toLong() and 0xFFFFFFFFL) - (y[0].toLong() and 0xFFFFFFFFL)
    z[0] = c.toInt()
    for (i in 1..<8) {
        // The signed shift carries a borrow forward as -1, which the next word's sum absorbs.
        c = (c shr 32) + (x[i].toLong() and 0xFFFFFFFFL) - (y[i].toLong() and 0xFFFFFFFFL)
        z[i] = c.toInt()
    }
    return (c shr 32).toInt()
}

/**
 * Throws ArithmeticException with a message such as "overflow: add(1, 2)" when condition is false,
 * and does nothing otherwise.
 */
fun checkOverflowInt(a: Int, b: Int, op: String, condition: Boolean) {
    if (!condition) {
        throw ArithmeticException("overflow: $op($a, $b)")
    }
}

/**
 * Subtracts eight words of y starting at yOff from eight words of x starting at xOff. The result
 * always goes to z[0..7], whatever the offsets, and the final borrow is discarded.
 */
fun subtractAt(xOff: Int, yOff: Int, x: IntArray, y: IntArray, z: IntArray) {
    var c = 0L

    c += (x[xOff + 0].toLong() and 0xFFFFFFFFL) - (y[yOff + 0].toLong() and 0xFFFFFFFFL)
    z[0] = c.toInt()
    for (i in 1..<8) {
        c = (c shr 32) + (x[xOff + i].toLong() and 0xFFFFFFFFL) - (y[yOff + i].toLong() and 0xFFFFFFFFL)
        z[i] = c.toInt()
    }
}

/**
 * Long counterpart of checkOverflowInt, with the condition passed first.
 */
fun checkOverflowLong(condition: Boolean, op: String, a: Long, b: Long) {
    if (!condition) {
        throw ArithmeticException("overflow: $op($a, $b)")
    }
}

/**
 * Computes y = y - x in place over eight words and discards the final borrow.
 */
fun subtractReversed(x: IntArray, y: IntArray) {
    var c = 0L
    c += (y[0].toLong() and 0xFFFFFFFFL) - (x[0].toLong() and 0xFFFFFFFFL)
    y[0] = c.toInt()
    for (i in 1..<8) {
        c = (c shr 32) + (y[i].toLong() and 0xFFFFFFFFL) - (x[i].toLong() and 0xFFFFFFFFL)
        y[i] = c.toInt()
    }
}

/**
 * Copies eight words from the start of x into z starting at zOff.
 */
fun copyInts(x: IntArray, z: IntArray, zOff: Int) {
    for (i in 0..<8)
        z[zOff + i] = x[i]
}

/**
 * Trims after cutting, so indices refer to the untrimmed string.
 */
fun String.substringTrimmed(
    startIndex: Int,
    endIndex: Int
): String = substring(startIndex, endIndex).trim()

/**
 * Copies the four Long words of x into z[0..3].
 */
fun copyLongs(x: LongArray, z: LongArray) {
    for (i in 0..<4)
        z[i] = x[i]
}

/**
 * Writes each word at byte offset (7-i)*4, so word 0 fills the last four bytes. Zero words are
 * skipped because the array starts as zeros. The signum of 1 makes the result non-negative even
 * when the top bit is set.
 */
fun toBigInteger(x: IntArray): BigInteger {
    val s = ByteArray(32)
    for (i in 0..<8) {
        val x_i = x[i]
        if (x_i != 0) org.bouncycastle.util.d_2.o(x_i, (7 - i) shl 2, s)
    }
    return BigInteger(1, s)
}

/**
 * Copies four Long words into z starting at zOff.
 */
fun copyLongsAt(x: LongArray, z: LongArray, zOff: Int) {
    for (i in 0..<4)
        z[zOff + i] = x[i]
}

/**
 * Long version of toBigInteger: word i is written at byte offset (3-i)*8.
 */
fun longsToBigInteger(x: LongArray): BigInteger {
    val s = ByteArray(32)
    for (i in 0..<4) {
        val x_i = x[i]
        if (x_i != 0L) org.bouncycastle.util.d_2.t(x_i, s, (3 - i) shl 3)
    }
    return BigInteger(1, s)
}

/**
 * Encodes the bitmap as a JPEG image object at quality 75. If the bitmap has an alpha channel, a
 * second image is built from one alpha byte per pixel and attached to the first under ob.j_2.U0.
 */
@Throws(IOException::class)
fun bitmapToImage(
    rb: rb.a_2,
    bitmap: Bitmap
): vb.b_2 {
    val jpegStream = ByteArrayOutputStream()
    // The JPEG output carries no transparency, so the alpha channel has to be carried separately
    // below.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, jpegStream)
    val jpegBytes = jpegStream.toByteArray()
    val result = vb.b_2(
        rb,
        ByteArrayInputStream(jpegBytes),
        ob.j_2.F,
        bitmap.width,
        bitmap.height,
        wb.d_2.b
    )
    if (bitmap.hasAlpha()) {
        val alphaImage: vb.b_2? = if (!bitmap.hasAlpha()) {
            null
        } else {
            val height = bitmap.height
            val pixelCount = bitmap.width * height
            val pixels = IntArray(pixelCount)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val byteOut = ByteArrayOutputStream()
            // Pixels are read row by row, so the alpha bytes follow the same order as the image. A
            // 100x50 bitmap gives 5000 bytes.
            for (i in 0..<pixelCount) {
                byteOut.write(Color.alpha(pixels[i]))
            }
            val alphaBytes = byteOut.toByteArray()
            val width = bitmap.width
            val alphaHeight = bitmap.height
            val encoded = ByteArrayOutputStream()
            val filters = pb.i_2.b
            val filterName = ob.j_2.U
            // The raw alpha bytes pass through the filter named by ob.j_2.U before being wrapped,
            // and that filter name is stored with the image.
            filters.a(filterName).c(ByteArrayInputStream(alphaBytes), encoded, ob.d_2())
            val encodedStream = ByteArrayInputStream(encoded.toByteArray())
            vb.b_2(rb, encodedStream, filterName, width, alphaHeight, wb.c_2.a)
        }
        (result.a.b as ob.q_2).c0(ob.j_2.U0, alphaImage)
    }
    return result
}

/**
 * Keeps the bundle's key order and stores an empty string for any key whose value is null.
 */
fun bundleToMap(bundle: Bundle): LinkedHashMap<String, Any> =
    bundle.keySet().associateWithTo(LinkedHashMap()) { bundle.get(it) ?: "" }

/**
 * Instantiates the class through its no-argument constructor. Missing, abstract or inaccessible
 * constructors are rethrown as RuntimeException. Exceptions thrown by the constructor itself are
 * not wrapped here, and a class that is not a k0_2 fails the cast.
 */
fun createViewModel(modelClass: Class<*>): k0_2 {
    try {
        return modelClass.getDeclaredConstructor().newInstance() as k0_2
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}

/**
 * Converts each 32-bit half from Int to Float and packs the float's raw bits. Halves 1 and 2
 * become 0x3F800000 and 0x40000000.
 */
fun swapFloatBits(
    e: Long
): Long {
    return (java.lang.Float.floatToRawIntBits((e shr 32).toInt().toFloat()).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(e.toInt().toFloat()).toLong() and 0xFFFFFFFFL)
}

/**
 * Computes the absolute difference between the upper half x[8..15] and y into z[0..7]. It returns
 * true when x[8..15] >= y (z = x_hi - y), and false otherwise (z = y - x_hi).
 */
fun conditionalSubtract(x: IntArray, y: IntArray, z: IntArray): Boolean {
    // compare the upper half of x with y as unsigned numbers
    var upperNotLess = true
    for (i in 7 downTo 0) {
        val x_i = x[8 + i] xor Int.MIN_VALUE
        val y_i = Int.MIN_VALUE xor y[i]
        if (x_i < y_i) {
            upperNotLess = false
            break
        }
        if (x_i > y_i) {
            break
        }
    }
    // On equality the loop ends without a break and the flag stays true, so equal halves take the
    // first branch and z becomes zero.
    if (upperNotLess) {
        subtractAt(8, 0, x, y, z)
        return true
    } else {
        subtractAt(0, 8, y, x, z)
        return false
    }
}

/**
 * Word-by-word equality of eight Ints, checked from the top word down.
 */
fun equals256(x: IntArray, y: IntArray): Boolean {
    for (i in 7 downTo 0) {
        if (x[i] != y[i]) {
            return false
        }
    }
    return true
}

/**
 * Equality of four Long words, checked from the top word down.
 */
fun equalsLongs(x: LongArray, y: LongArray): Boolean {
    for (i in 3 downTo 0) {
        if (x[i] != y[i]) return false
    }
    return true
}

/**
 * Approximates the cube root of x. A first guess is derived from the float's bit pattern, and each
 * update is a Newton step for y³ = x, moving y by a third of (y - x/y²).
 */
fun cubeRootApprox(
    x: Float
): Float {
    var y = Float.fromBits(((x.toRawBits().toLong() and 0x1FFFFFFFFL) / 3).toInt() + 709952852)
    // repeat two times for better precision
    y -= (y - (x / (y * y))) * 0.33333334f
    // The second step repeats the same update on the improved guess.
    y -= (y - (x / (y * y))) * 0.33333334f
    return y
}

/**
 * Returns the first match found by calling findViewById on each direct child in index order. The
 * receiver itself is never matched, and a view that is not a ViewGroup always returns null.
 */
fun View.findViewByIdDeep(viewId: Int): View? {
    return if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).findViewById<View>(viewId)?.let { return it }
        }
        null
    } else {
        null
    }
}

/**
 * Ceilings {2, 4, 4, 4, 4, 6} return 2 and mark only position 0. Ceilings {3, 3, 5, 5, 5, 5}
 * return 3 and mark positions 0 and 1.
 */
fun computeMinCeil(expectedPerSymbol: FloatArray, encodingRatios: IntArray, len: ByteArray): Int {
    // rounds each value up, returns the smallest and marks every position that reaches it
    Arrays.fill(len, 0.toByte())
    var min = Int.MAX_VALUE
    for (p in 0..<6) {
        encodingRatios[p] = kotlin.math.ceil(expectedPerSymbol[p]).toInt()
        if (min > encodingRatios[p]) {
            // A new strictly smaller value clears the earlier marks, so len ends up marking only
            // positions equal to the final minimum.
            Arrays.fill(len, 0.toByte())
            min = encodingRatios[p]
        }
        if (min == encodingRatios[p])
            len[p]++
    }
    return min
}
