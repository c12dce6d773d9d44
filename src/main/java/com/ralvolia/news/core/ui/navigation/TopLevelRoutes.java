/*
 * Supplies NavRoute.allRoutes: the lazy value calls invoke on first access and returns a list of
 * all thirteen route singletons in a fixed order.
 */
package com.ralvolia.news.core.ui.navigation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class TopLevelRoutes implements Function0 {
    @Override
    public final Object invoke() {
        // A new route appears in allRoutes only if its INSTANCE is listed here.
        return CollectionsKt.listOf(new NavRoute[]{MainRoute.INSTANCE, FollowingRoute.INSTANCE, TrendingRoute.INSTANCE, SavedArticlesRoute.INSTANCE, SearchResultsRoute.INSTANCE, SearchInputRoute.INSTANCE, BrowseSourcesRoute.INSTANCE, BrowseSourceRoute.INSTANCE, SettingsRoute.INSTANCE, LocationSearchRoute.INSTANCE, ManageLocationsRoute.INSTANCE, PreviewLocationRoute.INSTANCE, LocalRoute.INSTANCE});
    }
}
