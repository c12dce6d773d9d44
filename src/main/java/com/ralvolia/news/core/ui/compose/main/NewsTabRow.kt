/*
 * Renders a FontAwesome icon, looked up by name, into a Compose ImageBitmap on a background
 * dispatcher and exposes it as composable state. It also holds a helper that starts an animated
 * pager scroll inside a caller-supplied coroutine scope.
 */
package com.ralvolia.news.core.ui.compose.main

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizePx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Animates the pager to the page of the selected tab
private fun scrollToPage(scope: CoroutineScope, pagerState: PagerState, index: Int) {
    // animateScrollToPage suspends, so it runs in a new coroutine of the given scope, and this
    // function returns before the animation ends.
    scope.launch {
        pagerState.animateScrollToPage(index)
    }
}

/**
 * Returns null on the first composition, when iconName is null, and whenever lookup or drawing
 * fails; otherwise it returns the rendered bitmap once the producer finishes.
 */
@Composable
fun rememberFontAwesomeIcon(
    iconName: String?,
    sizeDp: Int = 20,
    colorArgb: Int = Color.Black.toArgb()
): ImageBitmap? {
    val context = LocalContext.current
    val density = LocalDensity.current

    // The producer restarts whenever iconName, sizeDp, colorArgb or density changes; context is
    // not a key.
    val state = produceState<ImageBitmap?>(initialValue = null, iconName, sizeDp, colorArgb, density) {
        if (iconName == null) {
            value = null
            return@produceState
        }

        // Drawing runs on Dispatchers.Default to keep bitmap work off the main thread.
        value = withContext(Dispatchers.Default) {
            try {
                val icon = FontAwesome.getIcon(iconName)
                // For example, 20 dp at density 2.0 gives a 40 by 40 pixel bitmap.
                val sizeInPx = with(density) { sizeDp.dp.roundToPx() }
                val iconicsDrawable = IconicsDrawable(context, icon).apply {
                    sizePx = sizeInPx
                    colorInt = colorArgb
                }

                val bitmap = Bitmap.createBitmap(
                    sizeInPx,
                    sizeInPx,
                    Bitmap.Config.ARGB_8888
                )

                // A Drawable starts with empty bounds, so without this call nothing would be
                // painted into the bitmap.
                iconicsDrawable.setBounds(
                    0,
                    0,
                    sizeInPx,
                    sizeInPx
                )
                iconicsDrawable.draw(Canvas(bitmap))

                bitmap.asImageBitmap()
            } catch (e: Throwable) {
                null
            }
        }
    }
    return state.value
}
