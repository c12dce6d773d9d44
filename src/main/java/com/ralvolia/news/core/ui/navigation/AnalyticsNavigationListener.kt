/*
 * Turns each navigation destination change into a screen-view analytics event. The route pattern
 * is matched to a route object by findNavRoute. Known routes are reported under a fixed screen
 * name, and any unmatched pattern is reported as the raw pattern itself.
 */
package com.ralvolia.news.core.ui.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.ralvolia.core.analytics.AnalyticsManager

class AnalyticsNavigationListener : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // A destination with a null route produces no event.
        val routePattern = destination.route ?: return
        // A pattern that findNavRoute does not match, say "news_foo/{id}", falls to else and is
        // logged verbatim, placeholder included.
        val activityName = when (findNavRoute(routePattern)) {
            MainRoute.INSTANCE -> "NewsMainActivity"
            FollowingRoute.INSTANCE -> "FollowingNewsActivity"
            TrendingRoute.INSTANCE -> "TrendingNewsActivity"
            LocalRoute.INSTANCE -> "LocalNewsActivity"
            SavedArticlesRoute.INSTANCE -> "SavedArticlesActivity"
            SearchInputRoute.INSTANCE -> "SearchInputActivity"
            SearchResultsRoute.INSTANCE -> "SearchResultsActivity"
            BrowseSourcesRoute.INSTANCE -> "BrowseSourcesActivity"
            BrowseSourceRoute.INSTANCE -> "BrowseSourceActivity"
            SettingsRoute.INSTANCE -> "NewsSettingsActivity"
            LocationSearchRoute.INSTANCE -> "LocationSearchActivity"
            ManageLocationsRoute.INSTANCE -> "ManageLocationsActivity"
            PreviewLocationRoute.INSTANCE -> "PreviewLocationActivity"
            else -> routePattern
        }
        AnalyticsManager.logScreen(activityName, null)
    }
}
