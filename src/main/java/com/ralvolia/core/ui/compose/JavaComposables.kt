@file:JvmName("JavaComposables")

package com.ralvolia.core.ui.compose

import androidx.compose.foundation.combinedClickable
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

/** [text] with every style at its defaults. */
@Composable
fun PlainText(text: String) {
    Text(text)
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

/** Arrangement.spacedBy([spaceDp].dp), whose JVM name (spacedBy-0680j_4) Java cannot call. */
fun spacedByDp(spaceDp: Float): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical =
    androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(spaceDp))

/** PaddingValues(horizontal = [horizontalDp].dp), vertical 0. */
fun horizontalPadding(horizontalDp: Int): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(horizontal = androidx.compose.ui.unit.Dp(horizontalDp.toFloat()))

/** [modifier] made clickable with [onClick] and long-clickable with [onLongClick]. */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
fun longClickable(
    modifier: androidx.compose.ui.Modifier,
    onLongClick: () -> Unit,
    onClick: () -> Unit
): androidx.compose.ui.Modifier = modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)

/**
 * The wrapping rows of `ActionCardsKt.ActionCardsFlow`: [content] once for each of [items], then
 * [extraContent], spaced by [horizontal] and [vertical].
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun actionCardsFlow(
    modifier: androidx.compose.ui.Modifier,
    horizontal: androidx.compose.foundation.layout.Arrangement.Horizontal,
    vertical: androidx.compose.foundation.layout.Arrangement.Vertical,
    items: List<*>,
    content: Function2<*, *, *>,
    extraContent: Function2<*, *, *>,
) {
    @Suppress("UNCHECKED_CAST")
    val item = content as @Composable () -> Unit
    @Suppress("UNCHECKED_CAST")
    val extra = extraContent as @Composable () -> Unit
    androidx.compose.foundation.layout.FlowRow(modifier, horizontal, vertical) {
        items.forEach { _ -> item() }
        extra()
    }
}
