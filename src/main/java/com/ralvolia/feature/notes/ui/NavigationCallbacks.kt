/*
 * Maps an integer kind to one action or value. Kinds 11, 24, 26 and 27 run a side effect (an
 * analytics event, Koin module loading or a log line) and return Unit. Kinds 15 and 17 to 22
 * return a constant, an animation spec or a Koin qualifier. Any other kind returns Unit, and
 * callers must cast the Any result themselves.
 */
package com.ralvolia.feature.notes.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.feature.games.GamesActionDispatcher
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import app.di2.AppDefinitionsLambda
import org.koin.core.qualifier.named
import timber.log.Timber

class NavigationCallbacks(val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (this.kind) {
            11 -> {
                @Suppress("UNCHECKED_CAST")
                AnalyticsManager2.logEvent(
                    "reset_default_home_dialog_dismissed",
                    GamesActionDispatcher(13) as MutableMap<String, Any?>.() -> Unit,
                )
                Unit
            }
            15 -> Int.MAX_VALUE
            // tween(600, 200) lasts 600 ms after a 200 ms delay and Reverse plays it back and
            // forth, while kind 18 runs 1700 ms and restarts from the beginning each cycle.
            17 -> infiniteRepeatable(
                tween<Float>(600, 200),
                RepeatMode.Reverse,
            )
            18 -> infiniteRepeatable(
                tween<Float>(1700, 200),
                RepeatMode.Restart,
            )
            // Kinds 19 and 20 return the same qualifier.
            19 -> named("search:news")
            20 -> named("search:news")
            21 -> named("search:main")
            22 -> 3
            // In both Koin branches module(false) leaves createdAtStart off, so the definitions
            // are created on first request rather than at load.
            24 -> {
                // The wallpapers module: WallpapersApi, WallpaperDownloader and WallpapersViewModel.
                loadKoinModules(module(false) { AppDefinitionsLambda(1).invoke(this) })
                Unit
            }
            26 -> {
                Timber.d("onCreate: app open ad loaded")
                Unit
            }
            27 -> {
                // The weather modules: the weather database, then the use case and the view models.
                loadKoinModules(module(false) {
                    AppDefinitionsLambda(2).invoke(this)
                    AppDefinitionsLambda(3).invoke(this)
                })
                Unit
            }
            else -> Unit
        }
    }
}
