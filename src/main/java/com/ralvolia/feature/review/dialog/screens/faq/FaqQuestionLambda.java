/*
 * Builds the content of a review dialog for one of three FAQ questions, which differ only in their
 * title resource. The constructor's variant picks the question: 0 uses the reset-home-screen text,
 * 1 the uninstall text, and any other value the where-did-my-apps text. The modifier, item list
 * and back callback are passed unchanged to AppUtils.ReviewDialog.
 */
package com.ralvolia.feature.review.dialog.screens.faq;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import dialog.AppUtils;
import resources.ReviewResources;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FaqQuestionLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final List items;
    public final Function0 onBack;

    public FaqQuestionLambda(Modifier modifier, List items, Function0 onBack, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.items = items;
        this.onBack = onBack;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The dialog is emitted unless the low two bits of changed equal 2 and
                // composer.getSkipping() returns true. In that case skipToGroupEnd() is called instead and nothing is
                // drawn. Every case repeats this check, so a new case needs it as well.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The second argument comes from g_2.n0, called with the composer and this
                    // question's resource id. ReviewDialog always receives a changed value of 0.
                    AppUtils.ReviewDialog(this.modifier, org.slf4j.helpers.g_2.n0(composer, ReviewResources.feature_review_faq_reset_homescreen), this.items, this.onBack, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                // Cast to Number rather than Integer, so any boxed number is accepted. For
                // example, changed 6 gives 6 & 3 = 2 and skips while the composer is skipping, but
                // changed 1 gives 1 and always draws.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    AppUtils.ReviewDialog(this.modifier, org.slf4j.helpers.g_2.n0(composer, ReviewResources.feature_review_faq_how_do_I_uninstall_this_app), this.items, this.onBack, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // Also covers any variant above 1 or below 0.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    AppUtils.ReviewDialog(this.modifier, org.slf4j.helpers.g_2.n0(composer, ReviewResources.feature_review_faq_where_did_my_apps_go), this.items, this.onBack, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
