/*
 * The dim alpha stays constant while the cutout shrinks from covering the canvas at value 1 to the
 * target at value 0.
 */
package com.ralvolia.core.ui.spotlight.models

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.Rect as Bounds
import kotlin.math.pow
import kotlin.math.sqrt

class ScalingSpotlight(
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
    override fun getAlpha(animatedValue: Float) = backgroundAlpha
    /**
     * For rectangles, the top-left moves linearly from (0,0) to the target's top-left, and the
     * size moves from the canvas size to the target's size. For example, a target at (100,200) at
     * value 0.5 has its top-left at (50,100).
     */
    override fun getPathRect(size: Size, animatedValue: Float) = when (isCircular) {
        // The radius runs from half the target height up to the canvas diagonal. For example, on a
        // 300x400 canvas with a 60-tall target, the radius is 30 at value 0, 265 at 0.5 and 500 at
        // 1.
        true -> Bounds(rectangle.center, (rectangle.bottom - rectangle.top) / 2 + animatedValue * (sqrt(size.height.pow(2.0f) + size.width.pow(2.0f)) - (rectangle.bottom - rectangle.top) / 2))
        else -> Bounds(Offset(rectangle.topLeft.x - rectangle.topLeft.x * animatedValue, rectangle.topLeft.y - rectangle.topLeft.y * animatedValue), Size(rectangle.size.width + (size.width - rectangle.size.width) * animatedValue, rectangle.size.height + (size.height - rectangle.size.height) * animatedValue))
    }
}
