/*
 * Holds every input of the SearchResultList composable, from the feed state and list state to the
 * query, the two flags, the callbacks and the slot lambdas. When invoked with a composer, it
 * passes them all to SearchResultList.
 */
package com.ralvolia.feature.search3.ui.screen;

import androidx.compose.runtime.Composer;

import io.fentevan.viewmodel.FeedUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWrapper implements Function2 {
    public final Function2 content;
    public final boolean enabled;
    public final boolean expanded;
    public final Function0 onBack;
    public final Function0 onClear;
    public final String query;
    public final androidx.compose.foundation.lazy.s_2 listState;
    public final FeedUiState viewModel;
    public final Function2 topBar;

    public ScreenContentWrapper(FeedUiState feedUiState, androidx.compose.foundation.lazy.s_2 listState, String query, boolean enabled, Function0 onBack, boolean expanded, Function0 onClear, Function2 topBar, Function2 content, int flags) {
        this.viewModel = feedUiState;
        this.listState = listState;
        this.query = query;
        this.enabled = enabled;
        this.onBack = onBack;
        this.expanded = expanded;
        this.onClear = onClear;
        this.topBar = topBar;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is checked only by the cast and the getClass call, which throw on a
        // non-Integer or null value; its number is not forwarded.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The arguments keep the constructor's order, and the last one is the fixed value
        // c_2.C(71) rather than anything derived from changedArg.
        SearchScreenContentKt.SearchResultList(this.viewModel, this.listState, this.query, this.enabled, this.onBack, this.expanded, this.onClear, this.topBar, this.content, composer, androidx.compose.runtime.c_2.C(71));
        return Unit.INSTANCE;
    }
}
