/*
 * Content lambda that holds the navigation controller, route, snackbar state, modifier, enabled
 * flag and four callbacks, and hands all nine to NewsShellKt.AppNavHost together with the composer
 * passed to invoke. Nothing is computed here: each field goes through unchanged. No skip test is
 * made, so every invocation calls AppNavHost again.
 */
package com.ralvolia.news.core.ui.navigation;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Content lambda that shows AppNavHost. */
public final class NavGraphBottomSheetContent implements Function2 {
    public final androidx.navigation.NavHostController navController;
    public final String route;
    public final SnackbarHostState snackbarHostState;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final Function1 onResult;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function1 onValueChange;

    /**
     * The trailing int is accepted but not stored, so its value has no effect on what invoke does.
     */
    public NavGraphBottomSheetContent(
            androidx.navigation.NavHostController navController,
            String route,
            SnackbarHostState snackbarHostState,
            androidx.compose.ui.Modifier modifier,
            boolean enabled,
            Function1 onResult,
            Function0 onClick,
            Function0 onDismiss,
            Function1 onValueChange,
            int dummy) {
        this.navController = navController;
        this.route = route;
        this.snackbarHostState = snackbarHostState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onResult = onResult;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onValueChange = onValueChange;
    }

    /**
     * The second argument must be a non-null Integer but is otherwise ignored; AppNavHost always
     * gets flags from RecomposeScopeImplKt.updateChangedFlags(385). The fields are passed in constructor order.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        NewsShellKt.AppNavHost(navController, route, snackbarHostState, modifier, enabled, onResult, onClick, onDismiss, onValueChange, composer, changed);
        return Unit.INSTANCE;
    }
}
