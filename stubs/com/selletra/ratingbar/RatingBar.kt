// Stand-in for the Compose rating bar library published under com.selletra.ratingbar (JitPack only,
// not served by Maven Central): a row of stars filled up to the rating.
package com.selletra.ratingbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selletra.ratingbar.model.GestureStrategy

/**
 * [itemCount] stars of [itemSize], [space] apart: each drawn with [painterEmpty] and, up to
 * [rating] (fractions fill part of a star), with [painterFilled] on top. Unless [gestureStrategy]
 * is None, a touch sets the rating to the star under the finger and reports it to [onRatingChange].
 */
@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    rating: Float,
    painterEmpty: Painter,
    painterFilled: Painter,
    tintEmpty: Color? = null,
    tintFilled: Color? = null,
    itemSize: Dp = 24.dp,
    gestureStrategy: GestureStrategy = GestureStrategy.DragAndPress,
    itemCount: Int = 5,
    space: Dp = 0.dp,
    onRatingChange: (Float) -> Unit,
) {
    val onChange by rememberUpdatedState(onRatingChange)
    // The rating for a touch at x: the number of the star under it, within 1..itemCount.
    val ratingAt = { x: Float, width: Int ->
        if (width <= 0) 0f else (x / width * itemCount + 1).toInt().coerceIn(1, itemCount).toFloat()
    }
    val touchModifier = when (gestureStrategy) {
        GestureStrategy.None -> Modifier
        GestureStrategy.Press -> Modifier.pointerInput(itemCount) {
            detectTapGestures { onChange(ratingAt(it.x, size.width)) }
        }
        GestureStrategy.DragAndPress -> Modifier
            .pointerInput(itemCount) { detectTapGestures { onChange(ratingAt(it.x, size.width)) } }
            .pointerInput(itemCount) {
                detectHorizontalDragGestures { change, _ -> onChange(ratingAt(change.position.x, size.width)) }
            }
    }
    Row(modifier = modifier.then(touchModifier), horizontalArrangement = Arrangement.spacedBy(space)) {
        for (index in 0 until itemCount) {
            val fill = (rating - index).coerceIn(0f, 1f)
            Box(modifier = Modifier.size(itemSize)) {
                Image(
                    painter = painterEmpty,
                    contentDescription = null,
                    modifier = Modifier.size(itemSize),
                    colorFilter = tintEmpty?.let { ColorFilter.tint(it) },
                )
                if (fill > 0f) {
                    Image(
                        painter = painterFilled,
                        contentDescription = null,
                        modifier = Modifier
                            .size(itemSize)
                            .drawWithContent {
                                clipRect(right = size.width * fill) { this@drawWithContent.drawContent() }
                            },
                        colorFilter = tintFilled?.let { ColorFilter.tint(it) },
                    )
                }
            }
        }
    }
}
