/*
 * Renders an IconButton whose click action is OffboardingComposables.closeClick for the held view
 * model and whose content is OffboardingComposables.buttonContent. The action is remembered in its
 * own replace group and is rebuilt only when changedInstance reports a different view model
 * instance.
 */
package com.ralvolia.feature.offboarding.ui;

import androidx.compose.runtime.Composer;

import com.ralvolia.feature.offboarding.OffboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class OffboardingSubmitContent implements Function2 {
    public final OffboardingViewModel handler;

    public OffboardingSubmitContent(OffboardingViewModel offboardingViewModel) {
        this.handler = offboardingViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Returning early leaves out the remembered action and the button entirely when these bits
        // equal 2 and the composer is skipping.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            Composer composerImpl = composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Composer composerImpl2 = composer;
        composerImpl2.startReplaceGroup(-1466776683);
        boolean changed = composerImpl2.changedInstance(this.handler);
        Object in = composerImpl2.rememberedValue();
        if (changed || in == Composer.Companion.getEmpty()) {
            in = OffboardingComposables.closeClick(this.handler);
            composerImpl2.updateRememberedValue(in);
        }
        composerImpl2.endReplaceGroup();
        // The mask 62 sets bits 1 through 5, so the five arguments between onClick and the content
        // take their defaults.
        androidx.compose.material3.IconButtonKt.IconButton((Function0) ((KFunction) in), null, false, null, null, null, OffboardingComposables.buttonContent, composer, 1572864, 62);
        return Unit.INSTANCE;
    }
}
