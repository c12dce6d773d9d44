/*
 * Builds the review dialog's Compose content. Any nonzero id wraps the app theme around a
 * remembered composable lambda, and that lambda holds a new id-0 instance for the same fragment.
 * The id-0 instance reads the view model and screen data from the fragment's lazy holders and
 * remembers a dismiss callback. It then hands these and the dialog window to ReviewFlowLayout.
 * Both branches return early through skipToGroupEnd when Compose reports that nothing changed.
 */
package com.ralvolia.feature.review.dialog;

import android.app.Dialog;
import android.view.Window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ralvolia.core.ui.theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReviewFlowContent implements Function2 {
    public final int $id;
    public final ReviewFlowDialogFragment fragment;

    public ReviewFlowContent(ReviewFlowDialogFragment reviewFlowDialogFragment, int i) {
        this.$id = i;
        this.fragment = reviewFlowDialogFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerImpl;
        // id 0 draws the review dialog itself, any other id wraps it in the app theme
        switch (this.$id) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the flags equal 2, the caller saw no argument change.
                // Combined with getSkipping(), this skips the whole group, and the break falls
                // through to the shared return.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    break;
                } else {
                    ReviewFlowDialogFragment reviewFlowDialogFragment = this.fragment;
                    ReviewViewModel reviewViewModel = (ReviewViewModel) reviewFlowDialogFragment.dialogLazy.getValue();
                    ReviewScreenDataProvider reviewScreenDataProvider = (ReviewScreenDataProvider) reviewFlowDialogFragment.reviewLazy.getValue();
                    Composer composerImpl2 = composer;
                    // startReplaceGroup and endReplaceGroup bracket the remember logic and must
                    // stay paired on both the reuse path and the rebuild path. Otherwise the
                    // composer's group structure becomes unbalanced.
                    composerImpl2.startReplaceGroup(649268583);
                    // The callback is rebuilt only when the fragment reference changed or nothing
                    // was stored yet (the empty sentinel), so later passes reuse the same instance.
                    boolean changed = composerImpl2.changed(reviewFlowDialogFragment);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = (Function0<Unit>) () -> {
                            reviewFlowDialogFragment.dismiss();
                            return Unit.INSTANCE;
                        };
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    Function0 onDismiss = (Function0) rememberedValue;
                    composerImpl2.endReplaceGroup();
                    // getDialog() may return null, and ReviewFlowLayout then receives a null window
                    // instead of failing here.
                    Dialog dialog = reviewFlowDialogFragment.getDialog();
                    Window window = dialog != null ? dialog.getWindow() : null;
                    // The final 0 passes no changed flags, so ReviewFlowLayout compares its
                    // arguments itself on every pass.
                    ReviewFlowLayoutKt.ReviewFlowLayout(reviewScreenDataProvider, reviewViewModel, onDismiss, window, composerImpl2, 0);
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = composer2).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    break;
                } else {
                    // The id-0 content is handed to AppTheme as its body, so ReviewFlowLayout
                    // composes inside the theme. The integer arguments are passed through exactly
                    // as written here.
                    AppThemeKt.AppTheme(false, null, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(754941810, true, new ReviewFlowContent(this.fragment, 0), composer2, 54), composer2, 196608);
                    break;
                }
        }
        // Every branch ends here, including the skip paths, because a composable lambda must
        // return Unit.
        return Unit.INSTANCE;
    }
}
