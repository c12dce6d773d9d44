/*
 * Wraps WeatherSectionLambdas kind 0, the forward arrow icon, as one shared composable lambda
 * instance.
 */
package com.ralvolia.feature.weather.ui.components;

public abstract class ViewMoreLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda viewMoreComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1057215645, false, WeatherSectionLambdas.viewMoreLambda);
}
