/*
 * Wraps one of two SearchContent composable overloads as a lambda taking a composer and a changed
 * value. Variant 0 treats the two stored arguments as a query string and a SearchContentViewModel.
 * Any other variant treats them as a UiState page and a retry action.
 */
package com.ralvolia.feature.search3.ui.screen;

import com.ralvolia.core.ui.state.UiState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelegatingComposable implements Function2 {
    public final int variant;
    public final Object primaryArg;
    public final Object secondaryArg;

    public DelegatingComposable(Object primaryArg, Object secondaryArg, int flags, int variant) {
        this.variant = variant;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                // These casts throw ClassCastException when the stored arguments do not match the
                // variant, so variant 0 must be paired with a String and a SearchContentViewModel.
                String query = (String) this.primaryArg;
                SearchContentViewModel viewModel = (SearchContentViewModel) this.secondaryArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The trailing 0 is an extra argument that only this overload takes; both calls
                // pass updateChangedFlags(1) as flags and never use changedArg's number.
                SearchScreenContentKt.SearchContent(query, viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            default:
                UiState page = (UiState) this.primaryArg;
                Function0 onRetry = (Function0) this.secondaryArg;
                Composer stateComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                SearchScreenContentKt.SearchContent(page, onRetry, stateComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
