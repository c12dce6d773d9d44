/*
 * Builds DeferredArticleViewModel through Koin on every invoke. It passes the activity's
 * ViewModelStore, its default creation extras and the scope from AppUtils.getKoinScope, so the
 * instance belongs to that activity's store rather than to this provider.
 */
package com.ralvolia.news.core.ui.navigation;

import com.ralvolia.news.core.ui.compose.main.DeferredArticleViewModel;
import app.util.AppUtils;
import org.koin.viewmodel.GetViewModelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class MainViewModelProvider implements Function0 {
    public final NewsMainActivity activity;

    public MainViewModelProvider(NewsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        androidx.activity.ComponentActivity activity = this.activity;
        return GetViewModelKt.resolveViewModel(
                Reflection.getOrCreateKotlinClass(DeferredArticleViewModel.class),
                activity.getViewModelStore(),
                null,
                activity.getDefaultViewModelCreationExtras(),
                null,
                AppUtils.getKoinScope(activity),
                null);
    }
}
