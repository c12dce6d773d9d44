/*
 * Builds the hourly section's composable lambda instances once, when the class initializes. They
 * are text from the hourly forecast string, a back icon, and a padded content item from
 * WeatherViewMoreContent.
 */
package com.ralvolia.feature.weather.ui.components;

public abstract class HourlyForecastLambdaHolder {

    public static final androidx.compose.runtime.internal.ComposableLambda hourlyForecastComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(521105850, false, WeatherSectionLambdas.hourlyForecastLambda);
    /**
     * defaultBackButtonLambda is kind 5, which WeatherSectionLambdas draws exactly like the daily
     * section's kind 3.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda hourlyBackComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1910857063, false, WeatherSectionLambdas.defaultBackButtonLambda);
    /**
     * The body is WeatherViewMoreContent.getWeatherPaddedAdBannerItem(), a different item from the daily
     * header's adBannerItem.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda hourlyHeaderComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1915005536, false, WeatherViewMoreContent.getWeatherPaddedAdBannerItem());
}
