/*
 * Supplies launcher dependencies as a no-argument Kotlin function, and each invoke resolves its
 * value again. Kinds 0 and 1 get ReviewCoordinator and MruRepository from the launcher's Koin
 * scope. Kind 2 resolves AppDrawerViewModel, and every other kind resolves AllAppsAdsViewModel,
 * both through the launcher's ViewModelStore and default creation extras. Repeated calls can
 * therefore share a stored view model.
 */
package com.ralvolia.launcher3;

import app.review.ReviewCoordinator;

import com.ralvolia.feature.mru.repository.MruRepository;
import com.ralvolia.launcher3.allapps.AllAppsAdsViewModel;
import com.ralvolia.launcher3.allapps.AppDrawerViewModel;
import com.ralvolia.news.launcher.NewsLauncher;

import app.util.AppUtils;

import org.koin.viewmodel.GetViewModelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

// Supplies the launcher's injected dependencies and view models, selected by kind.

public final class ProviderFactory implements Function0 {

    public final int kind;
    public final NewsLauncher launcher;

    public ProviderFactory(NewsLauncher newsLauncher, int i) {
        this.kind = i;
        this.launcher = newsLauncher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The null qualifier and null parameters request the default unqualified
                // definition for this type in the scope.
                return AppUtils.getKoinScope(this.launcher).get(Reflection.getOrCreateKotlinClass(ReviewCoordinator.class), null, null);
            case 1:
                return AppUtils.getKoinScope(this.launcher).get(Reflection.getOrCreateKotlinClass(MruRepository.class), null, null);
            case 2:
                // Passing the launcher's own ViewModelStore ties the view model's lifetime to that
                // launcher rather than to the call site.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AppDrawerViewModel.class), this.launcher.getViewModelStore(), null, this.launcher.getDefaultViewModelCreationExtras(), null, AppUtils.getKoinScope(this.launcher), null);
            default:
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AllAppsAdsViewModel.class), this.launcher.getViewModelStore(), null, this.launcher.getDefaultViewModelCreationExtras(), null, AppUtils.getKoinScope(this.launcher), null);
        }
    }
}
