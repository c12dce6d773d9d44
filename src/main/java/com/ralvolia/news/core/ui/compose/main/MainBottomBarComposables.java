/*
 * Holds one shared composable lambda, created once under a fixed key without tracking, that wraps
 * PreferredSourcesComposables.outlinedRetryAlt.
 */
package com.ralvolia.news.core.ui.compose.main;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MainBottomBarComposables {
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(1295874237, false, PreferredSourcesComposables.outlinedRetryAlt);
}
