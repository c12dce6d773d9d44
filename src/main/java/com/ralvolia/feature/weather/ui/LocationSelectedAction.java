/*
 * Callback bound to one activity, one LocationModel and one MutableState, with all three fixed at
 * construction.
 */
package com.ralvolia.feature.weather.ui;

import androidx.compose.runtime.MutableState;

import location.LocationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Applies the selected location to the weather view model and clears the search.
 */
public final class LocationSelectedAction implements Function0 {
    public final int kind;
    public final EetWeatherActivity $activity;
    public final LocationModel $model;
    public final MutableState state;

    public LocationSelectedAction(final EetWeatherActivity activity, final LocationModel model, final MutableState state, final int kind) {
        this.kind = kind;
        this.$activity = activity;
        this.$model = model;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The model goes to the view model first, and only then are the query cleared and the
        // state reset to null. This reset matches what ClearSearchAction does for kind 0.
        this.$activity.getViewModel().updateLocation(this.$model);
        EetWeatherActivity.getScreenStateOf(this.$activity).clearQuery();
        this.state.setValue(null);
        return Unit.INSTANCE;
    }
}
