/*
 * Builds the news shell, a scaffold whose bottom bar depends on the active route and whose content
 * is a navigation host for the news graph. NewsShell owns the nav controller, hands it out through
 * a side effect, consumes route requests from a shared state and looks up the active destination's
 * scaffold config. ScaffoldHost turns that config into the tab bar, and AppNavHost hosts the graph
 * with fixed transitions. A main-tab tap while already on main flips a flag that reaches the graph
 * as isRefreshing. findNavRoute matches on the route part before its arguments, so
 * news_browse_source/{id}/{name} matches any news_browse_source/... route.
 */
@file:JvmName("NewsShellKt")

package com.ralvolia.news.core.ui.navigation

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import newsbottom.NewsBottomBar

/**
 * Bottom bar of the news shell: main, local, trending and following tabs.
 * Renders nothing when the config has no bottom tab.
 */
@Composable
fun ScaffoldHost(
    config: ScaffoldConfig,
    currentRoute: String?,
    navController: NavHostController,
    mainRefreshTrigger: MutableState<Boolean>
) {
    // If no bottomNavTab is present, we don't render the bottom bar area
    val tab = config.bottomNavTab ?: return

    // The lambda is keyed on the current route so it compares against the route from the latest
    // composition. Tapping main while on it flips the flag instead of navigating.
    val onMainClick: () -> Unit = remember(currentRoute, navController) {
        {
            if (currentRoute?.startsWith("news_main") == true) {
                mainRefreshTrigger.value = !mainRefreshTrigger.value
            } else {
                navController.navigate("news_main") {
                    popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                    launchSingleTop = true
                    restoreState = true
                }
            }
        }
    }
    // Index 2 falls into the else branch of NavigateTabAction, which opens following.
    val onLocalClick = remember(currentRoute, navController) { NavigateTabAction(currentRoute, navController, 0) }
    val onTrendingClick = remember(currentRoute, navController) { NavigateTabAction(currentRoute, navController, 1) }
    val onFollowingClick = remember(currentRoute, navController) { NavigateTabAction(currentRoute, navController, 2) }

    NewsBottomBar(
        tab,
        onMainClick,
        onLocalClick,
        onTrendingClick,
        onFollowingClick,
        null
    )
}

@Composable
fun NewsShell(
    initialRoute: String,
    routeFlow: MutableState<Pair<String, Int>?>,
    onNavControllerCreated: (NavHostController) -> Unit,
    showToast: () -> Unit,
    openArticle: (String) -> Unit,
    onBack: () -> Unit,
    startSignInFlow: ((Boolean) -> Unit) -> Unit
) {
    // The controller is remembered across recompositions, so route requests, the tab callbacks and
    // the host all act on one instance.
    val navController = rememberNavController()

    // The runner is recreated only when onNavControllerCreated or navController changes.
    // SideEffect still invokes it after every successful composition.
    SideEffect(remember(onNavControllerCreated, navController) { ActionRunner(2, onNavControllerCreated, navController) })

    val snackbarHostState = remember { SnackbarHostState() }

    // State to trigger a refresh on the Main tab from the bottom bar
    val mainRefreshTriggerState = remember { mutableStateOf(false) }

    // The Int half of the pair lets the same route be requested again, because a new pair differs
    // from the old one. Clearing the state before navigating means each request is handled once.
    val pending = routeFlow.value
    LaunchedEffect(pending) {
        if (pending != null) {
            routeFlow.value = null
            navController.navigate(pending.first) {
                launchSingleTop = true
            }
        }
    }

    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route

    // Find the current destination configuration to know how to style the scaffold
    val activeDestination = remember(currentRoute) {
        // Before the back stack has an entry the route is null, so the start route chooses the
        // config.
        findNavRoute(currentRoute ?: initialRoute)
    }
    // With no matching destination the default config has no bottom tab, so ScaffoldHost draws
    // nothing.
    val config = activeDestination?.bottomBar ?: ScaffoldConfig()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        bottomBar = {
            ScaffoldHost(
                config = config,
                currentRoute = currentRoute,
                navController = navController,
                mainRefreshTrigger = mainRefreshTriggerState
            )
        }
    ) { scaffoldContentPadding ->
        AppNavHost(
            navController = navController,
            startDestination = initialRoute,
            snackbarHostState = snackbarHostState,
            contentModifier = Modifier.padding(scaffoldContentPadding),
            isRefreshing = mainRefreshTriggerState.value,
            openArticle = openArticle,
            showToast = showToast,
            onBack = onBack,
            startSignInFlow = startSignInFlow
        )
    }
}


@Composable
fun AppNavHost(
    navController: NavHostController,
    startDestination: String,
    snackbarHostState: SnackbarHostState,
    contentModifier: Modifier,
    isRefreshing: Boolean,
    openArticle: (String) -> Unit,
    showToast: () -> Unit,
    onBack: () -> Unit,
    startSignInFlow: ((Boolean) -> Unit) -> Unit
) {
    val context = LocalContext.current

    // Each destination change is logged as a screen view while the host is shown.
    DisposableEffect(navController) {
        // The result is cast, so the lambda must return a DisposableEffectResult.
        BrowseNavLambda(navController, 1).invoke(this) as DisposableEffectResult
    }

    // New destinations slide up from a third of their height over 500 ms while fading in over 400
    // ms. The other three transitions are 300 ms fades.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = Modifier.fillMaxSize(),
        enterTransition = { slideInVertically(initialOffsetY = { it/3 }, animationSpec = tween(500)) + fadeIn(tween(400)) },
        exitTransition = { fadeOut(tween(300)) },
        popEnterTransition = { fadeIn(tween(300)) },
        popExitTransition = { fadeOut(tween(300)) }
    ) {
        newsGraph(
            contentModifier = contentModifier,
            isRefreshing = isRefreshing,
            navController = navController,
            onBack = onBack,
            snackbarHostState = snackbarHostState,
            openArticle = openArticle,
            context = context,
            showToast = showToast,
            startSignInFlow = startSignInFlow
        )
    }
}

/**
 * First known destination whose route, up to its arguments, prefixes [route].
 */
fun findNavRoute(route: String): NavRoute? =
    (NavRoute.allRoutes.value as List<NavRoute>).firstOrNull { destination ->
        route.startsWith(destination.route.substringBefore("/{").substringBefore("?"))
    }

/**
 * Route of the local tab, with the service id as query argument when given.
 */
fun buildLocalRoute(serviceId: String?): String {
    // For example, null gives news_local, and "a b" gives news_local?service_id=a%20b. Collecting
    // params in a list lets further query pairs be joined with &.
    val builder = StringBuilder("news_local")
    val params = mutableListOf<String>()
    if (serviceId != null) {
        params.add("service_id=" + Uri.encode(serviceId))
    }
    if (params.isNotEmpty()) {
        builder.append("?" + params.joinToString("&"))
    }
    return builder.toString()
}
