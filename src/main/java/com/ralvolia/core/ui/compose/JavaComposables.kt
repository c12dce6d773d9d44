@file:JvmName("JavaComposables")

package com.ralvolia.core.ui.compose

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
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

/*
 * Material composables in their own compiled form, for the lowered Java that calls them: each has the
 * parameters, defaults and Composer/changed/default arguments of the call it stands for, under a JVM
 * name without the hyphenated suffix.
 */

/** Material's Text. */
@JvmName("Text")
@Composable
fun JavaText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) = Text(
    text, modifier, color, fontSize = fontSize, fontStyle = fontStyle, fontWeight = fontWeight, fontFamily = fontFamily,
    letterSpacing = letterSpacing, textDecoration = textDecoration, textAlign = textAlign, lineHeight = lineHeight,
    overflow = overflow, softWrap = softWrap, maxLines = maxLines, minLines = minLines, onTextLayout = onTextLayout,
    style = style,
)

/** Material's Icon of an ImageVector. */
@JvmName("Icon")
@Composable
fun JavaIcon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) = Icon(imageVector, contentDescription, modifier, tint)

/** Material's Icon of a Painter. */
@JvmName("Icon")
@Composable
fun JavaIcon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) = Icon(painter, contentDescription, modifier, tint)

/** Material's HorizontalDivider. */
@JvmName("HorizontalDivider")
@Composable
fun JavaHorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color,
) = HorizontalDivider(modifier, thickness, color)

/** Material's TopAppBar. */
@OptIn(ExperimentalMaterial3Api::class)
@JvmName("TopAppBar")
@Composable
fun JavaTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    expandedHeight: Dp = TopAppBarDefaults.TopAppBarExpandedHeight,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) = TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior)

/** Material's TopAppBarDefaults.topAppBarColors. */
@JvmName("topAppBarColors")
@Composable
fun javaTopAppBarColors(
    containerColor: Color = Color.Unspecified,
    scrolledContainerColor: Color = Color.Unspecified,
    navigationIconContentColor: Color = Color.Unspecified,
    titleContentColor: Color = Color.Unspecified,
    actionIconContentColor: Color = Color.Unspecified,
): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
    containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor, actionIconContentColor,
)

/** Material's Scaffold. */
@JvmName("Scaffold")
@Composable
fun JavaScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = contentColorFor(containerColor),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) = Scaffold(
    modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor,
    contentColor, contentWindowInsets, content,
)

/** Modifier.size([sizeDp].dp), whose JVM name (size-3ABfNKs) Java cannot call. */
fun sizeDp(modifier: Modifier, sizeDp: Float): Modifier = modifier.size(androidx.compose.ui.unit.Dp(sizeDp))

/** The packed colour [value] as a Color object, as a composable lambda returning Color gives it. */
fun boxColor(value: Long): Any = Color(value.toULong())

/** MaterialTheme.colorScheme.onSurfaceVariant, packed (ColorScheme's getters have hyphenated JVM names). */
@Composable
fun onSurfaceVariantColor(): Long = MaterialTheme.colorScheme.onSurfaceVariant.value.toLong()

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
