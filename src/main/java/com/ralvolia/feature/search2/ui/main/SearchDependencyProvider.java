/*
 * Each invoke goes back to Koin and resolves the object again, so the constructor only fixes which
 * object is returned. Scoped objects come straight from Scope.get, and view models are resolved
 * against the activity's own ViewModelStore.
 */
package com.ralvolia.feature.search2.ui.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.review.ReviewEventScoreTracker;
import app.util.AppUtils;
import com.ralvolia.feature.search3.ui.screen.NewsContentViewModel;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

import com.ralvolia.feature.search2.ads.cache.SearchAdsCache;
import com.ralvolia.feature.search2_alt.ui.main.SearchHistoryViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Lazy provider for SearchActivity dependencies, selected by $providerType. Type 0 gives
 * SearchAdsCache and type 1 gives ReviewEventScoreTracker, both from the scope returned by
 * AppUtils.getKoinScope. Types 2 to 4 and the default build view models.
 */
public final class SearchDependencyProvider implements Function0 {
    /**
     * Values 0 to 4 have their own cases; any other value selects NewsContentViewModel.
     */
    public final int $providerType;
    public final SearchActivity activity;

    public SearchDependencyProvider(SearchActivity searchActivity, int i) {
        this.$providerType = i;
        this.activity = searchActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // An unexpected type does not fail; it falls through to the default branch and returns a
        // NewsContentViewModel.
        switch (this.$providerType) {
            case 0:
                // The null arguments mean no qualifier and no parameters. How long the instance
                // lives is set by the scope definition, not by this provider.
                return AppUtils.getKoinScope(this.activity).get(Reflection.getOrCreateKotlinClass(SearchAdsCache.class), null, null);
            case 1:
                return AppUtils.getKoinScope(this.activity).get(Reflection.getOrCreateKotlinClass(ReviewEventScoreTracker.class), null, null);
            case 2:
                // SearchActivity is used as a ComponentActivity, which supplies getViewModelStore
                // and getDefaultViewModelCreationExtras. Both are read at call time, so invoke
                // must run only after the activity is attached.
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Scope koinScope = AppUtils.getKoinScope(componentActivity);
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(SearchHistoryViewModel.class);
                // The nulls are the optional key, qualifier and parameters. With no key, a second
                // call against the same ViewModelStore gets the instance already held there.
                return GetViewModelKt.resolveViewModel(orCreateKotlinClass, viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null);
            // Same recipe as case 2, only the view model class differs.
            case 3:
                ComponentActivity componentActivity2 = this.activity;
                ViewModelStore viewModelStore2 = componentActivity2.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras2 = componentActivity2.getDefaultViewModelCreationExtras();
                Scope koinScope2 = AppUtils.getKoinScope(componentActivity2);
                KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(SearchActionsViewModel.class);
                return GetViewModelKt.resolveViewModel(orCreateKotlinClass2, viewModelStore2, null, defaultViewModelCreationExtras2, null, koinScope2, null);
            // Same recipe again, for SearchSuggestViewModel.
            case 4:
                ComponentActivity componentActivity3 = this.activity;
                ViewModelStore viewModelStore3 = componentActivity3.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras3 = componentActivity3.getDefaultViewModelCreationExtras();
                Scope koinScope3 = AppUtils.getKoinScope(componentActivity3);
                KClass orCreateKotlinClass3 = Reflection.getOrCreateKotlinClass(SearchSuggestViewModel.class);
                return GetViewModelKt.resolveViewModel(orCreateKotlinClass3, viewModelStore3, null, defaultViewModelCreationExtras3, null, koinScope3, null);
            // Same recipe for NewsContentViewModel, reached by any type other than 0 to 4.
            default:
                ComponentActivity componentActivity4 = this.activity;
                ViewModelStore viewModelStore4 = componentActivity4.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras4 = componentActivity4.getDefaultViewModelCreationExtras();
                Scope koinScope4 = AppUtils.getKoinScope(componentActivity4);
                KClass orCreateKotlinClass4 = Reflection.getOrCreateKotlinClass(NewsContentViewModel.class);
                return GetViewModelKt.resolveViewModel(orCreateKotlinClass4, viewModelStore4, null, defaultViewModelCreationExtras4, null, koinScope4, null);
        }
    }
}
