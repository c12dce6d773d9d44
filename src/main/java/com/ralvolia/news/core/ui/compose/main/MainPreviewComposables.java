/*
 * Holds two shared composable lambdas, each created once under its own fixed key without tracking,
 * wrapping the empty-sources card and the preferred-sources button from
 * PreferredSourcesComposables.
 */
package com.ralvolia.news.core.ui.compose.main;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MainPreviewComposables {
    public static final ComposableLambda composableA = ComposableLambdaKt.composableLambdaInstance(-1363892542, false, PreferredSourcesComposables.emptySourcesCard);
    public static final ComposableLambda composableB = ComposableLambdaKt.composableLambdaInstance(-1964577527, false, PreferredSourcesComposables.preferredSourcesButton);
}
