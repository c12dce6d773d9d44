/*
 * One click listener class serves two targets chosen by $clickType. Type 0 moves focus to the
 * search input of a SearchSuggestBinding, and any other type starts voice recognition on a
 * SearchActivity.
 */
package com.ralvolia.feature.search2.ui.main;

import android.view.View;

import app.ui.binding.SearchSuggestBinding;

import kotlin.TuplesKt;

public final class SearchClickListener implements View.OnClickListener {
    public final int $clickType;
    public final Object $target;

    public SearchClickListener(Object obj, int i) {
        this.$clickType = i;
        this.$target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$clickType;
        Object obj = this.$target;
        // $target is cast without a check, so it must match the type; a mismatch throws
        // ClassCastException on the click.
        switch (i) {
            case 0:
                SearchSuggestBinding searchSuggestBinding = (SearchSuggestBinding) obj;
                searchSuggestBinding.searchInput.requestFocus();
                return;
            // Every nonzero value, negative ones included, lands here.
            default:
                SearchActivity searchActivity = (SearchActivity) obj;
                // Starts voice search with "location" set to "search_bar".
                searchActivity.startVoiceRecognition(androidx.core.os.BundleKt.bundleOf(TuplesKt.to("location", "search_bar")));
                return;
        }
    }
}
