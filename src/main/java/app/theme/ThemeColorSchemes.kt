@file:JvmName("ThemeColorSchemes")

package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

// Builds ThemeColors' Material colour schemes from Java, which cannot call the Kotlin builders
// (their names are mangled). The slots come in the builders' parameter order: primary, onPrimary,
// primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary,
// secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer,
// onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant,
// onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError,
// errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright,
// surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
// surfaceContainerLowest, surfaceDim. Each is a packed Color value; 0 keeps the builder's default.

private fun LongArray.slot(index: Int, default: Color): Color {
    val value = getOrElse(index) { 0L }
    return if (value == 0L) default else Color(value.toULong())
}

/** The light scheme with the given slots. */
fun lightScheme(vararg slots: Long): ColorScheme = lightColorScheme().withSlots(slots)

/** The dark scheme with the given slots. */
fun darkScheme(vararg slots: Long): ColorScheme = darkColorScheme().withSlots(slots)

/** This scheme with each non-zero slot (in the order of the colour-scheme parameters) replacing its colour. */
private fun ColorScheme.withSlots(slots: LongArray): ColorScheme {
    val d = this
    val primary = slots.slot(0, d.primary)
    return copy(
        primary = primary, onPrimary = slots.slot(1, d.onPrimary),
        primaryContainer = slots.slot(2, d.primaryContainer), onPrimaryContainer = slots.slot(3, d.onPrimaryContainer),
        inversePrimary = slots.slot(4, d.inversePrimary), secondary = slots.slot(5, d.secondary),
        onSecondary = slots.slot(6, d.onSecondary), secondaryContainer = slots.slot(7, d.secondaryContainer),
        onSecondaryContainer = slots.slot(8, d.onSecondaryContainer), tertiary = slots.slot(9, d.tertiary),
        onTertiary = slots.slot(10, d.onTertiary), tertiaryContainer = slots.slot(11, d.tertiaryContainer),
        onTertiaryContainer = slots.slot(12, d.onTertiaryContainer), background = slots.slot(13, d.background),
        onBackground = slots.slot(14, d.onBackground), surface = slots.slot(15, d.surface),
        onSurface = slots.slot(16, d.onSurface), surfaceVariant = slots.slot(17, d.surfaceVariant),
        onSurfaceVariant = slots.slot(18, d.onSurfaceVariant), surfaceTint = slots.slot(19, primary),
        inverseSurface = slots.slot(20, d.inverseSurface), inverseOnSurface = slots.slot(21, d.inverseOnSurface),
        error = slots.slot(22, d.error), onError = slots.slot(23, d.onError),
        errorContainer = slots.slot(24, d.errorContainer), onErrorContainer = slots.slot(25, d.onErrorContainer),
        outline = slots.slot(26, d.outline), outlineVariant = slots.slot(27, d.outlineVariant),
        scrim = slots.slot(28, d.scrim), surfaceBright = slots.slot(29, d.surfaceBright),
        surfaceContainer = slots.slot(30, d.surfaceContainer), surfaceContainerHigh = slots.slot(31, d.surfaceContainerHigh),
        surfaceContainerHighest = slots.slot(32, d.surfaceContainerHighest), surfaceContainerLow = slots.slot(33, d.surfaceContainerLow),
        surfaceContainerLowest = slots.slot(34, d.surfaceContainerLowest), surfaceDim = slots.slot(35, d.surfaceDim),
    )
}
