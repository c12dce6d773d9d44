package com.ralvolia.feature.weather.ui.components;

/**
 * Shared composable lambda instance, created once instead of on every recomposition.
 */
public abstract class ForecastComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda ForecastTabLabel;

    static {
        // Created once when the class loads, so every use shares this one label holder.
        ForecastTabLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-476063056, false, WeatherViewMoreContent.getWeatherViewMoreButtonContent());
    }
}
