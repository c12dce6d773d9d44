/*
 * Builds a no-argument handler that stores a fixed value in a MutableIntState: 0 for kind 0 and 1
 * for any other kind.
 */
package com.ralvolia.feature.debug;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateLambda implements Function0 {
    public final MutableIntState state;
    public final int kind;

    public ToggleStateLambda(int kind, MutableIntState state) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * The write sets a value rather than flipping it, so repeated calls leave the same value; for
     * example, kind 1 called twice leaves 1.
     */
    private final Unit invoke$lambda$0() {
        state.setIntValue(0);
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$1() {
        state.setIntValue(1);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return invoke$lambda$0();
            default:
                return invoke$lambda$1();
        }
    }
}
