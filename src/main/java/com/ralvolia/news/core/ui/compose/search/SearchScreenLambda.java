/*
 * Packs three different composable calls into one class: each constructor captures the arguments
 * of one call and sets $category, and invoke casts the loosely typed fields back and replays that
 * call with the given composer. Category 0 renders SearchInputContent, category 1 renders
 * NewsShell, and category 2 hands the captured lambdas and library options to the aboutlibraries
 * layout. The incoming changed argument is read and dropped in every branch, and the constructors'
 * changed argument is never stored.
 */
package com.ralvolia.news.core.ui.compose.search;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.internal.a_2;
import androidx.compose.ui.t_2;

import com.ralvolia.news.core.ui.navigation.NewsShellKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchScreenLambda implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2; invoke casts the fields by this value, so it
     * must match what the constructor stored.
     */
    public final int $category;
    public final Function $onSourceSelectedCallback;
    public final Function $onQuerySearch;
    public final Function $onQuerySearchChange;
    public final Function $onSourcesRefresh;
    public final Function $onError;
    /**
     * $state and $modifier are typed Object because their contents differ by category; in category
     * 1 $modifier holds the title String.
     */
    public final Object $state;
    public final Object $modifier;
    /**
     * Set only by the category 2 constructor and read only in the default branch; the other
     * constructors leave it null.
     */
    private com.mikepenz.aboutlibraries.ui.compose.c_2 $libraryOptions;

    public SearchScreenLambda(a_2 onSourceSelectedCallback, a_2 onQuerySearch, a_2 onQuerySearchChange, a_2 onSourcesRefresh, a_2 onError, a_2 state, t_2 modifier, com.mikepenz.aboutlibraries.ui.compose.c_2 libraryOptions, int changed) {
        // Category 2 has no case of its own and is handled by the default branch of invoke.
        this.$category = 2;
        this.$libraryOptions = libraryOptions;
        this.$onSourceSelectedCallback = onSourceSelectedCallback;
        this.$onQuerySearch = onQuerySearch;
        this.$onQuerySearchChange = onQuerySearchChange;
        this.$onSourcesRefresh = onSourcesRefresh;
        this.$onError = onError;
        this.$state = state;
        this.$modifier = modifier;
    }

    public SearchScreenLambda(t_2 modifier, Function1 onSourceSelectedCallback, Function1 onQuerySearch, Function1 onQuerySearchChange, Function0 onSourcesRefresh, Function0 onError, SearchInputViewModel state, int changed) {
        this.$category = 0;
        this.$modifier = modifier;
        this.$onSourceSelectedCallback = onSourceSelectedCallback;
        this.$onQuerySearch = onQuerySearch;
        this.$onQuerySearchChange = onQuerySearchChange;
        this.$onSourcesRefresh = onSourcesRefresh;
        this.$onError = onError;
        this.$state = state;
    }

    /**
     * Parameter order here follows NewsShell's argument order rather than the order of the fields.
     */
    public SearchScreenLambda(String modifier, h0_2 state, Function1 onSourceSelectedCallback, Function0 onSourcesRefresh, Function1 onQuerySearch, Function0 onError, Function1 onQuerySearchChange, int changed) {
        this.$category = 1;
        this.$modifier = modifier;
        this.$state = state;
        this.$onSourceSelectedCallback = onSourceSelectedCallback;
        this.$onSourcesRefresh = onSourcesRefresh;
        this.$onQuerySearch = onQuerySearch;
        this.$onError = onError;
        this.$onQuerySearchChange = onQuerySearchChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer;
        switch(this.$category) {
            case 0: {
                t_2 modifier = (t_2) this.$modifier;
                Function1 onSourceSelectedCallback = (Function1) this.$onSourceSelectedCallback;
                Function1 onQuerySearch = (Function1) this.$onQuerySearch;
                Function1 onQuerySearchChange = (Function1) this.$onQuerySearchChange;
                Function0 onSourcesRefresh = (Function0) this.$onSourcesRefresh;
                Function0 onError = (Function0) this.$onError;
                SearchInputViewModel state = (SearchInputViewModel) this.$state;
                composer = (l_2) composerArg;
                ((Number) changedArg).intValue();
                // Each branch passes its own fixed constant through c_2.C, 7 here, 1 for NewsShell
                // and 224695 for the library layout, none depending on the incoming flags.
                SearchInputContentKt.SearchInputContent(modifier, onSourceSelectedCallback, onQuerySearch, onQuerySearchChange, onSourcesRefresh, onError, state, composer, c_2.C(7));
                return Unit.INSTANCE;
            }
            case 1: {
                // The title was stored in the $modifier field by the category 1 constructor.
                String title = (String) this.$modifier;
                h0_2 state = (h0_2) this.$state;
                Function1 onSourceSelectedCallback = (Function1) this.$onSourceSelectedCallback;
                Function0 onSourcesRefresh = (Function0) this.$onSourcesRefresh;
                Function1 onQuerySearch = (Function1) this.$onQuerySearch;
                Function0 onError = (Function0) this.$onError;
                Function1 onQuerySearchChange = (Function1) this.$onQuerySearchChange;
                composer = (l_2) composerArg;
                ((Number) changedArg).intValue();
                NewsShellKt.NewsShell(title, state, onSourceSelectedCallback, onSourcesRefresh, onQuerySearch, onError, onQuerySearchChange, composer, c_2.C(1));
                return Unit.INSTANCE;
            }
            default: {
                a_2 onSourceSelectedCallback = (a_2) this.$onSourceSelectedCallback;
                a_2 onQuerySearch = (a_2) this.$onQuerySearch;
                a_2 onQuerySearchChange = (a_2) this.$onQuerySearchChange;
                a_2 onSourcesRefresh = (a_2) this.$onSourcesRefresh;
                a_2 onError = (a_2) this.$onError;
                a_2 state = (a_2) this.$state;
                t_2 modifier = (t_2) this.$modifier;
                composer = (l_2) composerArg;
                ((Number) changedArg).intValue();
                com.mikepenz.aboutlibraries.ui.compose.layout.c_2.a(onSourceSelectedCallback, onQuerySearch, onQuerySearchChange, onSourcesRefresh, onError, state, modifier, this.$libraryOptions, composer, c_2.C(224695));
                return Unit.INSTANCE;
            }
        }
    }
}
