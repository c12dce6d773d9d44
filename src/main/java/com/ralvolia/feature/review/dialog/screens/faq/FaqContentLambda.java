/*
 * Defers one of two bottom sheet calls, both given the same review view model, insets, modifier
 * and close callback. Which one runs depends only on the constructor that built the object: the
 * modifier-first one gives variant 0 and FaqScreens.FaqBottomSheet, and the view-model-first one
 * gives variant 1 and b_2.k. invoke checks the incoming changed value only for type and passes
 * c_2.C(1) as the first argument in both cases.
 */
package com.ralvolia.feature.review.dialog.screens.faq;

import androidx.compose.foundation.layout.t0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.t_2;

import com.ralvolia.feature.review.dialog.ReviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FaqContentLambda implements Function2 {
    public final int variant;
    public final t_2 modifier;
    public final ReviewViewModel viewModel;
    public final t0_2 insets;
    public final Function0 onClose;

    // The trailing int is ignored; the overload alone picks the variant.
    public FaqContentLambda(t_2 modifier, ReviewViewModel viewModel, t0_2 insets, Function0 onClose, int unused) {
        this.variant = 0;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.insets = insets;
        this.onClose = onClose;
    }

    public FaqContentLambda(ReviewViewModel viewModel, t_2 modifier, t0_2 insets, Function0 onClose, int unused) {
        this.variant = 1;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.insets = insets;
        this.onClose = onClose;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Both targets take the changed value first and the composer third. The other
                // lambdas here pass composer before changed, so argument order must not be copied
                // between them.
                FaqScreens.FaqBottomSheet(c_2.C(1), this.insets, composer, this.modifier, this.viewModel, this.onClose);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                android.support.v4.media.session.b_2.k(c_2.C(1), this.insets, composer, this.modifier, this.viewModel, this.onClose);
                return Unit.INSTANCE;
            }
        }
    }
}
