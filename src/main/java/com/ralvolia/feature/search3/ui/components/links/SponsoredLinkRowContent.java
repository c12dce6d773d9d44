/*
 * Wraps one SponsoredLinksKt.SponsoredLinkRowItem call as a function of a Composer and an Integer,
 * keeping the row, view model and screen state from construction. Each invocation casts its
 * arguments, builds new changed flags and replays the call. The variant selects among three switch
 * branches that all do the same thing.
 */
package com.ralvolia.feature.search3.ui.components.links;

import androidx.compose.runtime.Composer;

import com.ralvolia.feature.search3.data.model.SponsoredLinkRow;
import com.ralvolia.feature.search3.ui.screen.SearchScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SponsoredLinkRowContent implements Function2 {
    public final int variant;
    public final SponsoredLinkViewModel viewModel;
    public final SearchScreenState screenState;
    public final SponsoredLinkRow row;

    public SponsoredLinkRowContent(SponsoredLinkRow row, SponsoredLinkViewModel viewModel, SearchScreenState screenState, int changed, int variant) {
        this.variant = variant;
        this.row = row;
        this.viewModel = viewModel;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.variant) {
            case 0:
                // A second argument that is null or not an Integer fails the cast. A valid value
                // is not used.
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // updateChangedFlags receives only the lowest bit, which forces the call, so no
                // caller flags are passed on. The trailing 0 is the item's final argument.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SponsoredLinksKt.SponsoredLinkRowItem(this.row, this.viewModel, this.screenState, composer, changedFlags, 0);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SponsoredLinksKt.SponsoredLinkRowItem(this.row, this.viewModel, this.screenState, composer, changedFlags2, 0);
                return Unit.INSTANCE;
            // Any other variant, negatives included, runs the identical call.
            default:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SponsoredLinksKt.SponsoredLinkRowItem(this.row, this.viewModel, this.screenState, composer, changedFlags3, 0);
                return Unit.INSTANCE;
        }
    }
}
