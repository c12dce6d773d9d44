package com.ralvolia.news.core.ui.compose.main;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls SourcesActionCard again with the click callback. Flags come from 1 alone, and the
 * constructor's int is not kept.
 */
public final class RetryButtonContent implements Function2 {
    public final Function0 onClick;

    public RetryButtonContent(Function0 function0, int i) {
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        PreferredSourcesPage.SourcesActionCard(this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
