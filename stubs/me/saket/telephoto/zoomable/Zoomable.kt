// Stand-in for telephoto's zoomable (me.saket.telephoto:zoomable >= 0.15, not served): pinch-to-zoom
// of any content through a graphics layer, within the limits of a ZoomSpec.
package me.saket.telephoto.zoomable

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

/** What happens when a gesture goes past a zoom limit. */
enum class OverzoomEffect {
    /** The limit holds: the content does not zoom past it. */
    RubberBanding,

    /** No limit: the content zooms freely past the given factor. */
    NoLimits,
}

/** A zoom bound: [factor] times the content's size, enforced as [overzoomEffect] says. */
data class ZoomLimit(val factor: Float, val overzoomEffect: OverzoomEffect = OverzoomEffect.RubberBanding)

/** The zoom range of a zoomable: from [minimum] to [maximum]. */
data class ZoomSpec(
    val maximum: ZoomLimit = ZoomLimit(2f),
    val minimum: ZoomLimit = ZoomLimit(1f),
)

/** Current zoom and pan of a zoomable. */
@Stable
class ZoomableState(val zoomSpec: ZoomSpec) {
    var scale by mutableFloatStateOf(1f)
        private set
    var offset by mutableStateOf(Offset.Zero)
        private set

    internal fun transform(zoom: Float, pan: Offset) {
        val max = if (zoomSpec.maximum.overzoomEffect == OverzoomEffect.NoLimits) Float.MAX_VALUE else zoomSpec.maximum.factor
        val min = if (zoomSpec.minimum.overzoomEffect == OverzoomEffect.NoLimits) Float.MIN_VALUE else zoomSpec.minimum.factor
        scale = (scale * zoom).coerceIn(min, maxOf(min, max))
        offset = if (scale == 1f) Offset.Zero else offset + pan
    }
}

/** A [ZoomableState] kept across recompositions, reset when [zoomSpec] changes. */
@Composable
fun rememberZoomableState(zoomSpec: ZoomSpec = ZoomSpec()): ZoomableState =
    remember(zoomSpec) { ZoomableState(zoomSpec) }

/** Lets the user pinch and pan this content, as [state] allows. */
fun Modifier.zoomable(state: ZoomableState, enabled: Boolean = true): Modifier =
    if (!enabled) this else this
        .pointerInput(state) {
            detectTransformGestures { _, pan, zoom, _ -> state.transform(zoom, pan) }
        }
        .graphicsLayer {
            scaleX = state.scale
            scaleY = state.scale
            translationX = state.offset.x
            translationY = state.offset.y
        }
