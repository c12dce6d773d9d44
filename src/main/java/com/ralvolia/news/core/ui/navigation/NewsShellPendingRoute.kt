package com.ralvolia.news.core.ui.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import timber.log.Timber

/**
 * Navigates to the pending route, if any, as a single top destination above the graph's
 * start destination, then clears [pendingRoute].
 */
internal suspend fun navigatePendingRoute(pending: Pair<String, Int>?, navController: NavHostController, pendingRoute: MutableState<Pair<String, Int>?>) {
    if (pending != null) {
        val route = pending.component1()
        Timber.d("NewsShell: navigating to pendingRoute=" + route)
        navController.navigate(route) {
            // Pops everything above the start destination but keeps it; single top avoids stacking
            // a duplicate.
            popUpTo(navController.graph.startDestinationId)
            launchSingleTop = true
        }
        // Cleared after navigating so the same route is not navigated to twice.
        pendingRoute.value = null
    }
}
