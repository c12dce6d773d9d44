package com.ralvolia.feature.offboarding.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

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
        // On this early-return path T() runs alone, and no a0()/p() pair is opened.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.B()) {
                composerImpl.T();
                return Unit.INSTANCE;
            }
        }
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.a0(-1466776683);
        // The callback is rebuilt whenever the handler differs from the last pass, so the button
        // never keeps a replaced view model.
        boolean changed = composerImpl2.i(this.handler);
        Object in = composerImpl2.N();
        if (changed || in == androidx.compose.runtime.k.a) {
            in = new OffboardingScreenKt$OffboardingScreen$1$1$2$1$1(this.handler);
            composerImpl2.l0(in);
        }
        composerImpl2.p(false);
        // The stored object is cast through KFunction to Function0. It must implement both types,
        // or the cast throws.
        androidx.compose.material3.e_2.k((Function0) ((KFunction) in), null, false, null, null, OffboardingComposables.buttonContent, composer, 196608, 30);
        return Unit.INSTANCE;
    }
}
