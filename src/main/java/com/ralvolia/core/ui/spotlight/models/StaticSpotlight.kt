package com.ralvolia.core.ui.spotlight.models

import androidx.compose.animation.core.b_2
import androidx.compose.animation.core.g_2
import androidx.compose.animation.core.x_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import geometry.Bounds
import shapes.BoundsFactory

class StaticSpotlight(
    id: String,
    rectangle: Bounds,
    cornerSize: Float = 0f,
    isCircular: Boolean = false,
    backgroundAlpha: Float = 0.9f,
    animationSpec: g_2 = b_2.o(300, 0, x_2.d, 2),
    hint: @Composable q_2.(Any) -> Unit
) : BaseSpotlight(id, rectangle, cornerSize, isCircular, backgroundAlpha, animationSpec, hint) {
    /**
     * Start and end values are equal, so nothing animates. animatedValue is ignored everywhere
     * here.
     */
    override fun getInitialAnimatedValue() = backgroundAlpha
    override fun getFinalAnimatedValue() = backgroundAlpha
    override fun getAlpha(animatedValue: Float) = backgroundAlpha
    override fun getPathRect(size: Size, animatedValue: Float) = when (isCircular) {
        // The radius is half the rectangle height, centred on the rectangle.
        true -> BoundsFactory.circle((rectangle.bottom - rectangle.top) / 2, rectangle.center())
        else -> rectangle
    }
}
