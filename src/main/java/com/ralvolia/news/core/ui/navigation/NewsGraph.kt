package com.ralvolia.news.core.ui.navigation

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.ralvolia.core.ui.recyclerview.loop.helpers.NewsSettingsContent
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2
import com.ralvolia.news.core.ui.compose.trend.TrendingNewsContent
import org.koin.androidx.compose.koinViewModel

/**
 * Registers every news route of [NavRoute.allRoutes] with the route patterns and argument
 * settings of [NewsNavHostBuilder] (the argument settings are [NavConfigLambda] kinds). Routes whose
 * screen composable is not in the tree yet get an empty destination, so navigating to them does not
 * throw.
 */
fun NavGraphBuilder.newsGraph(
    contentModifier: Modifier,
    isRefreshing: Boolean,
    navController: NavHostController,
    onBack: () -> Unit,
    snackbarHostState: SnackbarHostState,
    openArticle: (String) -> Unit,
    context: Context,
    showToast: () -> Unit,
    startSignInFlow: ((Boolean) -> Unit) -> Unit,
) {
    // Main screen (NewsMainContentKt) is not in the tree yet.
    composable("news_main") { MissingNewsScreen(contentModifier) }
    // Following screen (FollowingNewsScreen) is only present in lowered, shrunk form.
    composable("news_following") { MissingNewsScreen(contentModifier) }
    composable("news_trending") { TrendingNewsContent(contentModifier, koinViewModel()) }
    composable("news_saved_articles") { ViewUtils2.SavedArticlesSnackbar(contentModifier, snackbarHostState, null) }
    // Search results screen (SearchResultsContent) needs ContentState, NotesComposeContent and
    // LocalArticleConfig, which are not in the tree yet.
    composable("news_search_results/{query}", listOf(navArgument("query", newsArgument(25)))) {
        MissingNewsScreen(contentModifier)
    }
    // Search input screen is not in the tree yet.
    composable("news_search_input") { MissingNewsScreen(contentModifier) }
    composable("news_settings") {
        NewsSettingsContent(
            modifier = contentModifier,
            onManageSourcesClick = NavigateToBrowseSourcesRef(navController),
            // The targets of these two rows are not known from the tree; they do nothing.
            onTopicsClick = {},
            onAboutClick = {},
            // The sign-in client handed over by the settings content is not needed: the host
            // activity runs its own sign-in flow and shows a toast when it fails.
            onSignInRequest = { startSignInFlow { } },
        )
    }
    // Browse sources screen is not in the tree yet.
    composable("news_browse_sources") { MissingNewsScreen(contentModifier) }
    composable(
        "news_browse_source/{source_id}/{source_name}",
        listOf(navArgument("source_id", newsArgument(9)), navArgument("source_name", newsArgument(10))),
    ) {
        // Browse source screen (BrowseSourceContent) needs StateContent, PaginatedLazyColumn and
        // rememberArticleCallbacks, which are not in the tree yet.
        MissingNewsScreen(contentModifier)
    }
    // Location search screen is not in the tree yet.
    composable("news_location_search") { MissingNewsScreen(contentModifier) }
    // Manage locations screen is not in the tree yet.
    composable("news_manage_locations?for_result={for_result}", listOf(navArgument("for_result", newsArgument(11)))) {
        MissingNewsScreen(contentModifier)
    }
    // Preview location screen is not in the tree yet.
    composable(
        "news_preview_location/{locality}/{latitude}/{longitude}?admin_area={admin_area}&country={country}",
        listOf(
            navArgument("locality", newsArgument(12)),
            navArgument("latitude", newsArgument(13)),
            navArgument("longitude", newsArgument(14)),
            navArgument("admin_area", newsArgument(16)),
            navArgument("country", newsArgument(17)),
        ),
    ) { MissingNewsScreen(contentModifier) }
    // Local news screen (LocalNewsContent) needs a location and LocalNewsViewModel members that are
    // private; not wired yet.
    composable(
        "news_local?locality={locality}&latitude={latitude}&longitude={longitude}&admin_area={admin_area}&country={country}&service_id={service_id}",
        listOf(
            navArgument("locality", newsArgument(18)),
            navArgument("latitude", newsArgument(26)),
            navArgument("longitude", newsArgument(5)),
            navArgument("admin_area", newsArgument(6)),
            navArgument("country", newsArgument(7)),
            navArgument("service_id", newsArgument(8)),
        ),
    ) { MissingNewsScreen(contentModifier) }
}

/** The argument settings of [NavConfigLambda] kind [kind] as a navArgument builder. */
private fun newsArgument(kind: Int): NavArgumentBuilder.() -> Unit = { NavConfigLambda(kind).invoke(this) }

/** Destination whose screen is not in the tree yet: an empty area. */
@Composable
private fun MissingNewsScreen(modifier: Modifier) {
    Box(modifier.fillMaxSize())
}
