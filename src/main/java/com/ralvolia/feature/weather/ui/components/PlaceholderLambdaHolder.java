package com.ralvolia.feature.weather.ui.components;

public abstract class PlaceholderLambdaHolder {
    /**
     * Wraps the kind-1 instance, whose body draws nothing, so uses of this field render empty
     * content.
     */
    public static final androidx.compose.runtime.internal.a_2 placeholderComposable = new androidx.compose.runtime.internal.a_2(-641847226, WeatherSectionLambdas.placeholderLambda, false);
}
