/*
 * A composable callback that redraws the articles screen. It hands its captured view model,
 * actions, flags, label, index and header content, plus the composer, on to ArticlesScreen.
 */
package com.ralvolia.news.core.ui.compose.main;

import androidx.compose.runtime.Composer;

import io.fentevan.viewmodel.PagedStateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArticlesScreenContent implements Function2 {
    public final boolean enabled;
    public final int changed;
    public final Function2 header;
    public final boolean isLoading;
    public final Function1 onArticleClick;
    public final PagedStateViewModel viewModel;
    public final Function0 onRefresh;
    public final String label;
    public final int index;
    public final int defaults;

    /**
     * Argument order matters here. The first boolean is isLoading and the second is enabled; of
     * the last two ints, the first is changed and the second is defaults.
     */
    public ArticlesScreenContent(PagedStateViewModel pagedStateViewModel, Function0 function0, boolean z, boolean z2, Function1 function1, String str, int i, Function2 function2, int i2, int i3) {
        this.viewModel = pagedStateViewModel;
        this.onRefresh = function0;
        this.isLoading = z;
        this.enabled = z2;
        this.onArticleClick = function1;
        this.label = str;
        this.index = i;
        this.header = function2;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed has its low bit forced on and goes through c_2.C. defaults is passed
        // through unchanged as the final argument.
        int flags = androidx.compose.runtime.c_2.C(this.changed | 1);
        NewsMainContentKt.ArticlesScreen(this.viewModel, this.onRefresh, this.isLoading, this.enabled, this.onArticleClick, this.label, this.index, this.header, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
