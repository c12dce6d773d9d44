/*
 * A Function2 that renders WelcomeHelpers.WelcomeTitle when it is invoked with a Composer. It uses
 * the stored context, title resource, size in dp and changed mask, then returns Unit.
 */
package com.ralvolia.welcome;

import android.content.Context;

import androidx.compose.runtime.Composer;

import common.WelcomeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextContentLambda implements Function2 {
    public final float sizeDp;
    public final Context context;
    public final int titleRes;
    public final int changed;

    public ContextContentLambda(Context context, int titleRes, float sizeDp, int changed, int i) {
        this.context = context;
        this.titleRes = titleRes;
        this.changed = changed;
        this.sizeDp = sizeDp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = this.changed;
        int updateChangedFlags = androidx.compose.runtime.c_2.C(1);
        // The argument order differs from the constructor's: changed comes before sizeDp and the
        // composer, and the value from c_2.C(1) goes last.
        WelcomeHelpers.WelcomeTitle(this.context, this.titleRes, changed, this.sizeDp, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
