/*
 * Lazily supplies an object through Koin's ViewModel resolution. The object is scoped to the
 * owning welcome activity's ViewModelStore, default creation extras and Koin scope. Type 0
 * resolves a WidgetPopupViewModel; any other type resolves an ApiRepository the same way.
 */
package com.ralvolia.welcome;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import com.ralvolia.feature.search.appwidget.presentation.activities.widgetpopup.WidgetPopupViewModel;

import app.api.ApiRepository;
import app.util.AppUtils;

import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class WelcomeViewModelProvider implements Function0 {
    public final int type;
    public final BaseWelcomeActivity owner;

    public WelcomeViewModelProvider(BaseWelcomeActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                BaseWelcomeActivity welcomeActivity = this.owner;
                // The store, extras and scope are read from the owner at call time, so invoke must
                // not run before the activity is attached to its Application. Until then,
                // getViewModelStore throws IllegalStateException.
                ViewModelStore viewModelStore = welcomeActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = welcomeActivity.getDefaultViewModelCreationExtras();
                Scope koinScope = AppUtils.getKoinScope(welcomeActivity);
                // The null arguments leave the key, qualifier and parameters unset, so Koin's
                // default key and binding for the class are used.
                ViewModel resolveViewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(WidgetPopupViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null);
                return resolveViewModel;
            default:
                BaseWelcomeActivity welcomeActivity2 = this.owner;

                ViewModelStore viewModelStore2 = welcomeActivity2.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras2 = welcomeActivity2.getDefaultViewModelCreationExtras();
                Scope koinScope2 = AppUtils.getKoinScope(welcomeActivity2);
                // Same lookup as the type 0 branch, with ApiRepository as the class token.
                ViewModel resolveViewModel2 = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ApiRepository.class), viewModelStore2, null, defaultViewModelCreationExtras2, null, koinScope2, null);
                return resolveViewModel2;
        }
    }
}
