package com.ralvolia.news.core.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.D
import androidx.navigation.NavBackStackEntry
import org.slf4j.helpers.l

/** Content for location search screen. */
@Composable
internal fun NewsRouteContent(
    modifier: Modifier,
    onBack: () -> Unit,
    navController: D,
    backStackEntry: NavBackStackEntry,
) {
    // A missing arguments bundle or "for_result" key both give false, because the safe call yields
    // null and only true passes the comparison.
    val forResult = backStackEntry.arguments?.getBoolean("for_result") == true
    // The content uses the modifier handed to the lambda, not the outer one.
    l(NavigationItem.LocationSearch, modifier, onBack = onBack) { mod ->
        LocationRouteContent(mod, navController, forResult)
    }
}

/** Content for the route showing [PrimaryDestination]. */
@Composable
internal fun PrimaryRouteContent(
    modifier: Modifier,
    onBack: () -> Unit,
    navController: D,
) {
    // The integer given to DestinationContent is the only difference from the secondary route
    // besides the destination.
    l(PrimaryDestination, modifier, onBack = onBack) { mod ->
        DestinationContent(mod, navController, 0)
    }
}

/** Content for the route showing [SecondaryDestination]. */
@Composable
internal fun SecondaryRouteContent(
    modifier: Modifier,
    onBack: () -> Unit,
    navController: D,
) {
    l(SecondaryDestination, modifier, onBack = onBack) { mod ->
        DestinationContent(mod, navController, 2)
    }
}
