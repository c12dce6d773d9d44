/*
 * Holds the composable destinations of the news navigation graph, each an object whose
 * invoke(scope, entry) draws one route. Several classes serve more than one route, chosen by an
 * Int kind fixed at construction, and untyped Any fields are cast to whatever type that kind
 * needs. Route arguments are read as strings from entry.arguments and decoded or parsed there.
 * Most routes hand their route INSTANCE, a modifier, an optional title and onBack to g_2.l, whose
 * content lambda receives the modifier for the screen.
 */
package com.ralvolia.news.core.ui.navigation

import android.content.Context
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.mikepenz.aboutlibraries.LibsBuilder
import com.ralvolia.core.ui.recyclerview.loop.helpers.NewsSettingsContent
import com.ralvolia.feature.search2_alt.ui.main.ManageTopicsActivity
import com.ralvolia.news.core.ui.compose.local.LocalNewsScreen
import com.ralvolia.news.core.ui.compose.location.PreviewLocationScreen
import com.ralvolia.news.core.ui.compose.search.SearchInputContent
import com.ralvolia.news.core.ui.compose.search.SearchResultsContent
import com.ralvolia.news.core.ui.compose.trend.TrendingNewsContent
import android.content.Intent
import org.koin.androidx.compose.koinViewModel
import org.slf4j.helpers.g_2
import velreno.VelreNo

/** news_main: the home feed of [MainRouteContent]. */
class MainDestination(val modifier: Modifier, val isRefreshing: Boolean, val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Neither scope nor entry is read; the home feed gets only the values fixed at
        // construction.
        MainRouteContent(modifier, isRefreshing, navController)
    }
}

/**
 * Kind 0 is news_following ([payload] the snackbar state, [target] the nav controller); any other
 * kind is news_search_results, whose query is the route's "query" argument.
 */
class FeedDestination(
    val modifier: Modifier,
    val onBack: () -> Unit,
    val payload: Any,
    val target: Any,
    val kind: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        if (kind == 0) {
            // The casts throw ClassCastException unless payload is a SnackbarHostState and target
            // is a NavHostController.
            g_2.l(FollowingRoute.INSTANCE, modifier, onBack = onBack) { mod ->
                FeedScreenContent(mod, payload as SnackbarHostState, target as NavHostController)
            }
        } else {
            // A missing argument gives an empty query. Percent escapes are decoded, so
            // "climate%20change" becomes "climate change", which is used both as the bar title and
            // as the search.
            val query = Uri.decode(entry.arguments?.getString("query").orEmpty())
            g_2.l(SearchResultsRoute.INSTANCE, modifier, title = query, onBack = onBack) { mod ->
                SearchResultsContent(query, mod, onBack)
            }
        }
    }
}

/**
 * Kind 0 is news_preview_location and kind 1 news_trending ([target] the content modifier); any
 * other kind is news_search_input ([target] the nav controller), which draws its own bar.
 */
class SimpleDestination(val target: Any, val onBack: () -> Unit, val kind: Int) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                val arguments = entry.arguments
                // Locality becomes "" when missing. Admin area and country become null when
                // missing or empty. A missing or unparsable latitude or longitude becomes 0.0, so
                // "abc" yields 0.0.
                val location = VelreNo(
                    Uri.decode(arguments?.getString("locality").orEmpty()),
                    arguments?.getString("admin_area")?.let(Uri::decode)?.ifEmpty { null },
                    arguments?.getString("country")?.let(Uri::decode)?.ifEmpty { null },
                    arguments?.getString("latitude")?.toDoubleOrNull() ?: 0.0,
                    arguments?.getString("longitude")?.toDoubleOrNull() ?: 0.0,
                )
                g_2.l(PreviewLocationRoute.INSTANCE, target as Modifier, title = location.displayName, onBack = onBack) { mod ->
                    PreviewLocationScreen(mod, location)
                }
            }
            // koinViewModel() is resolved from the parameter type of TrendingNewsContent.
            1 -> g_2.l(TrendingRoute.INSTANCE, target as Modifier, onBack = onBack) { mod ->
                TrendingNewsContent(mod, koinViewModel())
            }
            else -> {
                // This branch does not go through g_2.l and uses a bare Modifier, so here target
                // is cast to NavHostController, not Modifier.
                val navController = target as NavHostController
                // Source picks navigate with navigateToSource, and searches go to
                // NavigateToSearchResultsRef, which is built around the same controller.
                SearchInputContent(
                    modifier = Modifier,
                    onSourceSelected = { navController.navigateToSource(it) },
                    onQuerySearch = NavigateToSearchResultsRef(navController),
                    onBack = onBack,
                )
            }
        }
    }
}

/**
 * news_settings: manage sources opens news_browse_sources, topics the topics editor, about the
 * list of the app's libraries; signing in runs the host activity's sign-in flow.
 */
class SettingsDestination(
    val modifier: Modifier,
    val onBack: () -> Unit,
    val navController: NavHostController,
    val openArticle: (String) -> Unit,
    val showToast: () -> Unit,
    val startSignInFlow: ((Boolean) -> Unit) -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The context comes from the nav controller and starts both the topics activity and the
        // libraries screen.
        val context = navController.context
        // startSignInFlow receives an empty callback, so its Boolean result is not read by this
        // screen.
        g_2.l(SettingsRoute.INSTANCE, modifier, onBack = onBack) { mod ->
            NewsSettingsContent(
                modifier = mod,
                onManageSourcesClick = NavigateToBrowseSourcesRef(navController),
                onTopicsClick = { context.startActivity(Intent(context, ManageTopicsActivity::class.java)) },
                onAboutClick = { LibsBuilder().withAboutVersionShown(true).start(context) },
                // The host activity shows a toast when signing in fails.
                onSignInRequest = { startSignInFlow { } },
            )
        }
    }
}

/** Kind 0 is news_location_search, kind 1 news_manage_locations, any other news_browse_sources. */
class NavigatingDestination(
    val modifier: Modifier,
    val onBack: () -> Unit,
    val navController: NavHostController,
    val kind: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Only kind 1 receives the back stack entry; the other two take just the modifier, onBack
        // and the controller.
        when (kind) {
            0 -> PrimaryRouteContent(modifier, onBack, navController)
            1 -> NewsRouteContent(modifier, onBack, navController, entry)
            else -> SecondaryRouteContent(modifier, onBack, navController)
        }
    }
}

/**
 * news_local: the local news of the location in the route's arguments (or the selected one), and
 * of the local service named by service_id.
 */
class LocalNewsDestination(
    val navController: NavHostController,
    val modifier: Modifier,
    val onBack: () -> Unit,
    val openArticle: (String) -> Unit,
    val context: Context,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val arguments = entry.arguments
        val latitude = arguments?.getString("latitude")?.toDoubleOrNull()
        val longitude = arguments?.getString("longitude")?.toDoubleOrNull()
        val locality = arguments?.getString("locality")
        // A location is built only when locality, latitude and longitude are all present and both
        // numbers parse. For example, latitude "12.5" with no longitude gives null. Admin area and
        // country may still be null inside the location.
        val location = if (locality != null && latitude != null && longitude != null) {
            VelreNo(locality, arguments.getString("admin_area"), arguments.getString("country"), latitude, longitude)
        } else {
            null
        }
        // service_id is passed as read, and is null when absent.
        g_2.l(LocalRoute.INSTANCE, modifier, onBack = onBack) { mod ->
            LocalNewsScreen(mod, location, arguments?.getString("service_id"), navController)
        }
    }
}
