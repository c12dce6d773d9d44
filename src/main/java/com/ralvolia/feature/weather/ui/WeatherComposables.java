/*
 * Wraps the three WeatherContentLambda variants as static ComposableLambda objects, so callers
 * pass the same instances every time.
 */
package com.ralvolia.feature.weather.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambda instances, created once instead of on every recomposition.
 */
public abstract class WeatherComposables {
    /**
     * The false argument marks these lambdas as untracked, which fits because each wrapped variant
     * captures nothing.
     */
    public static final ComposableLambda leadingIcon = ComposableLambdaKt.composableLambdaInstance(-1773546277, false, WeatherContentLambda.FirstVariant);
    public static final ComposableLambda clearButtonContent = ComposableLambdaKt.composableLambdaInstance(-1459019793, false, WeatherContentLambda.SecondVariant);
    /**
     * searchButtonContent wraps ThirdVariant, which draws the settings icon.
     */
    public static final ComposableLambda searchButtonContent = ComposableLambdaKt.composableLambdaInstance(-34785507, false, WeatherContentLambda.ThirdVariant);
}
