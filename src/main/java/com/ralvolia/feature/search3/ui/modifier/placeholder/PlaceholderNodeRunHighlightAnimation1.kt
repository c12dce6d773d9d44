package com.ralvolia.feature.search3.ui.modifier.placeholder

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.node.invalidateDraw

/**
 * Animates the highlight towards full progress.
 */
internal suspend fun PlaceholderNode.runHighlightAnimation(animationSpec: AnimationSpec<Float>) {
    // The spec decides duration and repetition; each frame calls updateHighlight.
    highlightAlphaAnimatable.animateTo(1.0f, animationSpec) { updateHighlight(this) }
}

private fun PlaceholderNode.updateHighlight(animatable: Animatable<Float, AnimationVector1D>) {
    // The progress value is read but not kept.
    animatable.value
    invalidateDraw()
}
