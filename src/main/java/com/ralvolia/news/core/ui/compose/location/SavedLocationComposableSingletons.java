package com.ralvolia.news.core.ui.compose.location;

/**
 * Shared wrappers for stateless location content. The section entries come from
 * LocationSectionItems, and the search row and remove icon come from LocationComposables.
 */
public abstract class SavedLocationComposableSingletons {
    public static final androidx.compose.runtime.internal.a_2 currentSectionLambda;
    public static final androidx.compose.runtime.internal.a_2 favoriteSectionLambda;
    public static final androidx.compose.runtime.internal.a_2 emptyFollowingLambda;
    public static final androidx.compose.runtime.internal.a_2 searchRowLambda;
    public static final androidx.compose.runtime.internal.a_2 removeIconLambda;

    static {
        // Each wrapper is built once at class load, and every one of the five has a distinct
        // integer key.
        LocationSectionItems locationSectionItems = LocationSectionItems.currentSection;
        currentSectionLambda = new androidx.compose.runtime.internal.a_2(455670279, locationSectionItems, false);
        LocationSectionItems locationSectionItems2 = LocationSectionItems.favoriteSection;
        favoriteSectionLambda = new androidx.compose.runtime.internal.a_2(1530854622, locationSectionItems2, false);
        LocationSectionItems locationSectionItems3 = LocationSectionItems.emptyFollowing;
        emptyFollowingLambda = new androidx.compose.runtime.internal.a_2(1618103994, locationSectionItems3, false);
        LocationComposables locationComposables = LocationComposables.searchRow;
        searchRowLambda = new androidx.compose.runtime.internal.a_2(1328667819, locationComposables, false);
        LocationComposables locationComposables2 = LocationComposables.removeIcon;
        removeIconLambda = new androidx.compose.runtime.internal.a_2(-1547153970, locationComposables2, false);
    }
}
