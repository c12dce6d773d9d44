/*
 * Draws the small fixed pieces of the weather section as Compose content, one piece per kind. Six
 * shared instances cover kinds 0 to 5, and the holder classes wrap them in composable lambda
 * instances. invoke reads its first argument as the Composer and its second as the changed flags.
 * Each branch either skips to the group end or emits at most one PainterIcon or PlainText.
 */
package com.ralvolia.feature.weather.ui.components;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIosKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

import app.resources3.StringResources;
import app.util.AppHelpers;
import com.ralvolia.core.ui.compose.JavaComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeatherSectionLambdas implements Function2 {
    /**
     * These six fields fix the kinds. A kind above 5 has no case of its own and lands in default,
     * which draws the back icon.
     */
    public static final WeatherSectionLambdas viewMoreLambda = new WeatherSectionLambdas(0);
    public static final WeatherSectionLambdas placeholderLambda = new WeatherSectionLambdas(1);
    public static final WeatherSectionLambdas dailyForecastLambda = new WeatherSectionLambdas(2);
    public static final WeatherSectionLambdas backButtonLambda = new WeatherSectionLambdas(3);
    public static final WeatherSectionLambdas hourlyForecastLambda = new WeatherSectionLambdas(4);
    public static final WeatherSectionLambdas defaultBackButtonLambda = new WeatherSectionLambdas(5);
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
                Composer composerImpl;
                // Masking keeps the low two bits, so flags 2, 6 or 10 give 2 while 0, 1 or 3 do
                // not. The cast to Composer is reached only when that test passes.
                if ((((Number) object2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The vector painter is remembered through the composer with flags 0.
                    // PainterIcon's second argument is built from the view more string resource.
                    JavaComposables.PainterIcon(VectorPainterKt.rememberVectorPainter(ArrowForwardIosKt.getArrowForwardIos(Icons.AutoMirrored.Filled.INSTANCE), composer, 0), org.slf4j.helpers.g_2.n0(composer, StringResources.feature_weather_view_more), composer, 0);
                }
                return Unit.INSTANCE;
            }
            // Kind 1 draws nothing. Its skip check uses nested ifs, but either way it returns Unit
            // without emitting content.
            case 1: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Kind 2 shows the daily forecast string resource as plain text.
            case 2: {
                Composer composer = (Composer) object;
                Composer composerImpl;
                if ((((Number) object2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    JavaComposables.PlainText(org.slf4j.helpers.g_2.n0(composer, StringResources.feature_weather_daily_forecast), composer, 0);
                }
                return Unit.INSTANCE;
            }
            // Kind 3 draws the icon from AppHelpers.getArrowBackIcon(), labelled from the back
            // string resource.
            case 3: {
                Composer composer = (Composer) object;
                Composer composerImpl;
                if ((((Number) object2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    JavaComposables.PainterIcon(VectorPainterKt.rememberVectorPainter(AppHelpers.getArrowBackIcon(), composer, 0), org.slf4j.helpers.g_2.n0(composer, StringResources.feature_weather_back), composer, 0);
                }
                return Unit.INSTANCE;
            }
            // Kind 4 is the hourly counterpart of kind 2 and uses the hourly forecast string.
            case 4: {
                Composer composer = (Composer) object;
                Composer composerImpl;
                if ((((Number) object2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    JavaComposables.PlainText(org.slf4j.helpers.g_2.n0(composer, StringResources.feature_weather_hourly_forecast), composer, 0);
                }
                return Unit.INSTANCE;
            }
            // Kind 5 and any unlisted kind end up here. The body matches kind 3 exactly, so both
            // back button fields draw the same icon and label.
            default: {
                Composer composer = (Composer) object;
                Composer composerImpl;
                if ((((Number) object2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    JavaComposables.PainterIcon(VectorPainterKt.rememberVectorPainter(AppHelpers.getArrowBackIcon(), composer, 0), org.slf4j.helpers.g_2.n0(composer, StringResources.feature_weather_back), composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
