package com.ralvolia.feature.search3.ui.activity;

import androidx.activity.r_2;
import androidx.lifecycle.p0_2;

import com.ralvolia.feature.search3.ui.screen.SearchContentViewModel;
import com.ralvolia.feature.search3.ui.screen.SearchScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves a view model against the activity's ViewModelStore. Variant 0 yields
 * SearchContentViewModel and any other variant yields SearchScreenState.
 */
public final class SearchActivityViewModelFactory implements Function0 {
    // Selects which view model is resolved
    public final int variant;
    public final SearchActivity activity;

    public SearchActivityViewModelFactory(SearchActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // Both branches differ only in the requested class. Keep the store, creation
                    // extras and scope sources in step if either branch changes.
                    r_2 componentActivity = this.activity;
                    p0_2 viewModelStore = componentActivity.getViewModelStore();
                    e1.c_2 defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                    De.a_2 scope = Z3.g_2.x(componentActivity);
                    return Je.a_2.a(Reflection.getOrCreateKotlinClass(SearchContentViewModel.class), viewModelStore,
                            null, defaultViewModelCreationExtras, null, scope, null);
                }
            default:
                {
                    r_2 componentActivity = this.activity;
                    p0_2 viewModelStore = componentActivity.getViewModelStore();
                    e1.c_2 defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                    De.a_2 scope = Z3.g_2.x(componentActivity);
                    return Je.a_2.a(Reflection.getOrCreateKotlinClass(SearchScreenState.class), viewModelStore,
                            null, defaultViewModelCreationExtras, null, scope, null);
                }
        }
    }
}
