package com.ralvolia.feature.review.dialog.components;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.t_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import util.AppUtils;

/**
 * Calls AppUtils.ReviewDialog again with the captured values. The list is kept by reference, not
 * copied, when this object is built.
 */
public final class ReviewListContent implements Function2 {
    public final t_2 modifier;
    public final String text;
    public final List items;
    public final Function0 action;

    public ReviewListContent(t_2 modifier, String str, List list, Function0 function0, int i) {
        this.modifier = modifier;
        this.text = str;
        this.items = list;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        int i = c_2.C(1);
        AppUtils.ReviewDialog(this.modifier, this.text, this.items, this.action, composer, i);
        return Unit.INSTANCE;
    }
}
