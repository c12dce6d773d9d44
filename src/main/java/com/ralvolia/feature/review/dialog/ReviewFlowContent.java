package com.ralvolia.feature.review.dialog;

import android.app.Dialog;
import android.view.Window;

import androidx.compose.runtime.k;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.p_2;

import com.ralvolia.core.ui.theme.AppThemeKt;

import data.ReviewScreenDataProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

/**
 * Body of the review dialog fragment. $id picks which of two lambdas this instance acts as, and
 * the id 1 form creates an id 0 instance for its content.
 */
public final class ReviewFlowContent implements Function2 {
    public final int $id;
    public final ReviewFlowDialogFragment fragment;

    public ReviewFlowContent(ReviewFlowDialogFragment reviewFlowDialogFragment, int i) {
        this.$id = i;
        this.fragment = reviewFlowDialogFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composerImpl;
        // id 0 draws the review dialog itself, any other id wraps it in the app theme
        switch (this.$id) {
            case 0:
                l_2 composer = (l_2) obj;
                // When the low two bits of the second argument equal 2 and B() returns true, only
                // T() runs, so neither the view model nor the data provider is resolved on that
                // pass.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (p_2) composer).B()) {
                    composerImpl.T();
                    break;
                } else {
                    ReviewFlowDialogFragment reviewFlowDialogFragment = this.fragment;
                    ReviewViewModel reviewViewModel = (ReviewViewModel) reviewFlowDialogFragment.dialogLazy.getValue();
                    ReviewScreenDataProvider reviewScreenDataProvider = (ReviewScreenDataProvider) reviewFlowDialogFragment.reviewLazy.getValue();
                    p_2 composerImpl2 = (p_2) composer;
                    composerImpl2.a0(649268583);
                    // The callback is rebuilt only when the fragment reference changed or nothing
                    // was stored yet (k.a), so later passes reuse the same instance.
                    boolean changed = composerImpl2.i(reviewFlowDialogFragment);
                    Object rememberedValue = composerImpl2.N();
                    if (changed || rememberedValue == k.a) {
                        rememberedValue = new ReviewFlowDialogFragment$onCreateView$2$1$1$1$1(reviewFlowDialogFragment);
                        composerImpl2.l0(rememberedValue);
                    }
                    KFunction kFunction = (KFunction) rememberedValue;
                    composerImpl2.p(false);
                    // getDialog() may return null, and ReviewDialog then receives a null window
                    // instead of failing here.
                    Dialog dialog = reviewFlowDialogFragment.getDialog();
                    Window window = dialog != null ? dialog.getWindow() : null;
                    ReviewDialogKt.ReviewDialog(reviewScreenDataProvider, reviewViewModel, (Function0) kFunction, window, composerImpl2, 0);
                    break;
                }
            default:
                l_2 composer2 = (l_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (p_2) composer2).B()) {
                    composerImpl.T();
                    break;
                } else {
                    // The inner content is keyed 754941810 and always built with $id 0, so the
                    // themed wrapper never wraps itself again.
                    AppThemeKt.AppTheme(false, null, null, androidx.compose.runtime.internal.b_2.e(754941810, new ReviewFlowContent(this.fragment, 0), composer2), composer2, 196608);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
