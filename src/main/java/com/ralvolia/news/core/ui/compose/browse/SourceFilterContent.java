/*
 * Composable wrapper that draws the filter chips by passing the stored SourceFilter and the
 * onFilterChange callback to BrowseSourcesContentKt.FilterChips.
 */
package com.ralvolia.news.core.ui.compose.browse;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SourceFilterContent implements Function2 {

    public final SourceFilter filter;

    public final Function1 onFilterChange;

    public SourceFilterContent(SourceFilter sourceFilter, Function1<? super SourceFilter, Unit> function1, int i) {
        this.filter = sourceFilter;
        this.onFilterChange = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer)obj;
        ((Number)changed).intValue();
        // The mask is built from 1 whatever changed held, so FilterChips always receives a forced
        // call.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);

        BrowseSourcesContentKt.FilterChips(this.filter, this.onFilterChange, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
