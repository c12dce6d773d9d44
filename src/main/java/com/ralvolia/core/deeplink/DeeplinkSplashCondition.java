package com.ralvolia.core.deeplink;

import androidx.core.splashscreen.SplashScreen;

/**
 * Keeps the splash screen showing for as long as the activity's keepSplash flag is true.
 */
public final class DeeplinkSplashCondition implements SplashScreen.KeepOnScreenCondition {
    public final DeeplinkActivity activity;

    public DeeplinkSplashCondition(DeeplinkActivity deeplinkActivity) {
        this.activity = deeplinkActivity;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        // Reads the flag on every poll, so clearing it on the activity dismisses the splash on the
        // next check.
        return this.activity.getKeepSplash();
    }
}
