/*
 * A no-argument callback bound to a view model. It either refreshes or loads the next page,
 * depending on the action code fixed at construction.
 */
package com.ralvolia.news.core.ui.compose.local;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocalRetryAction implements Function0 {
    public final int action;
    public final LocalNewsViewModel viewModel;

    public LocalRetryAction(LocalNewsViewModel localNewsViewModel, int action) {
        this.action = action;
        this.viewModel = localNewsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.viewModel.refresh();
                return Unit.INSTANCE;
            // Every action code other than 0 loads the next page, so 1, 2 and -1 all behave alike.
            default:
                this.viewModel.loadNextPage();
                return Unit.INSTANCE;
        }
    }
}
