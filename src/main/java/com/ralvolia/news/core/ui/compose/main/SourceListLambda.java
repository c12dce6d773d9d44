/*
 * Captures every argument of a DynamicContent call, including the DynamicCategoryViewModel, so the
 * call can be replayed with a new composer. The changed argument of invoke is read as a Number and
 * dropped.
 */
package com.ralvolia.news.core.ui.compose.main;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SourceListLambda implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final boolean $visible;
    public final boolean $enabled;
    public final Function1 $onChange;
    public final DynamicCategoryViewModel $state;
    public final int $$changed;

    public SourceListLambda(String title, String subtitle, boolean visible, boolean enabled, Function1 onChange, DynamicCategoryViewModel state, int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$visible = visible;
        this.$enabled = enabled;
        this.$onChange = onChange;
        this.$state = state;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        ((Number) changedArg).intValue();
        // The stored flags get bit 1 set before c_2.C, so a captured 0 becomes 1 and a captured 4
        // becomes 5.
        int updatedFlags = c_2.C(this.$$changed | 1);
        NewsMainContentKt.DynamicContent(this.$title, this.$subtitle, this.$visible, this.$enabled, this.$onChange, this.$state, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
