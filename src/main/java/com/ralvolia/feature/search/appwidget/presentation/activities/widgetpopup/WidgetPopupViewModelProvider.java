package com.ralvolia.feature.search.appwidget.presentation.activities.widgetpopup;

import androidx.activity.r_2;
import androidx.lifecycle.p0_2;

import app.util.AppUtils;

import di.viewmodel.KoinViewModelResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import viewmodel.ViewModelCreationExtras;

/**
 * This resolves WidgetPopupViewModel against the activity's own view model store, default creation
 * extras and Koin scope. All three are read on each call, not at construction.
 */
public final class WidgetPopupViewModelProvider implements Function0 {
    public final WidgetPopupActivity activity;

    public WidgetPopupViewModelProvider(WidgetPopupActivity widgetPopupActivity) {
        this.activity = widgetPopupActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        r_2 activity = this.activity;
        p0_2 viewModelStore = activity.getViewModelStore();
        ViewModelCreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        De.a_2 koinScope = AppUtils.getKoinScope(activity);
        return KoinViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(WidgetPopupViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null);
    }
}
