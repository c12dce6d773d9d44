/*
 * Composes an ActionCardList through ComposeUtils.ActionCardListContent, taking the composer from
 * invoke's first argument and ignoring the second. Both switch branches make the same call, so the
 * variant does not change the output.
 */
package com.ralvolia.feature.search3.ui.components.actions;

import app.util2.ComposeUtils;

import com.ralvolia.feature.search3.data.model.ActionCardList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionCardListComposable implements Function2 {
    public final int variant;
    public final ActionCardList list;

    /**
     * changed is not stored; the flags passed on are always updateChangedFlags(1), regardless of
     * the caller's value.
     */
    public ActionCardListComposable(ActionCardList list, int changed, int variant) {
        this.variant = variant;
        this.list = list;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        switch (variant) {
            case 0:
                {
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    ComposeUtils.ActionCardListContent(list, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    ComposeUtils.ActionCardListContent(list, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
