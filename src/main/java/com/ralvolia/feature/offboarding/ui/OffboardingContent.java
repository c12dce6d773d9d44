/*
 * Supplies two stateless composable bodies for the offboarding screen, shared as the closeButton
 * and describeText singletons. Kind 0 draws the close icon with the content description "Close",
 * and any other kind draws the text for the describe-experience string id.
 */
package com.ralvolia.feature.offboarding.ui;

import com.ralvolia.core.ui.compose.JavaComposables;
import androidx.compose.runtime.Composer;

import com.ralvolia.feature.offboarding.OffboardingStringIds;
import common.CommonUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OffboardingContent implements Function2 {
    /**
     * These lambdas hold no state beyond kind, so one shared instance per kind can be reused
     * across compositions.
     */
    public static final OffboardingContent closeButton = new OffboardingContent(0);
    public static final OffboardingContent describeText = new OffboardingContent(1);
    public final int kind;

    public OffboardingContent(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Drawing is skipped only when the low two bits of changedArg equal 2 and getSkipping()
                // holds; then skipToGroupEnd() runs.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    JavaComposables.Icon(CommonUi.getCloseIcon(), "Close", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            // Covers every kind other than 0, including describeText's 1.
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The string id is read from a non-final static field on each pass, so a
                    // reassigned value is picked up on the next call.
                    JavaComposables.Text(org.slf4j.helpers.g_2.n0(composer2, OffboardingStringIds.feature_offboarding_describe_experience), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
