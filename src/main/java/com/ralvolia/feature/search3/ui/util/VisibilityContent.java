/*
 * Composable lambda that shows ErrorStateKt.ErrorState for the captured visibility flag, passing
 * update flags converted from the fixed value 1.
 */
package com.ralvolia.feature.search3.ui.util;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VisibilityContent
implements Function2 {
    public final boolean visible;

    /**
     * The changed argument is dropped.
     */
    public VisibilityContent(boolean visible, int changed) {
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int changedFlags = androidx.compose.runtime.c_2.C(1);
        ErrorStateKt.ErrorState(this.visible, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
