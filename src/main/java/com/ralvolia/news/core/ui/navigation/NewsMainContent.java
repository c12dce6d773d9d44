/*
 * Content lambda that calls the activity's SetupNewsShell for the captured route. When flags & 3
 * equals 2 and the composer reports skipping, it calls skipToGroupEnd instead.
 */
package com.ralvolia.news.core.ui.navigation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewsMainContent implements Function2 {
    public final NewsMainActivity activity;
    public final String route;

    public NewsMainContent(NewsMainActivity activity, String route) {
        this.activity = activity;
        this.route = route;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            int defaultIndex = NewsMainActivity.DEFAULT_INDEX;
            // The incoming flags are not forwarded; SetupNewsShell always receives 0.
            activity.SetupNewsShell(route, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
