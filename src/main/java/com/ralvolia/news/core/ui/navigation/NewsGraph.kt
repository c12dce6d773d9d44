package com.ralvolia.news.core.ui.navigation

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Modifier
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * Registers every news route of [NavRoute.allRoutes] through [NewsNavHostBuilder], which holds the
 * route patterns, their argument settings and each route's destination.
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
    NewsNavHostBuilder(
        contentModifier, isRefreshing, navController, onBack, snackbarHostState, openArticle, context,
        showToast, startSignInFlow,
    ).invoke(this)
}

/** The argument settings of [NavConfigLambda] kind [kind] as a navArgument builder. */
fun NavArgumentConfig(kind: Int): NavArgumentBuilder.() -> Unit = { NavConfigLambda(kind).invoke(this) }
