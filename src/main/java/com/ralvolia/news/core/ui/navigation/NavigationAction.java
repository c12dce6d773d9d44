/*
 * Zero-argument callback that goes back through NewsNavigation.navigateBack on the stored
 * controller. Kind 0 passes false; kind 1 or any other value passes true.
 */
package com.ralvolia.news.core.ui.navigation;

import androidx.navigation.D;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final int kind;
    public final D navController;

    public NavigationAction(D d, int i) {
        this.kind = i;
        this.navController = d;
    }

    @Override
    public final Object invoke() {
        // Kind 1 and the default branch run the same call; only kind 0 differs.
        switch (this.kind) {
            case 0:
                NewsNavigation.navigateBack(this.navController, false);
                return Unit.INSTANCE;
            case 1:
                NewsNavigation.navigateBack(this.navController, true);
                return Unit.INSTANCE;
            default:
                NewsNavigation.navigateBack(this.navController, true);
                return Unit.INSTANCE;
        }
    }
}
