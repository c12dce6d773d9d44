/*
 * Content lambda that calls NewsShellKt.ScaffoldHost with the captured config, route, controller
 * and state, unless the composer can skip this group.
 */
package com.ralvolia.news.core.ui.navigation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda for ScaffoldHost.
 */
public final class NavGraphContent2 implements Function2 {
    public final ScaffoldConfig navHost;
    public final String route;
    public final androidx.navigation.NavHostController navController;
    public final androidx.compose.runtime.MutableState state;

    public NavGraphContent2(ScaffoldConfig navHost, String route, androidx.navigation.NavHostController navController, androidx.compose.runtime.MutableState state) {
        this.navHost = navHost;
        this.route = route;
        this.navController = navController;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipping happens only when flags & 3 equals 2 and getSkipping() is true. For example,
        // flags 6 give 2 and can skip, while flags 1 give 1 and always call ScaffoldHost.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // A fixed 3072 is passed as the changed value, whatever flags came in.
            NewsShellKt.ScaffoldHost(navHost, route, navController, state, composer, 3072);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
