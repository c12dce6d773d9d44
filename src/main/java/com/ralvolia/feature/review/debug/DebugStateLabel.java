/*
 * Renders the current value of one State as plain text, and the kind given at construction picks
 * the conversion. Kind 0 expects a String and hands it over as it is. Kind 2 accepts any value and
 * turns it into text with String.valueOf. Kinds 1, 3 and 4, and every other value, unbox a Boolean
 * into "true" or "false". The state's value is read afresh each time the draw branch runs.
 */
package com.ralvolia.feature.review.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.ralvolia.core.ui.compose.JavaComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DebugStateLabel implements Function2 {
    public final int kind;
    public final State state;

    /**
     * Arguments come in the order state, then kind. The kind may be any int, and values outside 0
     * to 4 take the default Boolean branch.
     */
    public DebugStateLabel(State state, int i) {
        this.kind = i;
        this.state = state;
    }

    // Renders the current state value as text; skipped when nothing changed.
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // A value that is not a String throws ClassCastException here. The changed
                    // flags passed are 0, rather than the 6 the literal labels in
                    // DebugPreviewLambdas pass.
                    JavaComposables.Text((String) this.state.getValue(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // A null value throws NullPointerException on unboxing, and a non-Boolean
                    // throws ClassCastException, so the state must hold true or false. Example:
                    // true renders "true".
                    JavaComposables.Text(String.valueOf(((Boolean) this.state.getValue()).booleanValue()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // String.valueOf renders null as "null" and any other object through its
                    // toString. This makes kind 2 the only kind that accepts values of any type.
                    JavaComposables.Text(String.valueOf(this.state.getValue()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kinds 3 and 4 and the default branch repeat kind 1 exactly.
                    JavaComposables.Text(String.valueOf(((Boolean) this.state.getValue()).booleanValue()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    JavaComposables.Text(String.valueOf(((Boolean) this.state.getValue()).booleanValue()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    JavaComposables.Text(String.valueOf(((Boolean) this.state.getValue()).booleanValue()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
