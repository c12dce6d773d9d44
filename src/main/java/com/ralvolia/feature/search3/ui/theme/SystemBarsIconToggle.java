/*
 * A no-argument callback that pushes a stored color to the system bars through the captured
 * controller, with dark icons requested exactly when darkIcons is false. SystemUiThemeEffect
 * builds and remembers it, then hands it to M_2.g.
 */
package com.ralvolia.feature.search3.ui.theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SystemBarsIconToggle
implements Function0 {
    /**
     * Declared as SystemUiController, but the constructor takes an a_2 and invoke casts back to
     * a_2, so only a_2 instances work here.
     */
    public final com.google.accompanist.systemuicontroller.SystemUiController systemUiController;
    public final long color;
    public final boolean darkIcons;

    public SystemBarsIconToggle(com.google.accompanist.systemuicontroller.a_2 systemUiController, long color, boolean darkIcons) {
        this.systemUiController = systemUiController;
        this.color = color;
        this.darkIcons = darkIcons;
    }

    @Override
    public final Object invoke() {
        // the system bar icons are drawn dark only when the flag is not set
        boolean useDarkIcons = !this.darkIcons;
        Function1 function1 = com.google.accompanist.systemuicontroller.c_2.b;
        ((com.google.accompanist.systemuicontroller.a_2) this.systemUiController).a(this.color, useDarkIcons, false, function1);
        return Unit.INSTANCE;
    }
}
