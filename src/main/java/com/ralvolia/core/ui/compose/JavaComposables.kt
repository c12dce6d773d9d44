@file:JvmName("JavaComposables")

package com.ralvolia.core.ui.compose

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.sp

/*
 * Material calls for the lowered Compose code written in Java. Functions that take Color or
 * TextUnit get JVM names with a hyphen (Text-fLXpl1I, Icon-ww6aTOc) that Java cannot call, so the
 * Java files pass colours as the packed Long of Color.value and call these instead.
 */

/** Icon drawn from [painter] with the default tint (LocalContentColor). */
@Composable
fun PainterIcon(painter: Painter, contentDescription: String?) {
    Icon(painter, contentDescription)
}

/** Icon drawn from [imageVector], tinted with the packed colour [tint]. */
@Composable
fun VectorIcon(imageVector: ImageVector, contentDescription: String?, tint: Long) {
    Icon(imageVector, contentDescription, tint = Color(tint.toULong()))
}

/** Text in the packed colour [color] at [fontSizeSp] sp, all else at its defaults. */
@Composable
fun ColoredText(text: String, color: Long, fontSizeSp: Int) {
    Text(text, color = Color(color.toULong()), fontSize = fontSizeSp.sp)
}

/** The packed colour [value] as a Color object, as a composable lambda returning Color gives it. */
fun boxColor(value: Long): Any = Color(value.toULong())

/** Color.Unspecified, packed. */
fun unspecifiedColor(): Long = Color.Unspecified.value.toLong()
