/*
 * Wraps WeatherSectionLambdas kind 1, which emits nothing, as one shared composable lambda
 * instance.
 */
package com.ralvolia.feature.weather.ui.components;

public abstract class PlaceholderLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda placeholderComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-641847226, false, WeatherSectionLambdas.placeholderLambda);
}
