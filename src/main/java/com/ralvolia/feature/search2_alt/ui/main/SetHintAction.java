/*
 * Kotlin Function0 that sets the searchInput hint of a SearchScreenBaseBinding to the
 * action_search string from AdStrings and returns Unit. The string is looked up through the
 * SearchActivity as Context, so the text for the current locale is used.
 */
package com.ralvolia.feature.search2_alt.ui.main;

import android.content.Context;

import app.ui.binding.SearchScreenBaseBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import res.AdStrings;

public final class SetHintAction implements Function0 {
    public final int variant;
    public final SearchScreenBaseBinding binding;
    public final SearchActivity activity;

    public SetHintAction(SearchScreenBaseBinding searchScreenBaseBinding, SearchActivity searchActivity, int i) {
        this.variant = i;
        this.binding = searchScreenBaseBinding;
        this.activity = searchActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Context context = this.activity;
        SearchScreenBaseBinding searchScreenBaseBinding = this.binding;
        // The case 0 and default branches do the same thing, so the variant value has no effect on
        // the hint.
        switch (i) {
            case 0:
                searchScreenBaseBinding.searchInput.setHint(context.getString(AdStrings.action_search));
                return Unit.INSTANCE;
            default:
                searchScreenBaseBinding.searchInput.setHint(context.getString(AdStrings.action_search));
                return Unit.INSTANCE;
        }
    }
}
