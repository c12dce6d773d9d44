package com.ralvolia.core.ui.spotlight.models

import androidx.compose.animation.core.b_2
import androidx.compose.animation.core.g_2
import androidx.compose.animation.core.x_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import geometry.Bounds
import shapes.BoundsFactory

class FadingSpotlight(
    id: String,
    rectangle: Bounds,
    cornerSize: Float = 0f,
    isCircular: Boolean = false,
    backgroundAlpha: Float = 0.9f,
    animationSpec: g_2 = b_2.o(300, 0, x_2.d, 2),
    hint: @Composable q_2.(Any) -> Unit
) : BaseSpotlight(id, rectangle, cornerSize, isCircular, backgroundAlpha, animationSpec, hint) {
    override fun getInitialAnimatedValue() = 1f
    override fun getFinalAnimatedValue() = 0f
    /**
     * The value goes from 1 to 0, so alpha rises from 0 to backgroundAlpha. At 0.5 with 0.9 it is
     * 0.45.
     */
    override fun getAlpha(animatedValue: Float) = (1f - animatedValue) * backgroundAlpha
    /**
     * The circle radius is half the rectangle height, so a wide rectangle's width is ignored. The
     * shape never depends on animatedValue.
     */
    override fun getPathRect(size: Size, animatedValue: Float) = when (isCircular) {
        true -> BoundsFactory.circle((rectangle.bottom - rectangle.top) / 2, rectangle.center())
        else -> rectangle
    }
}
