/*
 * Returned from a DisposableEffect, so that when the effect is disposed it detaches the analytics
 * listener from its NavController.
 */
package com.ralvolia.news.core.ui.navigation;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.navigation.NavController;

public final class NavListenerDisposable implements DisposableEffectResult {
    public final NavController navController;
    public final AnalyticsNavigationListener listener;

    public NavListenerDisposable(NavController d, AnalyticsNavigationListener analyticsNavigationListener) {
        this.navController = d;
        this.listener = analyticsNavigationListener;
    }

    @Override
    public final void dispose() {
        // Removes the exact listener instance stored here, so this must be the same object that
        // was added.
        this.navController.removeOnDestinationChangedListener(this.listener);
    }
}
