package app.theme

import androidx.compose.material3.Q_2
import androidx.compose.material3.T_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.graphics.d_2

// Holds whether the dark palette is in use
val darkThemeLocal = f1_2 { false }

// Extra light palette colors that are not passed to the color scheme
private val lightWhite = d_2.e(0xFFFFFFFF)
private val lightBlue = d_2.e(0xFFA5C9FF)
private val lightGrayShade = d_2.c(0x2ECACACA)
private val lightGreen = d_2.e(0xFF57A864)
private val lightTranslucentWhite = d_2.e(0x99FFFFFF)

// Extra dark palette colors that are not passed to the color scheme
private val darkShade = d_2.c(0x1A090B0D)
private val darkBlue = d_2.e(0xFF407EF3)
private val darkStrongShade = d_2.c(0x33090B0D)
private val darkGreen = d_2.e(0xFF78BA83)
private val darkTranslucentGray = d_2.e(0x99292929)

// Color scheme for light mode
private val lightColorScheme =
    T_2.g(
        d_2.e(0xFF3A7AF2),
        d_2.e(0xFFFFFFFF),
        d_2.e(0xFFF0F3FA),
        d_2.e(0xFF3168CE),
        d_2.e(0xFFEEA634),
        d_2.e(0xFFFFB540),
        d_2.e(0xFFFFFFFF),
        d_2.e(0xFFFFF8EC),
        d_2.e(0xFF646464),
        d_2.e(0xFFFF6969),
        d_2.e(0xFFFFFFFF),
        d_2.e(0xFFFFF0F0),
        d_2.e(0xFFCCCCCC),
        d_2.e(0xFFFFFFFF),
        d_2.e(0xFF262626),
        d_2.e(0xFFEEF1F9),
        d_2.e(0xFF3C3C3C),
        d_2.e(0xFFF7F9FC),
        d_2.e(0xFF575757),
        0L,
        d_2.e(0xFFFFB540),
        d_2.e(0xFFFFFFFF),
        d_2.e(0xFFDE423A),
        d_2.e(0xFFFFFFFF),
        d_2.e(0xFFFBEAE9),
        d_2.e(0xFFC52A21),
        d_2.e(0xFFF0F1F4),
        d_2.e(0xFFDBDEE6),
        d_2.e(0xB2515969),
        0L,
        d_2.e(0xFFF9F9FC),
        d_2.e(0xFFF4F4F7),
        d_2.e(0xFFF0F0F4),
        d_2.e(0xFFFBFCFE),
        d_2.e(0xFFFFFFFF),
        0L,
        // bit masks of the arguments left at their defaults
        537395200,
        8,
    )

// Color scheme for dark mode
private val darkColorScheme =
    T_2.d(
        d_2.e(0xFF6096FC),
        d_2.e(0xFFFFFFFF),
        d_2.e(0xFF282D38),
        d_2.e(0xFF5D92F4),
        d_2.e(0xFFEA9A1B),
        d_2.e(0xFFFFC76F),
        d_2.e(0xFFFFFFFF),
        d_2.e(0xFFFFEED2),
        d_2.e(0xFFCACACA),
        d_2.e(0xFFFF7070),
        d_2.e(0xFFFFFFFF),
        d_2.e(0xFF878F98),
        d_2.e(0xFF999999),
        d_2.e(0xFF212630),
        d_2.e(0xFFFFFFFF),
        d_2.e(0xFF252D39),
        d_2.e(0xFFFFFFFF),
        d_2.e(0xFF323B4B),
        d_2.e(0xFFC2C2C2),
        0L,
        d_2.e(0xFFFFB745),
        d_2.e(0xFFFFFFFF),
        d_2.e(0xFFE56D67),
        d_2.e(0xFFFFFFFF),
        d_2.e(0xFFF4C1BE),
        d_2.e(0xFFDE423A),
        d_2.e(0xFF515257),
        d_2.e(0xFF37383C),
        d_2.e(0x99798396),
        0L,
        d_2.e(0xFF1A2028),
        d_2.e(0xFF151A20),
        d_2.e(0xFF0F1217),
        d_2.e(0xFF282E38),
        d_2.e(0xFF2D3543),
        0L,
        // bit masks of the arguments left at their defaults
        537395200,
        8,
    )

// Accent colors that follow darkThemeLocal
fun Q_2.primaryTint(composer: l_2): Long {
    // darkThemeLocal defaults to false, so the light shade is returned when no value is provided.
    // The cast throws if the composer is not a p_2.
    val isDark = (composer as p_2).k(darkThemeLocal) as Boolean
    return d_2.e(if (isDark) 0xFF80CAF0 else 0xFF09B0E5)
}

/**
 * Like primaryTint, the theme flag is read on every call, so the result follows the darkThemeLocal
 * value in effect for this composer.
 */
fun Q_2.secondaryTint(composer: l_2): Long {
    val isDark = (composer as p_2).k(darkThemeLocal) as Boolean
    return d_2.e(if (isDark) 0xFFEE6464 else 0xFFEA3D3D)
}

fun Q_2.tertiaryTint(composer: l_2): Long {
    val isDark = (composer as p_2).k(darkThemeLocal) as Boolean
    return d_2.e(if (isDark) 0xFF83B1F2 else 0xFF317DF2)
}

fun Q_2.errorTint(composer: l_2): Long {
    val isDark = (composer as p_2).k(darkThemeLocal) as Boolean
    return d_2.e(if (isDark) 0xFFFFBE81 else 0xFFF47805)
}
