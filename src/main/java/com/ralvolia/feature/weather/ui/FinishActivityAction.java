/*
 * Callback that finishes the captured EetWeatherMoreActivity. Both switch branches do the same
 * thing, and OneCallContent builds it with 0 for its top bar and 1 for its screen.
 */
package com.ralvolia.feature.weather.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes the activity.
 */
public final class FinishActivityAction implements Function0 {
    /**
     * Any int is accepted, and no value changes what invoke does.
     */
    public final int kind;
    public final EetWeatherMoreActivity $activity;

    public FinishActivityAction(final EetWeatherMoreActivity activity, final int n) {
        this.kind = n;
        this.$activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                android.app.Activity $activity = this.$activity;
                $activity.finish();
                return Unit.INSTANCE;
            }
            default -> {
                android.app.Activity $activity2 = this.$activity;
                $activity2.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
