/*
 * Kotlin Function0 that resolves a view model for a SearchActivity through Koin. It uses the
 * activity's ViewModelStore, its default CreationExtras and the Koin scope from
 * AppUtils.getKoinScope. The result is held by that store and shares its lifetime.
 */
package com.ralvolia.feature.search2_alt.ui.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.viewmodel.GetViewModelKt;

import app.util.AppUtils;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class LazyViewModelInitializer implements Function0 {
    public final int variant;
    public final SearchActivity activity;

    public LazyViewModelInitializer(SearchActivity searchActivity, int i) {
        this.variant = i;
        this.activity = searchActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 resolves SearchViewModel, the search actions. Any other value resolves SearchHistoryViewModel.
        switch (this.variant) {
            case 0: {
                ComponentActivity componentActivity = this.activity;
                // getViewModelStore throws IllegalStateException while the activity is not yet
                // attached to its application, so invoke must not run before then, for example on
                // first access after onCreate.
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Scope scope = AppUtils.getKoinScope(componentActivity);
                // The three null arguments leave the key, qualifier and parameters unset, so Koin
                // applies its defaults for them.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SearchViewModel.class), viewModelStore, null,
                        defaultViewModelCreationExtras, null, scope, null);
            }
            // Same steps as variant 0; only the requested view model class differs.
            default: {
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Scope scope = AppUtils.getKoinScope(componentActivity);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SearchHistoryViewModel.class), viewModelStore, null,
                        defaultViewModelCreationExtras, null, scope, null);
            }
        }
    }
}
