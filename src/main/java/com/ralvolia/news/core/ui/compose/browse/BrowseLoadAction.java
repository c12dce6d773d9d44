/*
 * Zero-argument load action whose kind picks both the cast and the call. Kind 0 treats the view
 * model as a BrowseSourceViewModel and loads its next page. Any other kind treats it as a
 * BrowseSourcesViewModel and loads its first page.
 */
package com.ralvolia.news.core.ui.compose.browse;

import io.fentevan.viewmodel.PagedStateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrowseLoadAction implements Function0 {

    public final int kind;

    public final PagedStateViewModel viewModel;

    public BrowseLoadAction(PagedStateViewModel pagedStateViewModel, int i) {
        this.kind = i;
        this.viewModel = pagedStateViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((BrowseSourceViewModel)this.viewModel).loadNextPage();
                return Unit.INSTANCE;
            default:
                ((BrowseSourcesViewModel)this.viewModel).loadFirstPage(new SourcesRequest());
                return Unit.INSTANCE;
        }
    }
}
