/*
 * The animated value runs from 1 to 0, and the dim fades in as the value falls while the cutout
 * stays fixed on the target.
 */
package com.ralvolia.core.ui.spotlight.models

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.Rect as Bounds

class FadingSpotlight(
    id: String,
    rectangle: Bounds,
    cornerSize: Float = 0f,
    isCircular: Boolean = false,
    backgroundAlpha: Float = 0.9f,
    animationSpec: AnimationSpec<Float> = tween(300, 0, LinearEasing),
    hint: @Composable BoxScope.(Any) -> Unit
) : BaseSpotlight(id, rectangle, cornerSize, isCircular, backgroundAlpha, animationSpec, hint) {
    override fun getInitialAnimatedValue() = 1f
    override fun getFinalAnimatedValue() = 0f
    /**
     * With backgroundAlpha 0.9, a value of 0.5 gives 0.45 and a value of 0 gives the full 0.9.
     */
    override fun getAlpha(animatedValue: Float) = (1f - animatedValue) * backgroundAlpha
    override fun getPathRect(size: Size, animatedValue: Float) = when (isCircular) {
        // The radius is half the target's height and its width is ignored, so a 100x60 target
        // gives a circle of radius 30 around its center.
        true -> Bounds(rectangle.center, (rectangle.bottom - rectangle.top) / 2)
        else -> rectangle
    }
}
