/*
 * Resolves the WidgetPopupViewModel for the given activity through Koin each time it is invoked.
 * It uses the activity's own ViewModelStore and default creation extras, so the instance is held
 * in that store.
 */
package com.ralvolia.feature.search.appwidget.presentation.activities.widgetpopup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.util.AppUtils;

import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class WidgetPopupViewModelProvider implements Function0 {
    public final WidgetPopupActivity activity;

    public WidgetPopupViewModelProvider(WidgetPopupActivity widgetPopupActivity) {
        this.activity = widgetPopupActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ComponentActivity activity = this.activity;
        ViewModelStore viewModelStore = activity.getViewModelStore();
        CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        // The Koin scope comes from AppUtils.getKoinScope, so the scope returned for this activity
        // decides which definitions can be resolved.
        Scope koinScope = AppUtils.getKoinScope(activity);
        // The null arguments leave the key, qualifier and parameters unset, so the lookup is by
        // class alone within the given store and scope.
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(WidgetPopupViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null);
    }
}
