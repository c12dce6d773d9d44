/*
 * Each route body hands its route object, the modifier and onBack to l, along with a lambda that
 * takes a modifier; only the manage locations body reads a back-stack argument.
 */
package com.ralvolia.news.core.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.slf4j.helpers.g_2.l

/** Content for the manage locations screen. */
@Composable
internal fun NewsRouteContent(
    modifier: Modifier,
    onBack: () -> Unit,
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    // Null arguments make this null == true, which is false, and an absent key yields false, so
    // forResult is false by default.
    val forResult = backStackEntry.arguments?.getBoolean("for_result") == true
    l(ManageLocationsRoute.INSTANCE, modifier, onBack = onBack) { mod ->
        LocationRouteContent(mod, navController, forResult)
    }
}

/** Content for the location search route. */
@Composable
internal fun PrimaryRouteContent(
    modifier: Modifier,
    onBack: () -> Unit,
    navController: NavHostController,
) {
    // NavGraphContentLambda is built with index 0 here and 2 for browse sources, then called at
    // once with mod.
    l(LocationSearchRoute.INSTANCE, modifier, onBack = onBack) { mod ->
        NavGraphContentLambda(0, navController)(mod)
    }
}

/** Content for the browse sources route. */
@Composable
internal fun SecondaryRouteContent(
    modifier: Modifier,
    onBack: () -> Unit,
    navController: NavHostController,
) {
    l(BrowseSourcesRoute.INSTANCE, modifier, onBack = onBack) { mod ->
        NavGraphContentLambda(2, navController)(mod)
    }
}
