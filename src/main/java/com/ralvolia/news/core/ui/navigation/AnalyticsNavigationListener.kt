package com.ralvolia.news.core.ui.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.ralvolia.core.analytics.AnalyticsManager

/**
 * Logs each destination change as a screen view, using an activity-style name for each known
 * route.
 */
class AnalyticsNavigationListener : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Destinations without a route are not logged.
        val routePattern = destination.route ?: return
        val activityName = when (RouteMatcher.findDestination(routePattern)) {
            MainRoute -> "NewsMainActivity"
            FollowingRoute -> "FollowingNewsActivity"
            TrendingRoute -> "TrendingNewsActivity"
            LocalRoute -> "LocalNewsActivity"
            SavedArticlesRoute -> "SavedArticlesActivity"
            SearchInputRoute -> "SearchInputActivity"
            SearchResultsRoute -> "SearchResultsActivity"
            BrowseSourcesRoute -> "BrowseSourcesActivity"
            BrowseSourceRoute -> "BrowseSourceActivity"
            NewsSettingsRoute -> "NewsSettingsActivity"
            LocationSearchRoute -> "LocationSearchActivity"
            ManageLocationsRoute -> "ManageLocationsActivity"
            PreviewLocationRoute -> "PreviewLocationActivity"
            // Routes the matcher does not recognise are logged under their raw pattern, e.g.
            // "news_search_results/{query}".
            null -> routePattern
        }
        AnalyticsManager.hub.logScreen(activityName, null)
    }
}
