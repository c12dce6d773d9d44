/*
 * Holds one composable lambda instance whose body is WeatherViewMoreContent's text button content,
 * built once when the class initializes.
 */
package com.ralvolia.feature.weather.ui.components;

public abstract class ForecastHeaderLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda forecastHeaderComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-837215693, false, WeatherViewMoreContent.getWeatherViewMoreTextButtonContent());
}
