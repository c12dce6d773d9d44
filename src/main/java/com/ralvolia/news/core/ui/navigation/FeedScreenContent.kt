package com.ralvolia.news.core.ui.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.ralvolia.news.core.ui.compose.follow.FollowingNewsScreen

/** Following route content: saved articles, followed sources and saved locations. */
@Composable
internal fun FeedScreenContent(
    modifier: Modifier,
    scrollBehavior: SnackbarHostState,
    navController: NavHostController,
) {
    // Arguments are positional, so this order must match FollowingNewsScreen's parameters; the
    // view model is left to its default.
    FollowingNewsScreen(
        modifier,
        scrollBehavior,
        NavigateToSavedArticlesRef(navController),
        NavigateToBrowseSourcesRef(navController),
        { navController.navigateToManageLocations(false) },
        { source, _ -> navController.navigateToSource(source) },
        NavigateToPreviewLocationRef(navController),
    )
}
