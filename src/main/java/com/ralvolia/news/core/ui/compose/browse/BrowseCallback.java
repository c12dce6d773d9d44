/*
 * Zero-argument callback whose action depends on kind. Kind 0 passes the stored SourceFilter to a
 * Function1 held in CALLBACK. Any other kind treats CALLBACK as a BrowseSourceViewModel and
 * argument as a String. It then loads the first page for that string.
 */
package com.ralvolia.news.core.ui.compose.browse;

import io.fentevan.viewmodel.PagedStateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BrowseCallback implements Function0 {

    public final int kind;

    public final Object CALLBACK;
    public final Object argument;

    public BrowseCallback(int i, Object callback, Object argument) {
        this.kind = i;
        this.CALLBACK = callback;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1)this.CALLBACK).invoke((SourceFilter)this.argument);
                return Unit.INSTANCE;
            default:
                PagedStateViewModel viewModel = (BrowseSourceViewModel)this.CALLBACK;
                String str = (String)this.argument;
                // Each call builds a new SourceRequest from the string with the fixed values 25
                // and 1.
                viewModel.loadFirstPage(new SourceRequest(str, 25, 1));
                return Unit.INSTANCE;
        }
    }
}
