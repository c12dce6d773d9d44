/*
 * A spotlight is described by an id, a target rect, its shape, a dim alpha, an animation spec and
 * a composable hint. Subclasses give the start and end of an animated Float and map its current
 * value to the overlay alpha and the cutout rect.
 */
package com.ralvolia.core.ui.spotlight.models

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.Rect as Bounds

abstract class BaseSpotlight(
    val id: String,
    val rectangle: Bounds,
    val cornerSize: Float = 0f,
    val isCircular: Boolean = false,
    val backgroundAlpha: Float = 0.9f,
    val animationSpec: AnimationSpec<Float> = tween(300, 0, LinearEasing),
    val hint: @Composable BoxScope.(Any) -> Unit,
) {
    abstract fun getInitialAnimatedValue(): Float
    abstract fun getFinalAnimatedValue(): Float
    abstract fun getAlpha(animatedValue: Float): Float
    /**
     * This receives the full canvas size, so a subclass can widen the cutout beyond the target
     * rect.
     */
    abstract fun getPathRect(size: Size, animatedValue: Float): Bounds
}
