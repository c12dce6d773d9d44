/*
 * Increments loadedBars once per pause until it equals numberOfBars, spreading the steps over
 * loadingTime.
 */
package com.ralvolia.core.ui.components.loader

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

private suspend fun animateLoadedBars(
    loadingTime: Int,
    numberOfBars: Int,
    loadedBars: MutableIntState
) {
    // Integer division, so 1000 ms over 3 bars waits 333 ms per step.
    val annimationDelay = loadingTime / numberOfBars
    while (loadedBars.intValue < numberOfBars) {
        delay(annimationDelay.toLong())
        loadedBars.intValue += 1
    }
}
