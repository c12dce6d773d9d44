// Stand-in for accompanist's shrunk holder c_2 of the default colour transform: only b, which the
// search theme's system-bar lambda passes for light content. The served SystemUiControllerKt keeps it
// private (BlackScrimmed; its accessor is synthetic, so javac cannot call it).
package com.google.accompanist.systemuicontroller

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

object c_2 {
    /** Lays a 30% black scrim over a colour, so that light icons stay readable on it. */
    @JvmField
    val b: (Color) -> Color = { original -> Color(0f, 0f, 0f, 0.3f).compositeOver(original) }
}
