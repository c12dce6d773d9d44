/*
 * Renders NewsMainContent for the main route and wires its search, settings and add-sources clicks
 * to navigation references built on the given nav controller.
 */
package com.ralvolia.news.core.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.ralvolia.news.core.ui.compose.main.NewsMainContent

/** Main route content. */
@Composable
internal fun MainRouteContent(
    modifier: Modifier,
    isCompact: Boolean,
    navController: NavHostController,
) {
    // Every click reference wraps the same navController, so each navigation runs against that
    // host's current back stack.
    NewsMainContent(
        modifier = modifier,
        isRefreshing = isCompact,
        onSearchClick = NavigateToSearchInputRef(navController),
        onSettingsClick =
            NavigateToSettingsRef(navController),
        onAddSources =
            NavigateToBrowseSourcesRef(navController),
    )
}
