@file:JvmName("ParallaxImage")

package com.ralvolia.welcome.presentation.components

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlin.math.max

/**
 * Displays an image that responds to device tilt with parallax.
 * Uses the gravity sensor when available, else the accelerometer.
 *
 * The image always fills the available size with a 35 dp maximum offset and a sensitivity of 8;
 * [modifier], [maxOffsetDp], [sensitivity], [alpha] and [visible] do not change what is drawn.
 */
@Composable
fun ParallaxImage(
    painter: Painter,
    modifier: Modifier?,
    maxOffsetDp: Float,
    sensitivity: Float,
    alpha: Float,
    visible: Boolean,
) {
    // The offset used by both the sensor clamp and the layer block.
    val offsetDp = 35f
    val context = LocalContext.current
    // maxOffsetPx is derived from the density local, so a density change alters the effect
    // keys and re-registers the listener.
    val maxOffsetPx = with(LocalDensity.current) { offsetDp.dp.toPx() }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Both tilt states are remembered, so tilt values persist across recompositions.
    val parallaxX = remember { mutableFloatStateOf(0.0f) }
    val parallaxY = remember { mutableFloatStateOf(0.0f) }
    // The effect is rebuilt when context, maxOffsetPx or lifecycleOwner change, so it never keeps
    // an old owner or context.
    val sensorEffect = remember(context, maxOffsetPx, lifecycleOwner) {
        GravitySensorEffect(context, lifecycleOwner, parallaxX, parallaxY, 8.0f, maxOffsetPx)
    }
    DisposableEffect(maxOffsetPx, 8.0f, lifecycleOwner, true, effect = sensorEffect)

    // Created once and used by both axes, so x and y always animate with the same spec.
    val animationSpec: AnimationSpec<Float> = remember { spring(1.0f, 200.0f) }
    // The raw sensor states feed the animations. Sudden sensor jumps are applied through
    // animationSpec rather than directly.
    val animatedParallax = TiltOffset(
        animateFloatAsState(parallaxX.floatValue, animationSpec, label = "parallaxX"),
        animateFloatAsState(parallaxY.floatValue, animationSpec, label = "parallaxY"),
    )

    Box(modifier = Modifier.fillMaxSize().clipToBounds()) {
        // The layer block is rebuilt only when animatedParallax compares unequal, which TiltOffset
        // decides by its x and y.
        val layerBlock: GraphicsLayerScope.() -> Unit = remember(animatedParallax) {
            {
                val offsetPx = density * offsetDp
                var totalScale = 1f
                // The image is enlarged just enough that a shift of offsetPx either way never
                // uncovers an edge. A zero width or height keeps the scale at 1.
                if (size.width > 0f && size.height > 0f) {
                    val doubled = offsetPx * 2f
                    totalScale = max(doubled / size.width + 1f, doubled / size.height + 1f)
                }
                scaleX = totalScale
                scaleY = totalScale
                translationX = animatedParallax.x.value
                translationY = animatedParallax.y.value
                // Clipping keeps the enlarged, shifted layer inside its own bounds.
                clip = true
            }
        }
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize().graphicsLayer(layerBlock),
            contentScale = ContentScale.Crop,
        )
    }
}
