package com.ralvolia.news.core.ui.navigation;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda that shows the host for {@code hostState}.
 */
public final class SnackbarHostContent implements Function2 {
    public final SnackbarHostState hostState;

    public SnackbarHostContent(SnackbarHostState hostState) {
        this.hostState = hostState;
    }

    /**
     * Same skip test as the other content lambdas; otherwise SnackbarHost is called for hostState with
     * flag values 6 and 6.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            SnackbarHostKt.SnackbarHost(hostState, null, null, composer, 6, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
