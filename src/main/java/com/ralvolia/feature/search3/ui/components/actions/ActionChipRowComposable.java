/*
 * Composes an ActionChipRow through ComposeUtils.ActionChipRowContent with the composer taken from
 * invoke's first argument. The second argument is ignored, and both branches run the same call.
 */
package com.ralvolia.feature.search3.ui.components.actions;

import com.ralvolia.feature.search3.data.model.ActionChipRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionChipRowComposable implements Function2 {
    public final int variant;
    public final ActionChipRow row;

    /**
     * changed is not stored, so the flags handed on are always computed from
     * updateChangedFlags(1).
     */
    public ActionChipRowComposable(ActionChipRow row, int changed, int variant) {
        this.variant = variant;
        this.row = row;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        switch (variant) {
            case 0:
                {
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    app.util2.ComposeUtils.ActionChipRowContent(row, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    app.util2.ComposeUtils.ActionChipRowContent(row, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
