/*
 * Each invoke asks Koin's resolveViewModel for a PostsViewModel with no key, qualifier or
 * parameters. A call against a ViewModelStore that already holds one is answered from that store
 * instead of building a second instance.
 */
package com.ralvolia.feature.search2.ui.posts;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.util.AppUtils;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Creates the PostsViewModel for SponsoredPostsActivity. It uses the activity's ViewModelStore,
 * its default creation extras and the activity's Koin scope, the same way
 * SearchDependencyProvider builds its view models.
 */
public final class SponsoredPostsViewModelProvider implements Function0 {
    public final SponsoredPostsActivity activity;

    public SponsoredPostsViewModelProvider(SponsoredPostsActivity sponsoredPostsActivity) {
        this.activity = sponsoredPostsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // getViewModelStore and getDefaultViewModelCreationExtras come from ComponentActivity and
        // are read on every call, so invoke must run only after the activity is attached.
        ComponentActivity sponsoredPostsActivity = this.activity;
        ViewModelStore viewModelStore = sponsoredPostsActivity.getViewModelStore();
        CreationExtras defaultViewModelCreationExtras = sponsoredPostsActivity.getDefaultViewModelCreationExtras();
        // The activity's Koin scope, not a global one, supplies PostsViewModel's dependencies.
        Scope koinScope = AppUtils.getKoinScope(sponsoredPostsActivity);
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(PostsViewModel.class);
        // The nulls are the optional key, qualifier and parameters, the same as in
        // SearchDependencyProvider's view model cases.
        return GetViewModelKt.resolveViewModel(orCreateKotlinClass, viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null);
    }
}
