package com.ralvolia.feature.weather.ui.components;

public abstract class ForecastHeaderLambdaHolder {
    /**
     * Unlike its siblings, this wraps a lambda from WeatherViewMoreContent rather than a
     * WeatherSectionLambdas kind.
     */
    public static final androidx.compose.runtime.internal.a_2 forecastHeaderComposable = new androidx.compose.runtime.internal.a_2(-837215693, WeatherViewMoreContent.textButtonContent, false);
}
