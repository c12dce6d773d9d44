/*
 * Creates five composable lambda instances once, in a static initializer. Three wrap
 * LocationSectionItems entries for the current, favorite and empty-following sections. Two wrap
 * LocationComposables entries for the search row and the remove icon. Each gets its own fixed
 * integer key and a false flag, and callers reuse these shared instances instead of building new
 * ones.
 */
package com.ralvolia.news.core.ui.compose.location;

public abstract class SavedLocationComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda currentSectionLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda favoriteSectionLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda emptyFollowingLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda searchRowLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda removeIconLambda;

    static {
        LocationSectionItems locationSectionItems = LocationSectionItems.currentSection;
        // Unlike the other singleton holders in this package, these are made through
        // composableLambdaInstance and typed as the ComposableLambda interface, not
        // ComposableLambdaImpl.
        currentSectionLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(455670279, false, locationSectionItems);
        LocationSectionItems locationSectionItems2 = LocationSectionItems.favoriteSection;
        favoriteSectionLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1530854622, false, locationSectionItems2);
        LocationSectionItems locationSectionItems3 = LocationSectionItems.emptyFollowing;
        emptyFollowingLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1618103994, false, locationSectionItems3);
        LocationComposables locationComposables = LocationComposables.searchRow;
        searchRowLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1328667819, false, locationComposables);
        LocationComposables locationComposables2 = LocationComposables.removeIcon;
        removeIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1547153970, false, locationComposables2);
    }
}
