package com.ralvolia.welcome

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.delay

/**
 * Waits 400 ms, then raises [progress] by 0.1 if it is still below 1.
 */
internal suspend fun advanceProgress(progress: MutableFloatState) {
    delay(400)
    // The check uses the value before adding, so the result can go past 1 by up to 0.1.
    if (progress.floatValue < 1f) {
        progress.floatValue = progress.floatValue + 0.1f
    }
}
