@file:JvmName("NotesJavaComposables")

package com.ralvolia.feature.notes.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

/*
 * The Material and Compose calls of the lowered notes list (NoteListComposablesKt) in a form Java
 * can call: their own JVM names carry value-class suffixes (Color, Dp, TextAlign) that Java cannot
 * name.
 */

/** TextAlign of [value] (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End), boxed as Text takes it. */
fun textAlign(value: Int): TextAlign? = TextAlign.values()[value - 1]

/** [modifier] with a [widthDp] border of the packed [color] in [shape]. */
fun border(modifier: Modifier, widthDp: Float, color: Long, shape: Shape): Modifier =
    modifier.border(Dp(widthDp), Color(color.toULong()), shape)

/** The packed [color] at [alpha]. */
fun alphaColor(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** The scheme's onSurface, packed. */
fun onSurface(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()

/** [modifier] padded by [horizontalDp] left and right and [verticalDp] top and bottom. */
fun padding(modifier: Modifier, horizontalDp: Float, verticalDp: Float): Modifier =
    modifier.padding(Dp(horizontalDp), Dp(verticalDp))

/** Material's ListItem. */
@JvmName("ListItem")
@Composable
fun JavaListItem(
    headlineContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    overlineContent: (@Composable () -> Unit)? = null,
    supportingContent: (@Composable () -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    colors: ListItemColors = ListItemDefaults.colors(),
    tonalElevation: Dp = ListItemDefaults.Elevation,
    shadowElevation: Dp = ListItemDefaults.Elevation,
) = ListItem(
    headlineContent, modifier, overlineContent, supportingContent, leadingContent, trailingContent, colors,
    tonalElevation, shadowElevation,
)
