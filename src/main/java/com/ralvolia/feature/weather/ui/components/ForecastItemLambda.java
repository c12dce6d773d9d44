/*
 * Wraps the arguments of one of two composable calls in a Function2 that Compose invokes with a
 * Composer and an int. The constructor used decides the kind. The Daily and Units constructor sets
 * 0, which renders DailyForecastListKt.WeatherDailyItem. The other sets 1, which renders
 * ArticleComponents.IconLabel.
 */
package com.ralvolia.feature.weather.ui.components;

import com.ralvolia.api.weather.model.OneCall;
import com.ralvolia.api.weather.model.Units;

import androidx.compose.runtime.Composer;

import io.fentevan.ui.components.ArticleComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ForecastItemLambda implements Function2 {
    public final int index;
    public final int changedFlags;
    /**
     * item and units are typed Object because kind 0 stores a Daily and Units here, while kind 1
     * stores a t_2 value and a Function0. invoke casts them back according to kind.
     */
    public final Object item;
    public final Object units;
    public final int changedFlags2;
    public final int kind;

    public ForecastItemLambda(OneCall.Daily daily, Units units, int n, int n2, int n3) {
        this.kind = 0;
        this.item = daily;
        this.units = units;
        this.index = n;
        this.changedFlags = n2;
        this.changedFlags2 = n3;
    }

    public ForecastItemLambda(int n, int n2, androidx.compose.ui.t_2 modifier, Function0 function0, int n3, int n4) {
        this.index = n;
        this.changedFlags = n2;
        this.item = modifier;
        this.units = function0;
        this.changedFlags2 = n4;
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Case 0 is empty and falls out of the switch to the WeatherDailyItem call. Every other
        // kind returns from default.
        switch (n) {
            default: {
                n = androidx.compose.runtime.c_2.C(1);
                androidx.compose.ui.t_2 modifier = (androidx.compose.ui.t_2)this.item;
                Function0 function0 = (Function0)this.units;
                ArticleComponents.IconLabel(this.index, this.changedFlags, modifier, function0, composer, n, this.changedFlags2);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        n = androidx.compose.runtime.c_2.C(1 | this.changedFlags2);
        DailyForecastListKt.WeatherDailyItem((OneCall.Daily)this.item, (Units)this.units, this.index, this.changedFlags, composer, n);
        return Unit.INSTANCE;
    }
}
