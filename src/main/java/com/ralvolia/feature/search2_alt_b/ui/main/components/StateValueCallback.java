/*
 * Kotlin Function0 that reads a Compose State when called and passes its current value to a
 * Function1. The callback sees the value at call time, not the value at construction.
 */
package com.ralvolia.feature.search2_alt_b.ui.main.components;

import com.ralvolia.feature.search.api.action.ActionCard;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateValueCallback implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final State state;

    public StateValueCallback(Function1 function1, State state, int i) {
        this.variant = i;
        this.callback = function1;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        State state = this.state;
        Function1 function1 = this.callback;
        // Only variant 0 casts, so a non-ActionCard value throws ClassCastException there; other
        // variants pass any value straight through.
        switch (i) {
            case 0:
                // Variant 0 casts to ActionCard. A null value passes the cast unchanged.
                function1.invoke((ActionCard) state.getValue());
                return Unit.INSTANCE;
            default:
                function1.invoke(state.getValue());
                return Unit.INSTANCE;
        }
    }
}
