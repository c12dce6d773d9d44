package com.ralvolia.core.ui.spotlight.models

import androidx.compose.animation.core.b_2
import androidx.compose.animation.core.g_2
import androidx.compose.animation.core.x_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import geometry.Bounds

abstract class BaseSpotlight(
    val id: String,
    val rectangle: Bounds,
    val cornerSize: Float = 0f,
    val isCircular: Boolean = false,
    val backgroundAlpha: Float = 0.9f,
    val animationSpec: g_2 = b_2.o(300, 0, x_2.d, 2),
    val hint: @Composable q_2.(Any) -> Unit,
) {
    /**
     * The animation runs from getInitialAnimatedValue to getFinalAnimatedValue. getAlpha and
     * getPathRect turn each step into a background alpha and path bounds for a canvas of the given
     * size.
     */
    abstract fun getInitialAnimatedValue(): Float
    abstract fun getFinalAnimatedValue(): Float
    abstract fun getAlpha(animatedValue: Float): Float
    abstract fun getPathRect(size: Size, animatedValue: Float): Bounds
}
