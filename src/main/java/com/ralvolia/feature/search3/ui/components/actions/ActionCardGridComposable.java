/*
 * Composes an ActionCardGrid by calling i_2.a with the grid and the composer from invoke's first
 * argument. Both branches make the same call.
 */
package com.ralvolia.feature.search3.ui.components.actions;

import com.ralvolia.feature.search3.data.model.ActionCardGrid;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionCardGridComposable implements Function2 {
    public final int variant;
    public final ActionCardGrid grid;

    /**
     * The changed argument is not kept, so invoke always passes updateChangedFlags(1) no matter
     * what the caller supplied.
     */
    public ActionCardGridComposable(ActionCardGrid grid, int changed, int variant) {
        this.variant = variant;
        this.grid = grid;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        switch (variant) {
            case 0:
                {
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    io.ktor.util.pipeline.i_2.a(grid, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    io.ktor.util.pipeline.i_2.a(grid, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
