/*
 * Holds one shared composable lambda, created once under a fixed key without tracking, that wraps
 * PreferredSourcesComposables.outlinedRetry.
 */
package com.ralvolia.news.core.ui.compose.main;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MainComposables {
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(112259451, false, PreferredSourcesComposables.outlinedRetry);
}
