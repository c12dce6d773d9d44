/*
 * Supplies small configuration callbacks picked by kind: popUpTo settings (0 to 4), navigation
 * argument types (5 to 14, 16 to 18, 25 and the else branch), enter and exit transitions (15, 21,
 * 22, 23) and the width-to-offset functions (19, 20, 24) those transitions build as new instances.
 * NavigateOptionsLambda uses kinds 1 to 4 for its popUpTo step. Each argument-taking branch casts
 * p1, so the caller must pass the builder type that kind expects or a ClassCastException follows.
 */
package com.ralvolia.news.core.ui.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

@Suppress("UNCHECKED_CAST")
class NavConfigLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // NewsShell's tab navigation pops up to the start destination saving its state.
                val popUpTo = p1 as PopUpToBuilder
                popUpTo.saveState = true
                Unit
            }

            // Kinds 1 to 4 are alike: inclusive pops the target destination as well, and unlike
            // kind 0 no state is saved.
            1 -> {
                val popUpTo = p1 as PopUpToBuilder
                popUpTo.inclusive = true
                Unit
            }

            2 -> {
                val popUpTo = p1 as PopUpToBuilder
                popUpTo.inclusive = true
                Unit
            }

            3 -> {
                val popUpTo = p1 as PopUpToBuilder
                popUpTo.inclusive = true
                Unit
            }

            4 -> {
                val popUpTo = p1 as PopUpToBuilder
                popUpTo.inclusive = true
                Unit
            }

            // Optional string argument: nullable with a null default, so a route may omit it and
            // the screen gets null.
            5 -> {
                val navArgument = p1 as NavArgumentBuilder
                navArgument.type = NavType.StringType
                navArgument.nullable = true
                navArgument.defaultValue = null
                Unit
            }

            6 -> {
                val navArgument = p1 as NavArgumentBuilder
                navArgument.type = NavType.StringType
                navArgument.nullable = true
                navArgument.defaultValue = null
                Unit
            }

            7 -> {
                val navArgument = p1 as NavArgumentBuilder
                navArgument.type = NavType.StringType
                navArgument.nullable = true
                navArgument.defaultValue = null
                Unit
            }

            8 -> {
                val navArgument = p1 as NavArgumentBuilder
                navArgument.type = NavType.StringType
                navArgument.nullable = true
                navArgument.defaultValue = null
                Unit
            }

            // Required string argument: with no default value the route has to supply it.
            9 -> {
                val navArgument = p1 as NavArgumentBuilder
                navArgument.type = NavType.StringType
                Unit
            }

            10 -> {
                val navArgument = p1 as NavArgumentBuilder
                navArgument.type = NavType.StringType
                Unit
            }

            // Boolean argument that reads as false when the route leaves it out.
            11 -> {
                val navArgument = p1 as NavArgumentBuilder
                navArgument.type = NavType.BoolType
                navArgument.defaultValue = false
                Unit
            }

            12 -> {
                val navArgument = p1 as NavArgumentBuilder
                navArgument.type = NavType.StringType
                Unit
            }

            13 -> {
                val navArgument = p1 as NavArgumentBuilder
                navArgument.type = NavType.StringType
                Unit
            }

            14 -> {
                val navArgument = p1 as NavArgumentBuilder
                navArgument.type = NavType.StringType
                Unit
            }

            // Both parts run 250 ms; kind 20 gives the starting x offset, so a 1080 px wide screen
            // starts 180 px to the right. The cast is unchecked and holds because kind 20 returns
            // an Int.
            15 -> {
                // Enter: fade in and slide in from the right
                fadeIn(tween(250)) + slideInHorizontally(tween(250), NavConfigLambda(20) as (Int) -> Int)
            }

            16 -> {
                val navArgument = p1 as NavArgumentBuilder
                navArgument.type = NavType.StringType
                navArgument.nullable = true
                navArgument.defaultValue = null
                Unit
            }

            17 -> {
                val navArgument = p1 as NavArgumentBuilder
                navArgument.type = NavType.StringType
                navArgument.nullable = true
                navArgument.defaultValue = null
                Unit
            }

            18 -> {
                val navArgument = p1 as NavArgumentBuilder
                navArgument.type = NavType.StringType
                navArgument.nullable = true
                navArgument.defaultValue = null
                Unit
            }

            // A sixth of the full width, by integer division: 1080 gives 180 and 1081 also gives
            // 180.
            19 -> {
                (p1 as Int) / 6
            }

            20 -> {
                (p1 as Int) / 6
            }

            // Exit fades out over 200 ms without sliding.
            21 -> {
                fadeOut(tween(200))
            }

            22 -> {
                // Pop enter: fade in and slide in from the left
                fadeIn(tween(250)) + slideInHorizontally(tween(250), NavConfigLambda(24) as (Int) -> Int)
            }

            23 -> {
                // Pop exit: fade out and slide out to the right
                fadeOut(tween(200)) + slideOutHorizontally(tween(200), NavConfigLambda(19) as (Int) -> Int)
            }

            // Unary minus applies before dividing, and division truncates toward zero, so 1080 and
            // 1081 both give -180: content enters from the left.
            24 -> {
                -(p1 as Int) / 6
            }

            25 -> {
                val navArgument = p1 as NavArgumentBuilder
                navArgument.type = NavType.StringType
                Unit
            }

            else -> {
                val navArgument = p1 as NavArgumentBuilder
                navArgument.type = NavType.StringType
                navArgument.nullable = true
                navArgument.defaultValue = null
                Unit
            }
        }
    }
}
