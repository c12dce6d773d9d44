package com.ralvolia.feature.weather.ui.components;

public abstract class HourlyForecastLambdaHolder {

    public static final androidx.compose.runtime.internal.a_2 hourlyForecastComposable = new androidx.compose.runtime.internal.a_2(521105850, WeatherSectionLambdas.hourlyForecastLambda, false);
    /**
     * Kind 5 reaches the default branch and draws the same back button as the daily holder's kind
     * 3.
     */
    public static final androidx.compose.runtime.internal.a_2 hourlyBackComposable = new androidx.compose.runtime.internal.a_2(-1910857063, WeatherSectionLambdas.defaultBackButtonLambda, false);
    /**
     * The body is WeatherViewMoreContent.paddedAdBannerItem, a different item from the daily
     * header's adBannerItem.
     */
    public static final androidx.compose.runtime.internal.a_2 hourlyHeaderComposable = new androidx.compose.runtime.internal.a_2(1915005536, WeatherViewMoreContent.paddedAdBannerItem, false);
}
