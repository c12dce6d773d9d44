/*
 * Content lambda that hands the captured config, route, controller and state to
 * NewsShellKt.ScaffoldHost on every invoke, with no skip test. Either value of kind leads to the
 * same call with the same arguments.
 */
package com.ralvolia.news.core.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Route content that shows ScaffoldHost. */
public final class NavRouteContent implements Function2 {
    public final ScaffoldConfig navHost;
    public final String route;
    public final androidx.navigation.NavHostController navController;
    public final androidx.compose.runtime.MutableState state;

    public final int kind;

    /**
     * The changed argument is accepted but not kept; invoke always computes its own flags instead.
     */
    public NavRouteContent(ScaffoldConfig navHost, String route, androidx.navigation.NavHostController navController, androidx.compose.runtime.MutableState state, int changed, int kind) {
        this.kind = kind;
        this.navHost = navHost;
        this.route = route;
        this.navController = navController;
        this.state = state;
    }

    /**
     * Casting the second argument to Integer throws on null or on any other Number type. The
     * incoming value is then replaced by RecomposeScopeImplKt.updateChangedFlags(3073).
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // This value depends only on the constant, never on obj2, so each call passes ScaffoldHost
        // the same flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
        if (kind == 0) {
            NewsShellKt.ScaffoldHost(navHost, route, navController, state, composer, changed);
        } else {
            NewsShellKt.ScaffoldHost(navHost, route, navController, state, composer, changed);
        }
        return Unit.INSTANCE;
    }
}
