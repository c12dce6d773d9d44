// Stand-in for accompanist's shrunk Android system UI controller a_2: only a, the system-bars
// colour call the search theme's system-bar lambda makes, handed on to the served
// SystemUiController (Java cannot call its setSystemBarsColor, whose name carries the Color mangling).
package com.google.accompanist.systemuicontroller

import androidx.compose.ui.graphics.Color

class a_2(private val controller: SystemUiController) : b_2 {

    /** Sets both system bars to the colour whose packed value is [color], as setSystemBarsColor does. */
    fun a(
        color: Long,
        darkIcons: Boolean,
        isNavigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) = controller.setSystemBarsColor(
        Color(color.toULong()),
        darkIcons,
        isNavigationBarContrastEnforced,
        transformColorForLightContent,
    )
}
