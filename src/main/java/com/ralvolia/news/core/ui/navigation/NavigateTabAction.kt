/*
 * Navigates the bottom bar to the local, trending or following tab picked by tabIndex, and skips
 * navigation when the captured route already starts with that tab's name. Each navigation pops
 * back to the graph's start destination while saving state and restores the target tab's saved
 * state, so switching tabs keeps a single entry per tab.
 */
package com.ralvolia.news.core.ui.navigation

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController

/**
 * Opens a bottom bar tab (0 local, 1 trending, otherwise following) unless the current route is already on it.
 */
class NavigateTabAction(
    private val route: String?,
    private val navController: NavHostController,
    private val tabIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (tabIndex) {
            0 -> { // Local
                // A null route makes this test true, so navigation happens. A route such as
                // news_local?service_id=x still counts as already on the tab.
                if (route?.startsWith("news_local") != true)
                    navController.navigate(buildLocalRoute(null)) {
                        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                        launchSingleTop = true
                        restoreState = true
                    }
            }
            1 -> { // Trending
                if (route?.startsWith("news_trending") != true)
                    navController.navigate("news_trending") {
                        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                        launchSingleTop = true
                        restoreState = true
                    }
            }
            else -> { // Following
                if (route?.startsWith("news_following") != true) {
                    navController.navigate("news_following") {
                        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                        launchSingleTop = true
                        restoreState = true
                    }
                }
            }
        }
    }
}
