package com.ralvolia.feature.offboarding;

import android.app.Activity;

import com.ralvolia.core.ui.recyclerview.loop.helpers.MiscHelpersKt;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

/**
 * Kind 0 returns Koin parameters holding the intent's start-from value. Any other kind returns a
 * one-entry map keyed "start_from". Both read the intent at each call.
 */
public final class OffboardingExtrasProvider implements Function0 {
    public final int kind;
    public final OffboardingActivity activity;

    public OffboardingExtrasProvider(OffboardingActivity offboardingActivity, int i) {
        this.kind = i;
        this.activity = offboardingActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Activity context = this.activity;
        switch (i) {
            case 0:
                int defaultCode = OffboardingActivity.DEFAULT_CODE;
                return ParametersHolderKt.parametersOf(MiscHelpersKt.getStartFrom(context.getIntent()));
            default:
                return MapsKt.mapOf(TuplesKt.to("start_from", MiscHelpersKt.getStartFrom(context.getIntent())));
        }
    }
}
