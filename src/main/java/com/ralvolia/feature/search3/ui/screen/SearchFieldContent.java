/*
 * Composes the search input field from the current SearchRequest, the two view models and the
 * screen state. Each pass reads the request from state and turns it into display text and an
 * expanded flag. It then builds or reuses three callbacks. Finally it hands these, with a
 * focus-bound modifier, fixed placeholder and leading-icon slots, a ComposeContentLambda trailing
 * slot and interactionSource, to inputField.a.
 */
package com.ralvolia.feature.search3.ui.screen;

import androidx.compose.material3.r2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.h0_2;

import com.ralvolia.feature.search2_alt.ui.main.SearchHistoryViewModel;
import com.ralvolia.feature.search2_alt.ui.main.SearchRequest;
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel;

import app.search.dropdown.ComposeContentLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchFieldContent implements Function2 {
    public final SearchScreenState actions;
    public final androidx.compose.foundation.interaction.m_2 interactionSource;
    public final SearchHistoryViewModel callbacks;
    public final androidx.compose.ui.focus.p_2 focusRequester;
    public final h0_2 state;
    public final SearchViewModel viewModel;

    public SearchFieldContent(androidx.compose.ui.focus.p_2 focusRequester, SearchViewModel searchViewModel, SearchHistoryViewModel searchHistoryViewModel, SearchScreenState searchScreenState, androidx.compose.foundation.interaction.m_2 interactionSource, h0_2 state) {
        this.focusRequester = focusRequester;
        this.viewModel = searchViewModel;
        this.callbacks = searchHistoryViewModel;
        this.actions = searchScreenState;
        this.interactionSource = interactionSource;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of changedArg are 2 and B() returns true, the field is not built
        // and T() is called instead.
        if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).B()) {
            ((ComposerImpl) composer).T();
        } else {
            r2 inputField = r2.a;
            androidx.compose.ui.t_2 modifier = androidx.compose.ui.focus.D.d(androidx.compose.ui.q_2.a, this.focusRequester);
            // A null query shows as empty text but also marks the field as not expanded; for
            // example, query null gives "" and false, while query "" gives "" and true.
            String currentQuery = ((SearchRequest) this.state.getValue()).query;
            String query = currentQuery == null ? "" : currentQuery;
            boolean expanded = ((SearchRequest) this.state.getValue()).query != null;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.a0(-91176785);
            SearchViewModel searchViewModel = this.viewModel;
            // The query callback is replaced only when i reports that searchViewModel changed or
            // N() returns k.a. Otherwise the stored object is reused, and any new one is passed to
            // l0.
            boolean viewModelChanged = composerImpl.i(searchViewModel);
            Object cachedQueryChange = composerImpl.N();
            if (viewModelChanged || cachedQueryChange == androidx.compose.runtime.k.a) {
                // ApiResponse is built with searchViewModel and 1 here and with 2 for the expanded
                // callback below; the int is the only difference between the two.
                cachedQueryChange = new ApiResponse(searchViewModel, 1);
                composerImpl.l0(cachedQueryChange);
            }
            Function1 onQueryChange = (Function1) cachedQueryChange;
            composerImpl.p(false);
            composerImpl.a0(-91171575);
            SearchHistoryViewModel searchHistoryViewModel = this.callbacks;
            // Bitwise | rather than || makes all three i calls run on every pass, so the sequence
            // of calls does not depend on the first result.
            boolean historyOrViewModelChanged = composerImpl.i(searchHistoryViewModel) | composerImpl.i(searchViewModel);
            SearchScreenState searchScreenState = this.actions;
            boolean searchInputsChanged = historyOrViewModelChanged | composerImpl.i(searchScreenState);
            Object cachedSearch = composerImpl.N();
            if (searchInputsChanged || cachedSearch == androidx.compose.runtime.k.a) {
                // BrowseSourceRoute captures all three inputs, so a change in any of them rebuilds
                // the search callback.
                cachedSearch = new BrowseSourceRoute(searchHistoryViewModel, searchViewModel, searchScreenState);
                composerImpl.l0(cachedSearch);
            }
            Function1 onSearch = (Function1) cachedSearch;
            composerImpl.p(false);
            composerImpl.a0(-91158310);
            boolean expandViewModelChanged = composerImpl.i(searchViewModel);
            Object cachedExpandedChange = composerImpl.N();
            if (expandViewModelChanged || cachedExpandedChange == androidx.compose.runtime.k.a) {
                cachedExpandedChange = new ApiResponse(searchViewModel, 2);
                composerImpl.l0(cachedExpandedChange);
            }
            Function1 onExpandedChange = (Function1) cachedExpandedChange;
            composerImpl.p(false);
            // The trailing slot lambda captures searchViewModel and state, so it reads the same
            // SearchRequest holder as the text and expanded values above.
            inputField.a(query, onQueryChange, onSearch, expanded, onExpandedChange, modifier, false, SearchFieldSlots.placeholder, SearchFieldSlots.leadingIcon, androidx.compose.runtime.internal.b_2.e(-1878760718, new ComposeContentLambda(8, searchViewModel, this.state), composerImpl), null, this.interactionSource, composerImpl, 918552576, 48, 1088);
        }
        return Unit.INSTANCE;
    }
}
