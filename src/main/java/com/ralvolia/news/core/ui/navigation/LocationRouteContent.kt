package com.ralvolia.news.core.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.D
import app.http.LocationResultCallback
import com.ralvolia.news.core.ui.compose.location.LocationSearchScreen

/** Location search screen; [forResult] is handed to the result callback. */
@Composable
internal fun LocationRouteContent(
    modifier: Modifier,
    navController: D,
    forResult: Boolean
) {
    // The navigation and the result callback share one navController; forResult reaches only the
    // callback.
    LocationSearchScreen(
        modifier = modifier,
        navigation = locationSearchNavigation(navController),
        callback = LocationResultCallback(navController, forResult),
        context = null
    )
}
