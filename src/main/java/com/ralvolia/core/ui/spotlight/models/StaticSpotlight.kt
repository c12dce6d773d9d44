/*
 * Keeps the overlay unchanged through the animation: the animated value starts and ends at
 * backgroundAlpha, the alpha ignores it, and the cutout stays on the target.
 */
package com.ralvolia.core.ui.spotlight.models

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.Rect as Bounds

class StaticSpotlight(
    id: String,
    rectangle: Bounds,
    cornerSize: Float = 0f,
    isCircular: Boolean = false,
    backgroundAlpha: Float = 0.9f,
    animationSpec: AnimationSpec<Float> = tween(300, 0, LinearEasing),
    hint: @Composable BoxScope.(Any) -> Unit
) : BaseSpotlight(id, rectangle, cornerSize, isCircular, backgroundAlpha, animationSpec, hint) {
    /**
     * Because both ends are equal, for example 0.9 and 0.9, the animated value never moves.
     */
    override fun getInitialAnimatedValue() = backgroundAlpha
    override fun getFinalAnimatedValue() = backgroundAlpha
    override fun getAlpha(animatedValue: Float) = backgroundAlpha
    override fun getPathRect(size: Size, animatedValue: Float) = when (isCircular) {
        // As in FadingSpotlight, the radius is half the height and the width plays no part, so a
        // 40-tall target gives a circle of radius 20 around its center.
        true -> Bounds(rectangle.center, (rectangle.bottom - rectangle.top) / 2)
        else -> rectangle
    }
}
