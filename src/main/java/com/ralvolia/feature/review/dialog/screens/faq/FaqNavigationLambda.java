/*
 * Turns a navigate callback into a no-argument handler for one fixed review screen: variant 0
 * sends UNINSTALL_LAUNCHER, and any other value sends LEAVE_FEEDBACK.
 */
package com.ralvolia.feature.review.dialog.screens.faq;

import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FaqNavigationLambda implements Function0 {
    public final int variant;
    public final Function1 navigate;

    public FaqNavigationLambda(Function1 navigate, int variant) {
        this.variant = variant;
        this.navigate = navigate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.navigate.invoke(ReviewScreen.UNINSTALL_LAUNCHER);
                return Unit.INSTANCE;
            // Every value except 0, negative ones included, leads to the feedback screen. The
            // result of navigate is discarded.
            default:
                this.navigate.invoke(ReviewScreen.LEAVE_FEEDBACK);
                return Unit.INSTANCE;
        }
    }
}
