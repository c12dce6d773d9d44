/*
 * Defines Material 3 light and dark color schemes, extra palette colors and four accent tint
 * functions. The tints read the darkThemeLocal flag from the current composition to choose between
 * a light and a dark shade. They return the chosen Color's packed value as a Long. The JvmName
 * makes Java callers see these top-level members on a class named ColorTokens.
 */
@file:JvmName("ColorTokens")

package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

// Holds whether the dark palette is in use
@JvmField
val darkThemeLocal = staticCompositionLocalOf { false }

// Extra light palette colors that are not passed to the color scheme
private val lightWhite = Color(0xFFFFFFFF)
/**
 * The top byte of each value is alpha, so 0xFF colors are opaque.
 */
private val lightBlue = Color(0xFFA5C9FF)
/**
 * Alpha 0x2E makes this shade mostly transparent.
 */
private val lightGrayShade = Color(0x2ECACACA)
private val lightGreen = Color(0xFF57A864)
/**
 * Alpha 0x99 gives partial transparency, matching darkTranslucentGray below.
 */
private val lightTranslucentWhite = Color(0x99FFFFFF)

// Extra dark palette colors that are not passed to the color scheme
private val darkShade = Color(0x1A090B0D)
/**
 * Opaque, unlike the two shades around it.
 */
private val darkBlue = Color(0xFF407EF3)
/**
 * Same RGB as darkShade, with alpha 0x33 (51) against 0x1A (26), so roughly twice as opaque.
 */
private val darkStrongShade = Color(0x33090B0D)
private val darkGreen = Color(0xFF78BA83)
/**
 * Shares alpha 0x99 with lightTranslucentWhite, so both palettes keep the same transparency here.
 */
private val darkTranslucentGray = Color(0x99292929)

// Color scheme for light mode
private val lightColorScheme =
    lightColorScheme(
        primary = Color(0xFF3A7AF2),
        onPrimary = Color(0xFFFFFFFF),
        primaryContainer = Color(0xFFF0F3FA),
        onPrimaryContainer = Color(0xFF3168CE),
        inversePrimary = Color(0xFFEEA634),
        secondary = Color(0xFFFFB540),
        onSecondary = Color(0xFFFFFFFF),
        secondaryContainer = Color(0xFFFFF8EC),
        onSecondaryContainer = Color(0xFF646464),
        tertiary = Color(0xFFFF6969),
        onTertiary = Color(0xFFFFFFFF),
        tertiaryContainer = Color(0xFFFFF0F0),
        onTertiaryContainer = Color(0xFFCCCCCC),
        background = Color(0xFFFFFFFF),
        onBackground = Color(0xFF262626),
        surface = Color(0xFFEEF1F9),
        onSurface = Color(0xFF3C3C3C),
        surfaceVariant = Color(0xFFF7F9FC),
        onSurfaceVariant = Color(0xFF575757),
        inverseSurface = Color(0xFFFFB540),
        inverseOnSurface = Color(0xFFFFFFFF),
        error = Color(0xFFDE423A),
        onError = Color(0xFFFFFFFF),
        errorContainer = Color(0xFFFBEAE9),
        onErrorContainer = Color(0xFFC52A21),
        outline = Color(0xFFF0F1F4),
        outlineVariant = Color(0xFFDBDEE6),
        scrim = Color(0xB2515969),
        surfaceContainer = Color(0xFFF9F9FC),
        surfaceContainerHigh = Color(0xFFF4F4F7),
        surfaceContainerHighest = Color(0xFFF0F0F4),
        surfaceContainerLow = Color(0xFFFBFCFE),
        surfaceContainerLowest = Color(0xFFFFFFFF),
    )

// Color scheme for dark mode
private val darkColorScheme =
    darkColorScheme(
        primary = Color(0xFF6096FC),
        onPrimary = Color(0xFFFFFFFF),
        primaryContainer = Color(0xFF282D38),
        onPrimaryContainer = Color(0xFF5D92F4),
        inversePrimary = Color(0xFFEA9A1B),
        secondary = Color(0xFFFFC76F),
        onSecondary = Color(0xFFFFFFFF),
        secondaryContainer = Color(0xFFFFEED2),
        onSecondaryContainer = Color(0xFFCACACA),
        tertiary = Color(0xFFFF7070),
        onTertiary = Color(0xFFFFFFFF),
        tertiaryContainer = Color(0xFF878F98),
        onTertiaryContainer = Color(0xFF999999),
        background = Color(0xFF212630),
        onBackground = Color(0xFFFFFFFF),
        surface = Color(0xFF252D39),
        onSurface = Color(0xFFFFFFFF),
        surfaceVariant = Color(0xFF323B4B),
        onSurfaceVariant = Color(0xFFC2C2C2),
        inverseSurface = Color(0xFFFFB745),
        inverseOnSurface = Color(0xFFFFFFFF),
        error = Color(0xFFE56D67),
        onError = Color(0xFFFFFFFF),
        errorContainer = Color(0xFFF4C1BE),
        onErrorContainer = Color(0xFFDE423A),
        outline = Color(0xFF515257),
        outlineVariant = Color(0xFF37383C),
        scrim = Color(0x99798396),
        surfaceContainer = Color(0xFF1A2028),
        surfaceContainerHigh = Color(0xFF151A20),
        surfaceContainerHighest = Color(0xFF0F1217),
        surfaceContainerLow = Color(0xFF282E38),
        surfaceContainerLowest = Color(0xFF2D3543),
    )

// Accent colors that follow darkThemeLocal
@Composable
fun ColorScheme.primaryTint(): Long {
    // darkThemeLocal defaults to false, so the light shade is returned when no value is provided.
    val isDark = darkThemeLocal.current
    // Color(Long) stores an sRGB color's ARGB in the upper 32 bits of value, so 0xFF09B0E5 comes
    // back as 0xFF09B0E500000000, a negative Long because the top bit is set.
    return Color(if (isDark) 0xFF80CAF0 else 0xFF09B0E5).value.toLong()
}

/**
 * Like primaryTint, the theme flag is read on every call, so the result follows the darkThemeLocal
 * value in effect at the call site.
 */
@Composable
fun ColorScheme.secondaryTint(): Long {
    // As darkThemeLocal is a static composition local, changing its provided value recomposes
    // everything under the provider, not only readers such as this one.
    val isDark = darkThemeLocal.current
    return Color(if (isDark) 0xFFEE6464 else 0xFFEA3D3D).value.toLong()
}

/**
 * Follows the same pattern as the other tints: the flag picks one of two opaque shades and the
 * packed Long is returned.
 */
@Composable
fun ColorScheme.tertiaryTint(): Long {
    val isDark = darkThemeLocal.current
    // Without a provided value the flag is false and the light shade is returned.
    return Color(if (isDark) 0xFF83B1F2 else 0xFF317DF2).value.toLong()
}

/**
 * The same shift applies here, so callers that need an ARGB Int must take the upper 32 bits.
 */
@Composable
fun ColorScheme.errorTint(): Long {
    val isDark = darkThemeLocal.current
    // Every shade here has alpha 0xFF, so the packed result always has its sign bit set and is
    // negative.
    return Color(if (isDark) 0xFFFFBE81 else 0xFFF47805).value.toLong()
}
