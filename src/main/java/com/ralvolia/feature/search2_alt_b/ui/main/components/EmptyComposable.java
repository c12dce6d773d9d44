/*
 * Composable lambda that emits no UI; its only work is letting the composer skip the group when
 * nothing changed.
 */
package com.ralvolia.feature.search2_alt_b.ui.main.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyComposable implements Function2 {
    /**
     * Two shared instances, emptyContent (variant 0) and emptyPreview (variant 1). The class holds
     * no mutable state, so either can fill any empty Function2 content slot.
     */
    public static final EmptyComposable emptyContent = new EmptyComposable(0);
    public static final EmptyComposable emptyPreview = new EmptyComposable(1);
    public final int variant;

    public EmptyComposable(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Both variants run this same check: low bits of 2 mean unchanged inputs, and
                // skipToGroupEnd runs only if the composer also allows skipping. In every case
                // Unit is returned with nothing emitted.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
