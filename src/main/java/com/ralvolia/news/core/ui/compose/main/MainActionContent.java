/*
 * A composable callback that redraws the main action with the captured modifier, color and click
 * action.
 */
package com.ralvolia.news.core.ui.compose.main;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainActionContent implements Function2 {
    public final androidx.compose.ui.t_2 modifier;
    public final long color;
    public final Function0 onClick;

    public MainActionContent(androidx.compose.ui.t_2 modifier, long j, Function0 function0, int i) {
        this.modifier = modifier;
        this.color = j;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the constant 1 through c_2.C, not from the stored or incoming
        // values. The incoming int is only cast and then passed to getClass, which throws if it is
        // null.
        int flags = androidx.compose.runtime.c_2.C(1);
        NewsMainContentKt.MainAction(this.modifier, this.color, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
