/*
 * Defers one of three FaqScreens screens, each taking the same modifier, back callback and item
 * list. Variant 0 is WhereAreMyAppsScreen, 1 is HowToUninstallScreen, and any other value is
 * HowToResetHomeScreen. These numbers do not match FaqQuestionLambda, where 0 is the reset text
 * and the default is the where-did-my-apps text.
 */
package com.ralvolia.feature.review.dialog.screens.faq;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FaqSectionLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Function0 onBack;
    public final List items;

    /**
     * The fourth int is not stored; only the last one picks the screen.
     */
    public FaqSectionLambda(Modifier modifier, Function0 onBack, List items, int unused, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.onBack = onBack;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The changed value is rebuilt from the constant 1 through updateChangedFlags, so
                // incoming changed bits never reach the screen. They are only checked to be a
                // non-null Integer.
                FaqScreens.WhereAreMyAppsScreen(this.modifier, this.onBack, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                FaqScreens.HowToUninstallScreen(this.modifier, this.onBack, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                FaqScreens.HowToResetHomeScreen(this.modifier, this.onBack, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
