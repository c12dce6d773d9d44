/*
 * Wraps ManageLocationsScreen as a route body, forwarding the modifier, the forResult flag and the
 * nav controller unchanged.
 */
package com.ralvolia.news.core.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.ralvolia.news.core.ui.compose.location.ManageLocationsScreen

/** Manage locations screen; [forResult] is handed to the result callback. */
@Composable
internal fun LocationRouteContent(
    modifier: Modifier,
    navController: NavHostController,
    forResult: Boolean
) {
    // Named arguments keep this forwarding correct whatever ManageLocationsScreen's parameter
    // order is.
    ManageLocationsScreen(
        modifier = modifier,
        forResult = forResult,
        navController = navController,
    )
}
