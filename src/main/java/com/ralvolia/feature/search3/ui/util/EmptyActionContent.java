package com.ralvolia.feature.search3.ui.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.k;

import com.ralvolia.feature.notes.ui.NavigationCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stateless singleton that shows ErrorContent with a remembered click callback.
 */
public final class EmptyActionContent
implements Function2 {
    public static final EmptyActionContent INSTANCE = new EmptyActionContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl skippingComposer;
        // skip when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).B()) {
            skippingComposer.T();
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.a0(295367854);
            Object remembered = composerImpl.N();
            // The callback is created once for this slot and then reused, so ErrorContent receives
            // the same callback object on every recomposition.
            if (remembered == k.a) {
                remembered = new NavigationCallbacks(23);
                composerImpl.l0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composerImpl.p(false);
            ErrorStateKt.ErrorContent(48, 1, composerImpl, null, onClick);
        }
        return Unit.INSTANCE;
    }
}
