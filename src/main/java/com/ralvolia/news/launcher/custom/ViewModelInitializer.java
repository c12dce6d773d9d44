/*
 * Lazily creates a view model for the launcher activity given at construction: type 0 yields a
 * CustomContentViewModel and any other type a NewsUserViewModel. Both are created through Koin's
 * resolveViewModel. Each call passes the activity's view model store, its default creation extras,
 * and the Koin scope that AppUtils returns for the activity.
 */
package com.ralvolia.news.launcher.custom;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.util.AppUtils;

import com.android.launcher3.Launcher;
import com.ralvolia.news.core.ui.viewmodel.NewsUserViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.viewmodel.GetViewModelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ViewModelInitializer implements Function0 {
    public final int type;
    public final ComponentActivity owner;

    /**
     * Takes a Launcher but keeps it only as a ComponentActivity, which serves as the view model
     * store owner in invoke.
     */
    public ViewModelInitializer(Launcher launcher, int i) {
        this.type = i;
        this.owner = launcher;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        ComponentActivity activity = this.owner;
        switch (i) {
            case 0:
                ViewModelStore viewModelStore = activity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                // Key, qualifier and parameters are all null, so the view model is identified only
                // by its class within this activity's store. Resolving again against the same
                // store returns the stored instance.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CustomContentViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, AppUtils.getKoinScope(activity), null);
            default:
                ViewModelStore viewModelStore2 = activity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras2 = activity.getDefaultViewModelCreationExtras();
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NewsUserViewModel.class), viewModelStore2, null, defaultViewModelCreationExtras2, null, AppUtils.getKoinScope(activity), null);
        }
    }
}
