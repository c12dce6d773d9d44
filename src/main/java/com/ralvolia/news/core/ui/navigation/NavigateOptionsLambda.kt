/*
 * Builds navigate() options that pop the back stack up to and including the graph's start
 * destination and launch single top. The popUpTo step comes from NavConfigLambda kinds 1 to 4, all
 * of which set inclusive and none saveState. Kinds 0, 2 and the else branch also set restoreState.
 */
package com.ralvolia.news.core.ui.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

@Suppress("UNCHECKED_CAST")
internal class NavigateOptionsLambda(
    private val navController: NavController,
    private val kind: Int
) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(p1: NavOptionsBuilder) {
        when (kind) {
            0 -> {
                p1.popUpTo(
                    navController.graph.findStartDestination().id,
                    NavConfigLambda(1) as PopUpToBuilder.() -> Unit
                )
                p1.launchSingleTop = true
                p1.restoreState = true
            }

            // Kind 1 leaves restoreState at its default, so nothing earlier saved is restored.
            1 -> {
                p1.popUpTo(
                    navController.graph.findStartDestination().id,
                    NavConfigLambda(2) as PopUpToBuilder.() -> Unit
                )
                p1.launchSingleTop = true
            }

            2 -> {
                p1.popUpTo(
                    navController.graph.findStartDestination().id,
                    NavConfigLambda(4) as PopUpToBuilder.() -> Unit
                )
                p1.launchSingleTop = true
                p1.restoreState = true
            }

            else -> {
                p1.popUpTo(
                    navController.graph.findStartDestination().id,
                    NavConfigLambda(3) as PopUpToBuilder.() -> Unit
                )
                p1.launchSingleTop = true
                p1.restoreState = true
            }
        }
    }
}
