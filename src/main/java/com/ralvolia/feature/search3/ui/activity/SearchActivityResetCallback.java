/*
 * Supplies callbacks around the reset default home dialog for the search activity, with the body
 * picked by variant. Variants 0 and 1 both log the reset_default_home_dialog_dismissed event
 * through AnalyticsManager, passing SearchActivityLambda variants 4 and 3 respectively. Variant 1
 * then starts OffboardingActivity through the activity's offboarding launcher. Any other variant
 * returns ComposeUtils.mutableListOf(activity) instead of Unit.
 */
package com.ralvolia.feature.search3.ui.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.util2.ComposeUtils;

import com.ralvolia.core.analytics.AnalyticsManager;
import com.ralvolia.core.ui.recyclerview.loop.helpers.MiscHelpersKt;
import com.ralvolia.feature.offboarding.OffboardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchActivityResetCallback implements Function0 {
    // Selects which callback body runs
    public final int variant;
    public final SearchActivity activity;

    public SearchActivityResetCallback(SearchActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int currentVariant = variant;
        SearchActivity activity = this.activity;
        switch (currentVariant) {
            case 0:
                {
                    AnalyticsManager.INSTANCE.logEventWith("reset_default_home_dialog_dismissed",
                            new SearchActivityLambda(activity, 4));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Logging runs before the launcher is fetched, so the event is recorded even
                    // if the launch step then throws.
                    AnalyticsManager.INSTANCE.logEventWith("reset_default_home_dialog_dismissed",
                            new SearchActivityLambda(activity, 3));
                    // The launcher is read when the callback runs and launched without a null
                    // check, so offboardingLauncher must be set by then.
                    ActivityResultLauncher launcher = activity.getOffboardingLauncher();
                    Intent intent = new Intent(activity, OffboardingActivity.class);
                    // The intent carries a start-from value built from f_2.E(activity) through
                    // putStartFrom, and it is set before launch so OffboardingActivity receives
                    // it.
                    MiscHelpersKt.putStartFrom(intent, com.amplitude.android.utilities.f_2.E(activity));
                    launcher.launch(intent);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Unlike the other branches, this one returns a value rather than
                    // Unit.INSTANCE, so callers of this variant get the list back.
                    return ComposeUtils.mutableListOf(activity);
                }
        }
    }
}
