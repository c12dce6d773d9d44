/*
 * Registers the news screen routes on a NavGraphBuilder when invoked. Each route's composable
 * builds a destination object from the constructor's shared state, callbacks and context. It then
 * invokes that object with the AnimatedContentScope and the back stack entry. Several destination
 * classes are reused with different kind numbers, so route and kind together pick the screen.
 */
package com.ralvolia.news.core.ui.navigation

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

class NewsNavHostBuilder(
    val modifier: Modifier,
    val isLoading: Boolean,
    val navController: NavHostController,
    val onBack: () -> Unit,
    val snackbarState: SnackbarHostState,
    val onSourceSelected: (String) -> Unit,
    val context: Context,
    val onSettings: () -> Unit,
    val onLocationSelected: ((Boolean) -> Unit) -> Unit
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(graphBuilder: NavGraphBuilder) {
        graphBuilder.composable("news_main") { MainDestination(modifier, isLoading, navController)(this, it) }
        graphBuilder.composable("news_following") { FeedDestination(modifier, onBack, snackbarState, navController, 0)(this, it) }
        graphBuilder.composable("news_trending") { SimpleDestination(modifier, onBack, 1)(this, it) }
        graphBuilder.composable("news_saved_articles") { ComposableDestination(modifier, onBack, snackbarState, 1)(this, it) }
        // FeedDestination kind 1 receives onSourceSelected and the context, where kind 0 above
        // receives the snackbar state and the controller.
        graphBuilder.composable("news_search_results/{query}", listOf(navArgument("query", NavArgumentConfig(25)))) { FeedDestination(modifier, onBack, onSourceSelected, context, 1)(this, it) }
        // SimpleDestination kind 2 takes the NavHostController as its first argument, while kinds
        // 0 and 1 take the modifier.
        graphBuilder.composable("news_search_input") { SimpleDestination(navController, onBack, 2)(this, it) }
        graphBuilder.composable("news_settings") { SettingsDestination(modifier, onBack, navController, onSourceSelected, onSettings, onLocationSelected)(this, it) }
        // Browse sources, location search and manage locations all use NavigatingDestination, told
        // apart by kinds 2, 0 and 1.
        graphBuilder.composable("news_browse_sources") { NavigatingDestination(modifier, onBack, navController, 2)(this, it) }
        // The placeholder names must match the keys that ComposableDestination kind 0 reads,
        // "source_id" and "source_name".
        graphBuilder.composable("news_browse_source/{source_id}/{source_name}", listOf(navArgument("source_id", NavArgumentConfig(9)), navArgument("source_name", NavArgumentConfig(10)))) { ComposableDestination(modifier, onBack, context, 0)(this, it) }
        graphBuilder.composable("news_location_search") { NavigatingDestination(modifier, onBack, navController, 0)(this, it) }
        graphBuilder.composable("news_manage_locations?for_result={for_result}", listOf(navArgument("for_result", NavArgumentConfig(11)))) { NavigatingDestination(modifier, onBack, navController, 1)(this, it) }
        // Locality and coordinates are path segments here, while admin_area and country follow as
        // query parameters.
        graphBuilder.composable("news_preview_location/{locality}/{latitude}/{longitude}?admin_area={admin_area}&country={country}", listOf(navArgument("locality", NavArgumentConfig(12)), navArgument("latitude", NavArgumentConfig(13)), navArgument("longitude", NavArgumentConfig(14)), navArgument("admin_area", NavArgumentConfig(16)), navArgument("country", NavArgumentConfig(17)))) { SimpleDestination(modifier, onBack, 0)(this, it) }
        // Unlike the preview route, the local feed carries all six values, service_id included, as
        // query parameters, so its path is just news_local.
        graphBuilder.composable("news_local?locality={locality}&latitude={latitude}&longitude={longitude}&admin_area={admin_area}&country={country}&service_id={service_id}", listOf(navArgument("locality", NavArgumentConfig(18)), navArgument("latitude", NavArgumentConfig(26)), navArgument("longitude", NavArgumentConfig(5)), navArgument("admin_area", NavArgumentConfig(6)), navArgument("country", NavArgumentConfig(7)), navArgument("service_id", NavArgumentConfig(8)))) { LocalNewsDestination(navController, modifier, onBack, onSourceSelected, context)(this, it) }
    }
}
