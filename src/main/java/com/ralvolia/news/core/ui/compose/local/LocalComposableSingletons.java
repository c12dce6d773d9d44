/*
 * Holds two composable lambdas, each built once when the class loads with its own fixed key: one
 * wraps the empty-list item and one wraps the add-location icon content.
 */
package com.ralvolia.news.core.ui.compose.local;

public abstract class LocalComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl emptyItemLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(334295585, false, LocalNewsEmptyItem.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl addLocationActionLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(340312018, false, AddLocationActionLambda.INSTANCE);
}
