/*
 * Clears the search query in one of two ways chosen by action, and returns Unit.
 */
package com.ralvolia.feature.search3.ui.screen;

import android.text.SpannableStringBuilder;

import com.ralvolia.feature.search2_alt.ui.main.SearchRequest;
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearSearchAction implements Function0 {
    public final int action;
    public final SearchViewModel viewModel;

    public ClearSearchAction(SearchViewModel searchViewModel, int action) {
        this.action = action;
        this.viewModel = searchViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // Action 0 writes SearchRequest.EMPTY straight into the mutable query without
                // calling onQueryChanged.
                this.viewModel.getMutableQuery().setValue(SearchRequest.EMPTY);
                return Unit.INSTANCE;
            // Any action other than 0 instead reports an empty SpannableStringBuilder through
            // onQueryChanged.
            default:
                this.viewModel.onQueryChanged(new SpannableStringBuilder(""));
                return Unit.INSTANCE;
        }
    }
}
