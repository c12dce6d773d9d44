/*
 * Kotlin Function0 callback that removes the placeholder hint from the searchInput field of a
 * SearchScreenBaseBinding and returns Unit, so it fits wherever a no-argument Kotlin lambda is
 * expected.
 */
package com.ralvolia.feature.search2_alt.ui.main;

import app.ui.binding.SearchScreenBaseBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearHintAction implements Function0 {
    public final int variant;
    public final SearchScreenBaseBinding binding;

    public ClearHintAction(SearchScreenBaseBinding searchScreenBaseBinding, int i) {
        this.variant = i;
        this.binding = searchScreenBaseBinding;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        SearchScreenBaseBinding searchScreenBaseBinding = this.binding;
        // Both branches are identical, so every variant value clears the hint in the same way.
        switch (i) {
            case 0:
                searchScreenBaseBinding.searchInput.setHint((CharSequence) null);
                return Unit.INSTANCE;
            default:
                searchScreenBaseBinding.searchInput.setHint((CharSequence) null);
                return Unit.INSTANCE;
        }
    }
}
