/*
 * One composable callback class serves two screens, chosen by variant. Variants 0 and 1 redraw the
 * preferred sources page with the same call, and any other value redraws a news category. The
 * payload and viewModel fields hold different types per screen and are cast back in invoke, so the
 * variant must match the constructor that filled them.
 */
package com.ralvolia.news.core.ui.compose.main;

import androidx.compose.runtime.Composer;

import io.fentevan.viewmodel.PagedStateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainStateContent implements Function2 {
    public final int variant;
    public final int changed;
    public final boolean showFilter;
    public final boolean showHeader;
    public final Function1 onSelect;
    // A Function0 for the preferred sources variants, the category for the category variant
    public final Object payload;
    public final PagedStateViewModel viewModel;

    /**
     * This constructor always sets variant to 2, so invoke takes the default branch and casts
     * payload back to the String category.
     */
    public MainStateContent(String category, boolean showFilter, boolean showHeader, Function1 onSelect, NewsCategoryViewModel newsCategoryViewModel, int changed) {
        this.variant = 2;
        this.payload = category;
        this.showFilter = showFilter;
        this.showHeader = showHeader;
        this.onSelect = onSelect;
        this.viewModel = newsCategoryViewModel;
        this.changed = changed;
    }

    /**
     * Only 0 and 1 reach the preferred sources branches. Any other variant sends this Function0
     * payload into the String cast of the default branch, which throws ClassCastException.
     */
    public MainStateContent(boolean z, boolean z2, Function1 function1, Function0 function0, PreferredSourcesViewModel preferredSourcesViewModel, int changed, int variant) {
        this.variant = variant;
        this.showFilter = z;
        this.showHeader = z2;
        this.onSelect = function1;
        this.payload = function0;
        this.viewModel = preferredSourcesViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Function0 function0 = (Function0) this.payload;
                PreferredSourcesViewModel preferredSourcesViewModel = (PreferredSourcesViewModel) this.viewModel;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is forced on before updateChangedFlags; for example, changed 6 goes in as
                // 7.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PreferredSourcesPage.PreferredSourcesPageContent(this.showFilter, this.showHeader, this.onSelect, function0, preferredSourcesViewModel, composer, flags, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 function0 = (Function0) this.payload;
                PreferredSourcesViewModel preferredSourcesViewModel = (PreferredSourcesViewModel) this.viewModel;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PreferredSourcesPage.PreferredSourcesPageContent(this.showFilter, this.showHeader, this.onSelect, function0, preferredSourcesViewModel, composer2, flags2, 0);
                return Unit.INSTANCE;
            }
            default: {
                // The view model is cast here as well, so a PreferredSourcesViewModel stored by
                // the other constructor fails here even before the call.
                String category = (String) this.payload;
                NewsCategoryViewModel newsCategoryViewModel = (NewsCategoryViewModel) this.viewModel;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The built CategoryContent takes the category and the refresh flag and gets its view model itself.
                NewsMainContentKt.CategoryContent(category, this.showFilter, composer3, flags3);
                return Unit.INSTANCE;
            }
        }
    }
}
