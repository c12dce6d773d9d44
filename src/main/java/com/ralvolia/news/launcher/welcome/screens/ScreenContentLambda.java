/*
 * A Function2 that renders AppUtils.TryAgainContent when it is invoked with a Composer. It passes
 * the stored label resource, the changed mask and the callback, then returns Unit.
 */
package com.ralvolia.news.launcher.welcome.screens;

import androidx.compose.runtime.Composer;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final Function0 content;
    public final int labelRes;
    public final int changed;

    public ScreenContentLambda(Function0 content, int labelRes, int i, int changed) {
        this.content = content;
        this.labelRes = labelRes;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updateChangedFlags = androidx.compose.runtime.c_2.C(1);
        // The second argument of invoke is ignored. The flags come from c_2.C(1) instead, and the
        // call's argument order differs from the constructor's: label first, then the flags and
        // changed mask, with the composer and the callback last.
        AppUtils.TryAgainContent(this.labelRes, updateChangedFlags, this.changed, composer, this.content);
        return Unit.INSTANCE;
    }
}
