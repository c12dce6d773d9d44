/*
 * Supplies a view model for CpaOfferActivity when invoked: kind 0 resolves a CpaOfferViewModel and
 * any other kind resolves a CpaInstallsViewModel. Both branches resolve through Koin with the
 * activity's own ViewModelStore, its default creation extras and the Koin scope from
 * AppUtils.getKoinScope, so the instance lives in the activity's store.
 */
package com.ralvolia.feature.cpa.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

import com.ralvolia.feature.cpa.ui.vm.CpaInstallsViewModel;
import com.ralvolia.feature.cpa.ui.vm.CpaOfferViewModel;

import app.util.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class CpaViewModelFactory implements Function0 {
    public final int kind;
    public final CpaOfferActivity activity;

    public CpaViewModelFactory(CpaOfferActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The store, extras and scope are read when invoke runs, not when the factory is built.
        switch (kind) {
            case 0: {
                ComponentActivity componentActivity = activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultExtras = componentActivity.getDefaultViewModelCreationExtras();
                Scope scope = AppUtils.getKoinScope(componentActivity);

                // The null arguments leave the optional key, qualifier and parameters unset, so
                // Koin picks the view model by its class alone.
                return GetViewModelKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(CpaOfferViewModel.class),
                        viewModelStore, null, defaultExtras, null, scope, null);
            }
            default: {
                ComponentActivity componentActivity = activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultExtras = componentActivity.getDefaultViewModelCreationExtras();
                Scope scope = AppUtils.getKoinScope(componentActivity);

                return GetViewModelKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(CpaInstallsViewModel.class),
                        viewModelStore, null, defaultExtras, null, scope, null);
            }
        }
    }
}
