package com.ralvolia.feature.weather.ui.components;

import androidx.compose.material3.h1_2;
import androidx.compose.material3.v3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.resources3.StringResources;
import app.util.AppHelpers;
import util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 class serves six composable bodies. The kind picks the body, and the six shared
 * instances below are the only ones created in this file.
 */
public final class WeatherSectionLambdas implements Function2 {
    public static final WeatherSectionLambdas viewMoreLambda = new WeatherSectionLambdas(0);
    public static final WeatherSectionLambdas placeholderLambda = new WeatherSectionLambdas(1);
    public static final WeatherSectionLambdas dailyForecastLambda = new WeatherSectionLambdas(2);
    public static final WeatherSectionLambdas backButtonLambda = new WeatherSectionLambdas(3);
    public static final WeatherSectionLambdas hourlyForecastLambda = new WeatherSectionLambdas(4);
    public static final WeatherSectionLambdas defaultBackButtonLambda = new WeatherSectionLambdas(5);
    /**
     * Fixed at construction. Values 0 to 4 each have their own branch, and every other value, 5
     * included, takes the default branch.
     */
    public final int kind;

    public WeatherSectionLambdas(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each branch skips its content when the changed flags allow it and the composer is skipping.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                ComposerImpl composerImpl;
                // Masking keeps the low two bits, so flags 2, 6 or 10 give 2 while 0, 1 or 3 do
                // not. The cast to ComposerImpl is reached only when that test passes.
                if ((((Number) object2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).B()) {
                    composerImpl.T();
                } else {
                    h1_2.b(AppUtils.getArrowForwardIosIcon(), org.slf4j.helpers.g_2.n0(composer, StringResources.feature_weather_view_more), null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
            // This placeholder draws nothing on either path, so its content is always empty.
            case 1: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.B()) {
                        composerImpl.T();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) object;
                ComposerImpl composerImpl;
                if ((((Number) object2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).B()) {
                    composerImpl.T();
                } else {
                    v3_2.b(org.slf4j.helpers.g_2.n0(composer, StringResources.feature_weather_daily_forecast), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Kind 3 and the default branch draw the same back icon and label, so they stay
            // identical only if both are edited together.
            case 3: {
                Composer composer = (Composer) object;
                ComposerImpl composerImpl;
                if ((((Number) object2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).B()) {
                    composerImpl.T();
                } else {
                    h1_2.b(AppHelpers.getArrowBackIcon(), org.slf4j.helpers.g_2.n0(composer, StringResources.feature_weather_back), null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) object;
                ComposerImpl composerImpl;
                if ((((Number) object2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).B()) {
                    composerImpl.T();
                } else {
                    v3_2.b(org.slf4j.helpers.g_2.n0(composer, StringResources.feature_weather_hourly_forecast), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                ComposerImpl composerImpl;
                if ((((Number) object2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).B()) {
                    composerImpl.T();
                } else {
                    h1_2.b(AppHelpers.getArrowBackIcon(), org.slf4j.helpers.g_2.n0(composer, StringResources.feature_weather_back), null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
