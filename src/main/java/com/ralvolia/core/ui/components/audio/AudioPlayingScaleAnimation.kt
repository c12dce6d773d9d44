/*
 * Animates one of several staggered lines: after a delay that grows with the line's index, its
 * scale moves linearly from minScale to maxScale and back, forever. Each frame's value is written
 * into the given MutableFloatState.
 */
package com.ralvolia.core.ui.components.audio

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.delay

/**
 * lineCount must be nonzero because the delay divides by it; e.g. duration 600, 3 lines and index
 * 2 wait 200 * 2 = 400 ms.
 */
internal suspend fun animateAudioPlayingScale(
    animationDuration: Int,
    lineCount: Int,
    index: Int,
    minScale: Float,
    maxScale: Float,
    scale: MutableFloatState
) {
    // This initial delay creates a staggered effect between the lines.
    delay((animationDuration.toLong() / lineCount) * index)

    val animationSpec = infiniteRepeatable<Float>(
        animation = tween(
            durationMillis = animationDuration,
            easing = LinearEasing
        ),
        repeatMode = RepeatMode.Reverse,
        initialStartOffset = StartOffset(offsetMillis = 0)
    )

    // Never returns normally, since the spec repeats without end; it runs until the calling
    // coroutine is cancelled.
    animate(
        initialValue = minScale,
        targetValue = maxScale,
        animationSpec = animationSpec
    ) { value, _ -> scale.floatValue = value }
}
