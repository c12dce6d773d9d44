/*
 * Calls dialog.AppUtils.ReviewDialog again with the captured modifier, text, item list and action,
 * plus the composer that invoke receives.
 */
package com.ralvolia.feature.review.dialog.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import dialog.AppUtils;

public final class ReviewListContent implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final List items;
    public final Function0 action;

    public ReviewListContent(Modifier modifier, String str, List list, Function0 function0, int i) {
        this.modifier = modifier;
        this.text = str;
        this.items = list;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // No changed flags are captured, so each call starts from 1 instead of carrying forward
        // flags from an earlier composition.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        AppUtils.ReviewDialog(this.modifier, this.text, this.items, this.action, composer, i);
        return Unit.INSTANCE;
    }
}
