/*
 * Drives the given Animatable to 1f at a constant rate over animationTime milliseconds, suspending
 * until it finishes or is cancelled.
 */
package com.ralvolia.core.ui.components.progress_bar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing

suspend fun animateProgress(animationProgress: Animatable<Float, AnimationVector1D>, animationTime: Int) {
    // The tween always takes the full duration, so starting at 0.5 still takes animationTime
    // milliseconds.
    animationProgress.animateTo(1f, tween(durationMillis = animationTime, easing = LinearEasing))
}
