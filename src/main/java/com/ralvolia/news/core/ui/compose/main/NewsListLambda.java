/*
 * Captures every argument of a DiscoverContent call so the call can be replayed later with a new
 * composer. The invoke method reads its second argument only as a Number and discards it; the
 * flags it passes on come from the stored $$changed value instead.
 */
package com.ralvolia.news.core.ui.compose.main;

import java.util.List;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NewsListLambda implements Function2 {
    public final t_2 $modifier;
    public final List $usedArticleList;
    public final boolean $enabled;
    public final Function0 $onRefreshCallback;
    public final Function0 $onRetryCallback;
    public final Function0 $onRetryNonConnectedCallback;
    public final int $$changed;

    public NewsListLambda(t_2 modifier, List usedArticleList, boolean enabled, Function0 onRefreshCallback, Function0 onRetryCallback, Function0 onRetryNonConnectedCallback, int changed) {
        this.$modifier = modifier;
        this.$usedArticleList = usedArticleList;
        this.$enabled = enabled;
        this.$onRefreshCallback = onRefreshCallback;
        this.$onRetryCallback = onRetryCallback;
        this.$onRetryNonConnectedCallback = onRetryNonConnectedCallback;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        ((Number) changedArg).intValue();
        // OR-ing 1 into the captured flags before c_2.C keeps that bit set on every replay, so a
        // stored value of 6 becomes 7.
        int updatedFlags = c_2.C(this.$$changed | 1);
        NewsMainContentKt.DiscoverContent(this.$modifier, this.$usedArticleList, this.$enabled, this.$onRefreshCallback, this.$onRetryCallback, this.$onRetryNonConnectedCallback, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
