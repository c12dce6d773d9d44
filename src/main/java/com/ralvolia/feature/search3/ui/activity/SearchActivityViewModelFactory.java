/*
 * Resolves the search screen's view models through Koin, choosing the class by variant: 0 gives
 * SearchContentViewModel and any other value gives SearchScreenState. Both paths read the
 * activity's ViewModelStore, its default creation extras and the Koin scope returned by
 * AppUtils.getKoinScope. They then call GetViewModelKt.resolveViewModel with null for the other
 * three arguments.
 */
package com.ralvolia.feature.search3.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.util.AppUtils;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

import com.ralvolia.feature.search3.ui.screen.SearchContentViewModel;
import com.ralvolia.feature.search3.ui.screen.SearchScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class SearchActivityViewModelFactory implements Function0 {
    // Selects which view model is resolved
    public final int variant;
    /**
     * Read only when invoke runs, so the store, extras and scope come from the activity as it is
     * at that moment.
     */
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
                    ComponentActivity componentActivity = this.activity;
                    // The activity's own store is passed, so that store decides whether an
                    // instance already held there is returned instead of a new one.
                    ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                    CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                    Scope scope = AppUtils.getKoinScope(componentActivity);
                    return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SearchContentViewModel.class), viewModelStore,
                            null, defaultViewModelCreationExtras, null, scope, null);
                }
            // Any variant other than 0 ends here and yields SearchScreenState.
            default:
                {
                    ComponentActivity componentActivity = this.activity;
                    ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                    CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                    Scope scope = AppUtils.getKoinScope(componentActivity);
                    return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SearchScreenState.class), viewModelStore,
                            null, defaultViewModelCreationExtras, null, scope, null);
                }
        }
    }
}
