/*
 * A stateless composable lambda that shows ErrorStateKt.MessageWithRefresh with a click callback.
 * The callback is created once and kept in the composer's memory, so later passes reuse the same
 * instance. Passes whose changed bits say nothing changed are skipped when the composer allows
 * skipping.
 */
package com.ralvolia.feature.search3.ui.util;

import androidx.compose.runtime.Composer;

import com.ralvolia.feature.notes.ui.NavigationCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmptyActionContent
implements Function2 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final EmptyActionContent INSTANCE = new EmptyActionContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Composer skippingComposer;
        // skip when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            Composer composerImpl = composer;
            composerImpl.startReplaceGroup(295367854);
            Object remembered = composerImpl.rememberedValue();
            // Only the empty marker triggers creation, so the NavigationCallbacks object survives
            // recomposition and MessageWithRefresh sees a stable callback.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new NavigationCallbacks(23);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            // Must close the group opened by startReplaceGroup before composing the message.
            composerImpl.endReplaceGroup();
            // The first argument is null and the trailing ints are fixed values, independent of
            // the caller's flags.
            ErrorStateKt.MessageWithRefresh(null, onClick, composerImpl, 48, 1);
        }
        return Unit.INSTANCE;
    }
}
