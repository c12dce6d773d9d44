/*
 * Builds two composable lambdas in a static initializer, one for each of the searchHint and
 * clearIcon entries of LocationComposables. Each gets its own fixed key and is created once per
 * class load.
 */
package com.ralvolia.news.core.ui.compose.location;

public abstract class LocationComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl searchHintLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl clearIconLambda;

    static {
        LocationComposables locationComposables = LocationComposables.searchHint;
        searchHintLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-964190839, false, locationComposables);
        LocationComposables locationComposables2 = LocationComposables.clearIcon;
        clearIconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1015538819, false, locationComposables2);
    }
}
