/*
 * Wraps a composable for one hourly forecast entry in a Function2 taking a Composer and an int.
 * Kind 0 renders HourlyDetailsKt.HourlyDetails, and any other kind renders
 * HourlyForecastComponents2Kt.HourlyItem, both with the same entry and units.
 */
package com.ralvolia.feature.weather.ui.components;

import com.ralvolia.api.weather.model.OneCall;
import com.ralvolia.api.weather.model.Units;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HourlyForecastLambda implements Function2 {
    public final OneCall.Hourly hourly;
    public final Units units;
    public final int kind;

    public HourlyForecastLambda(OneCall.Hourly hourly, Units units, int n, int n2) {
        this.kind = n2;
        this.hourly = hourly;
        this.units = units;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Case 0 falls out of the switch to the HourlyDetails call. Neither branch uses captured
        // flags; each passes updateChangedFlags(1).
        switch (n) {
            default: {
                n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                HourlyForecastComponents2Kt.HourlyItem(this.hourly, this.units, composer, n);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        HourlyDetailsKt.HourlyDetails(this.hourly, this.units, composer, n);
        return Unit.INSTANCE;
    }
}
