package com.ralvolia.feature.debug;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambdas of the Koin graph screen, built once: the top bar's title.
 */
public abstract class ListPlaceholder {
    public static final ComposableLambda topBarTitle =
            ComposableLambdaKt.composableLambdaInstance(-1425207582, false, DebugScreenContent.koinGraphContent);
}
