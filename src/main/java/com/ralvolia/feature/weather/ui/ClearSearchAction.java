/*
 * Holds an activity and a MutableState captured at construction, and each invoke goes through
 * EetWeatherActivity.getScreenStateOf to clear the query before it writes the state. The query is
 * therefore always cleared first, whatever kind was given.
 */
package com.ralvolia.feature.weather.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clears the search query and resets the given state (to null or to an empty string, by kind).
 */
public final class ClearSearchAction implements Function0 {
    /**
     * 0 selects null; every other value, including negatives, selects the empty string.
     */
    public final int kind;
    public final EetWeatherActivity $activity;
    public final MutableState state;

    public ClearSearchAction(final EetWeatherActivity activity, final MutableState p0, final int kind) {
        this.kind = kind;
        this.$activity = activity;
        this.state = p0;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                EetWeatherActivity.getScreenStateOf(this.$activity).clearQuery();
                this.state.setValue(null);
                return Unit.INSTANCE;
            default:
                EetWeatherActivity.getScreenStateOf(this.$activity).clearQuery();
                this.state.setValue("");
                return Unit.INSTANCE;
        }
    }
}
