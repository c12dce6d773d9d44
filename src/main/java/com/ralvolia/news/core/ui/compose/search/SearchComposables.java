/*
 * Wraps SearchBackButtonLambda.INSTANCE in one untracked composable lambda created once under a
 * fixed key.
 */
package com.ralvolia.news.core.ui.compose.search;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SearchComposables {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(1165299555, false, SearchBackButtonLambda.INSTANCE);
}
