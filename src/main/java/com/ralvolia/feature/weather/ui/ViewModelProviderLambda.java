/*
 * Deferred lookup that gives the activity's WeatherViewModel or LocationSearchViewModel depending
 * on kind. Both branches take the activity's ViewModelStore, default creation extras and Koin
 * scope, then call Koin's resolveViewModel. Because the store belongs to the activity, repeated
 * calls for the same class resolve against the same store.
 */
package com.ralvolia.feature.weather.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import org.koin.viewmodel.GetViewModelKt;

import org.koin.core.scope.Scope;

import app.util.AppUtils;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves the activity's view models through Koin.
 */
public final class ViewModelProviderLambda implements Function0 {
    /**
     * 0 resolves WeatherViewModel; any other value resolves LocationSearchViewModel.
     */
    public final int kind;
    public final EetWeatherActivity $activity;

    public ViewModelProviderLambda(final EetWeatherActivity activity, final int kind) {
        this.kind = kind;
        this.$activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                final ComponentActivity componentActivity = this.$activity;
                // The store must come from the activity so that the resolved instance follows the
                // activity's ViewModel lifecycle rather than that of this lambda.
                final ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                final CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                final Scope scope = AppUtils.getKoinScope(componentActivity);
                // The null arguments leave the optional key, qualifier and parameters unset, so
                // the class alone picks the definition in the activity's scope.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(WeatherViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
            default:
                final ComponentActivity componentActivity2 = this.$activity;
                final ViewModelStore viewModelStore2 = componentActivity2.getViewModelStore();
                final CreationExtras defaultViewModelCreationExtras2 = componentActivity2.getDefaultViewModelCreationExtras();
                final Scope scope2 = AppUtils.getKoinScope(componentActivity2);
                // This is the same lookup with only the requested class changed.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(LocationSearchViewModel.class), viewModelStore2, null, defaultViewModelCreationExtras2, null, scope2, null);
        }
    }
}
