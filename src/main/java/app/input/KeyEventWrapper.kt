/*
 * Wraps one KeyEvent and prints it as KeyEvent(nativeKeyEvent=...).
 */
package app.input

import android.view.KeyEvent

data class KeyEventWrapper constructor(val keyEvent: KeyEvent) {
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$keyEvent)"
}
