package com.ralvolia.feature.weather.ui.components;

public abstract class ViewMoreLambdaHolder {
    /**
     * Wraps the shared kind-0 instance, so every use draws the forward arrow with the view-more
     * label.
     */
    public static final androidx.compose.runtime.internal.a_2 viewMoreComposable = new androidx.compose.runtime.internal.a_2(-1057215645, WeatherSectionLambdas.viewMoreLambda, false);
}
