/*
 * Advances a two-state press tracker by one pointer step: idle waits for a down and becomes
 * pressed, pressed waits for release or cancellation and becomes idle.
 */
package com.ralvolia.core.ui.ext

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/** A suspendable function to detect the bounce click gesture. */
private suspend fun AwaitPointerEventScope.bounceClickPress(buttonState: MutableState<ButtonState>) {
    if (buttonState.value == ButtonState.Pressed) {
        waitForUpOrCancellation(PointerEventPass.Main)
        buttonState.value = ButtonState.Idle
    } else {
        // Passing false means a down already consumed by another handler still counts.
        awaitFirstDown(false)
        buttonState.value = ButtonState.Pressed
    }
}
