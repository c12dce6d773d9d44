/*
 * Wraps one SponsoredLinkGridComponentKt.SponsoredLinkGridComponent call as a function of a
 * Composer and an Integer, keeping the grid, view model and screen state given at construction.
 * Invoking it casts the arguments, builds fresh changed flags and passes the stored values along.
 * The variant only chooses among three switch branches that all make the same call.
 */
package com.ralvolia.feature.search3.ui.components.links;

import androidx.compose.runtime.Composer;

import com.ralvolia.feature.search3.data.model.SponsoredLinkGrid;
import com.ralvolia.feature.search3.ui.screen.SearchScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SponsoredLinkGridContent implements Function2 {
    public final int variant;
    public final SponsoredLinkViewModel viewModel;
    public final SearchScreenState screenState;
    public final SponsoredLinkGrid grid;

    public SponsoredLinkGridContent(SponsoredLinkGrid grid, SponsoredLinkViewModel viewModel, SearchScreenState screenState, int changed, int variant) {
        this.variant = variant;
        this.grid = grid;
        this.viewModel = viewModel;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.variant) {
            case 0:
                // The second argument is cast to Integer. A null or a value of another type throws
                // before the component is called, and a valid value is ignored.
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Only the lowest bit, the force flag, feeds updateChangedFlags, so the component
                // always receives flags derived from 1. The trailing 0 is its last argument.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SponsoredLinkGridComponentKt.SponsoredLinkGridComponent(this.grid, this.viewModel, this.screenState, composer, changedFlags, 0);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SponsoredLinkGridComponentKt.SponsoredLinkGridComponent(this.grid, this.viewModel, this.screenState, composer, changedFlags2, 0);
                return Unit.INSTANCE;
            // Variants other than 0 and 1 give the same result as those two.
            default:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SponsoredLinkGridComponentKt.SponsoredLinkGridComponent(this.grid, this.viewModel, this.screenState, composer, changedFlags3, 0);
                return Unit.INSTANCE;
        }
    }
}
