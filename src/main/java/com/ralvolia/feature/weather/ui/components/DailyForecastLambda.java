/*
 * Wraps one composable call and its arguments in a Function2 that takes a Composer and an int. The
 * kind set at construction picks the target: 0 renders DailyForecastListKt.WeatherDailyList, and
 * any other value renders HourlyForecastComponents2Kt.HourlyList. Both get the same days, units
 * and retry callback.
 */
package com.ralvolia.feature.weather.ui.components;

import com.ralvolia.api.weather.model.Units;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DailyForecastLambda implements Function2 {
    public final List days;
    public final Units units;
    public final Function0 onRetry;
    public final int changedFlags;
    public final int kind;

    public DailyForecastLambda(List list, Units units, Function0 function0, int n, int n2) {
        this.kind = n2;
        this.days = list;
        this.units = units;
        this.onRetry = function0;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Case 0 is empty and falls out of the switch, so only kind 0 reaches the daily list call
        // below.
        switch (n) {
            default: {
                // Both branches OR 1 into the captured flags before calling updateChangedFlags, so
                // that bit is always set.
                n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HourlyForecastComponents2Kt.HourlyList(this.days, this.units, this.onRetry, composer, n);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DailyForecastListKt.WeatherDailyList(this.days, this.units, this.onRetry, composer, n);
        return Unit.INSTANCE;
    }
}
