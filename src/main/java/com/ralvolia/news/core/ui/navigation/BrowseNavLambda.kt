/*
 * Bundles three callbacks in one function object, chosen by kind: kind 0 sets tab navigation
 * options, kind 1 ties a destination listener to a disposable effect, and any other kind opens a
 * source's browse screen. Each branch casts p1, so a wrong argument for the kind throws
 * ClassCastException.
 */
package com.ralvolia.news.core.ui.navigation

import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.article.model.Source2 as Source

class BrowseNavLambda(private val navigator: NavHostController, private val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // The tab navigation options of NewsShell.
            0 -> {
                val options = p1 as NavOptionsBuilder
                options.popUpTo(navigator.graph.findStartDestination().id) { saveState = true }
                options.launchSingleTop = true
                options.restoreState = true
            }

            1 -> {
                // The onDispose result is returned so the effect removes the listener when it
                // leaves the composition.
                val scope = p1 as DisposableEffectScope
                val listener = AnalyticsNavigationListener()

                // Register the listener for destination changes.
                navigator.addOnDestinationChangedListener(listener)

                // Remove the listener when the effect leaves the composition.
                scope.onDispose {
                    navigator.removeOnDestinationChangedListener(listener)
                }
            }

            // Kind 2 and the else branch are identical: p1 must be a Source.
            2 -> {
                navigator.navigateToSource(p1 as Source)
                Unit
            }

            else -> {
                navigator.navigateToSource(p1 as Source)
                Unit
            }
        }
    }
}
