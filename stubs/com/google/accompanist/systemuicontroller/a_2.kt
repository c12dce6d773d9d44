// Stand-in for accompanist's shrunk AndroidSystemUiController a_2: a SystemUiController (every member
// handed to the served controller) plus a, the system-bars colour call the search theme's system-bar
// lambda makes. Java cannot call the served setSystemBarsColor, whose name carries the Color mangling
// (setSystemBarsColor-Iv8Zu3U), so this Kotlin wrapper makes the call for it.
package com.google.accompanist.systemuicontroller

import androidx.compose.ui.graphics.Color

class a_2(private val controller: SystemUiController) : SystemUiController by controller {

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
