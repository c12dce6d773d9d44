/*
 * Drives the placeholder fade: runAlphaAnimations animates contentAlphaAnimatable, and updateAlpha
 * runs on each frame of that animation.
 */
package com.ralvolia.feature.search3.ui.modifier.placeholder

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.node.invalidateDraw

/**
 * Fades the placeholder in or out to match [PlaceholderNode.visible].
 */
internal suspend fun PlaceholderNode.runAlphaAnimations() {
    contentAlphaAnimatable.animateTo(if (visible) 0.0f else 1.0f, placeholderFadeAnimationSpec) { updateAlpha(this) }
}

/**
 * Copies the animated value into contentAlpha and invalidates draw on every frame, so each draw
 * reads the latest alpha.
 */
private fun PlaceholderNode.updateAlpha(animatable: Animatable<Float, AnimationVector1D>) {
    val willInvalidate = contentAlpha < 0.01f
    contentAlpha = animatable.value
    if (willInvalidate && contentAlpha >= 0.01f && !visible) {
        coroutineScope
    }
    invalidateDraw()
}
