/*
 * Grows a bar's height fraction from its current value to 1 over one second, suspending until that
 * finishes or is cancelled.
 */
package com.ralvolia.core.ui.components.charts.barchart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateBarHeight(barHeightPortion: Animatable<Float, AnimationVector1D>) {
    barHeightPortion.animateTo(
        targetValue = 1f,
        animationSpec = tween(1000)
    )
}
