package com.ralvolia.news.core.ui.navigation

import androidx.compose.material3.X2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.D
import com.bumptech.glide.c

/** Feed route content. */
@Composable
internal fun FeedScreenContent(
    modifier: Modifier,
    scrollBehavior: X2,
    navController: D,
) {
    // Arguments are positional, so this order must match c's parameters; the trailing null fills
    // the last slot.
    c(
        modifier,
        scrollBehavior,
        feedNavigation(navController),
        feedTransparentOverlayNavigation(navController),
        NavigateAction(navController, 0),
        NavigateWithArgumentsAction(navController, 1),
        feedArticleEventsNavigation(navController),
        null,
    )
}
