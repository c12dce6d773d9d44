package com.ralvolia.news.core.ui.navigation;

import androidx.compose.material3.X2;
import androidx.compose.material3.e_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda that shows the host for {@code hostState}.
 */
public final class SnackbarHostContent implements Function2 {
    public final X2 hostState;

    public SnackbarHostContent(X2 hostState) {
        this.hostState = hostState;
    }

    /**
     * Same skip test as the other content lambdas; otherwise e_2.p is called for hostState with
     * flag values 6 and 6.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).B()) {
            e_2.p(hostState, null, null, composer, 6, 6);
        } else {
            ((ComposerImpl) composer).T();
        }
        return Unit.INSTANCE;
    }
}
