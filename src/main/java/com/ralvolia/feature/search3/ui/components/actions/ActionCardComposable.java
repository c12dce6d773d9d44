/*
 * Recomposes one action card by calling g_2.a with the stored card, its index, the
 * ActionCardStates and the SearchScreenState view model. Both switch branches make the same call
 * with the same arguments, so the variant does not change what is composed.
 */
package com.ralvolia.feature.search3.ui.components.actions;

import com.ralvolia.feature.search3.data.model.ActionCard;
import com.ralvolia.feature.search3.ui.screen.SearchScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionCardComposable implements Function2 {
    public final int variant;
    public final ActionCard card;
    public final int index;
    public final ActionCardStates state;
    public final SearchScreenState viewModel;
    /**
     * Original flags; each invoke ORs in 1 before updateChangedFlags, so 0 becomes 1 and 4 becomes
     * 5.
     */
    public final int changed;

    public ActionCardComposable(ActionCard card, int index, ActionCardStates state, SearchScreenState viewModel,
            int changed, int variant) {
        this.variant = variant;
        this.card = card;
        this.index = index;
        this.state = state;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    // Arguments go to g_2.a in constructor order, except that changed is replaced
                    // by the updated flags; index is passed as given with no bounds check here.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    org.slf4j.helpers.g_2.a(card, this.index, state, viewModel, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    org.slf4j.helpers.g_2.a(card, this.index, state, viewModel, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
