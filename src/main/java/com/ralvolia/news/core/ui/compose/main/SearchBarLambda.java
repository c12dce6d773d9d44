/*
 * Captures the arguments of a TabContent call so it can be replayed with a composer later.
 */
package com.ralvolia.news.core.ui.compose.main;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchBarLambda implements Function2 {
    public final NewsTab $tab;
    public final boolean $enabled;
    public final boolean $selected;
    public final Function1 $onValueChange;
    public final Function0 $onClick;

    public SearchBarLambda(NewsTab tab, boolean enabled, boolean selected, Function1 onValueChange, Function0 onClick, int changed) {
        this.$tab = tab;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$onValueChange = onValueChange;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        ((Number) changedArg).intValue();
        // The flags come from the constant 1, not from the constructor's changed argument, which
        // is not stored; the changed argument of invoke is read as a Number and dropped.
        int updatedFlags = c_2.C(1);
        NewsMainContentKt.TabContent(this.$tab, this.$enabled, this.$selected, this.$onValueChange, this.$onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
