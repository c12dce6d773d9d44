package com.ralvolia.news.core.ui.compose.location;

/**
 * Shared wrappers for the stateless search hint and clear icon content, each built once at class
 * load under a fixed key.
 */
public abstract class LocationComposableSingletons {
    public static final androidx.compose.runtime.internal.a_2 searchHintLambda;
    public static final androidx.compose.runtime.internal.a_2 clearIconLambda;

    static {
        LocationComposables locationComposables = LocationComposables.searchHint;
        searchHintLambda = new androidx.compose.runtime.internal.a_2(-964190839, locationComposables, false);
        LocationComposables locationComposables2 = LocationComposables.clearIcon;
        clearIconLambda = new androidx.compose.runtime.internal.a_2(1015538819, locationComposables2, false);
    }
}
