package com.ralvolia.feature.weather.ui.components;

public abstract class DailyForecastLambdaHolder {

    public static final androidx.compose.runtime.internal.a_2 dailyForecastComposable = new androidx.compose.runtime.internal.a_2(2108053818, WeatherSectionLambdas.dailyForecastLambda, false);
    /**
     * Uses kind 3. The hourly holder's back field uses the default kind, which draws the same
     * button.
     */
    public static final androidx.compose.runtime.internal.a_2 dailyBackComposable = new androidx.compose.runtime.internal.a_2(-1858718247, WeatherSectionLambdas.backButtonLambda, false);
    /**
     * Takes its body from WeatherViewMoreContent.adBannerItem, not from WeatherSectionLambdas.
     */
    public static final androidx.compose.runtime.internal.a_2 dailyHeaderComposable = new androidx.compose.runtime.internal.a_2(31294304, WeatherViewMoreContent.adBannerItem, false);
}
