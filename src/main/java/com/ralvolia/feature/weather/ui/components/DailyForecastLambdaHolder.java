/*
 * Wraps kinds 2 and 3 of WeatherSectionLambdas, plus a content item from WeatherViewMoreContent,
 * as Compose composable lambda instances. They are built once when the class initializes and
 * shared through static fields.
 */
package com.ralvolia.feature.weather.ui.components;

public abstract class DailyForecastLambdaHolder {

    /**
     * Reading WeatherSectionLambdas.dailyForecastLambda here makes Java initialize that class
     * first, so the field is already set.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda dailyForecastComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2108053818, false, WeatherSectionLambdas.dailyForecastLambda);
    public static final androidx.compose.runtime.internal.ComposableLambda dailyBackComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1858718247, false, WeatherSectionLambdas.backButtonLambda);
    /**
     * Takes its body from WeatherViewMoreContent.getWeatherAdBannerItem(), not from WeatherSectionLambdas.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda dailyHeaderComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(31294304, false, WeatherViewMoreContent.getWeatherAdBannerItem());
}
