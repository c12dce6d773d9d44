package com.ralvolia.feature.weather.ui;

import androidx.compose.runtime.internal.a_2;

/**
 * Shared composable lambda instances, created once instead of on every recomposition.
 */
public abstract class WeatherComposables {
    /**
     * Created once when the class loads, so every composition reuses the same three holders, one
     * per WeatherContentLambda variant.
     */
    public static final a_2 FirstLambda = new a_2(-1773546277, WeatherContentLambda.FirstVariant, false);
    public static final a_2 SecondLambda = new a_2(-1459019793, WeatherContentLambda.SecondVariant, false);
    public static final a_2 ThirdLambda = new a_2(-34785507, WeatherContentLambda.ThirdVariant, false);
}
