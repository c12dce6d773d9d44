package com.ralvolia.news.core.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda for ScaffoldHost.
 */
public final class NavGraphContent2 implements Function2 {
    public final ScaffoldConfig navHost;
    public final String route;
    public final androidx.navigation.D navController;
    public final androidx.compose.runtime.h0_2 state;

    public NavGraphContent2(ScaffoldConfig navHost, String route, androidx.navigation.D navController, androidx.compose.runtime.h0_2 state) {
        this.navHost = navHost;
        this.route = route;
        this.navController = navController;
        this.state = state;
    }

    /**
     * Draws ScaffoldHost with flags 3072 unless the low two flag bits are 2 and B() is true. In
     * that case T() runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).B()) {
            NewsShellKt.ScaffoldHost(navHost, route, navController, state, composer, 3072);
        } else {
            ((ComposerImpl) composer).T();
        }
        return Unit.INSTANCE;
    }
}
