package com.ralvolia.feature.notes.ui

import androidx.compose.animation.core.RepeatMode
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.feature.games.GamesActionDispatcher
import common.EventSink
import events.EventBuilder
import handlers.BuildAction
import handlers.ConfigureAction
import io.fentevan.domain.usecase.SessionUseCase
import params.SearchParams
import qualifiers.Qualifiers
import timber.log.Timber
import weatherevents.WeatherEvent

/**
 * Each kind returns an unrelated value, so callers must cast the result to what their kind yields.
 * Kinds not listed, such as 1 to 10, do nothing and return Unit.
 */
class NavigationCallbacks(val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (this.kind) {
            0 -> {
                SessionUseCase(13)
                EventSink.send(EventBuilder.build(BuildAction(17), false))
                Unit
            }
            11 -> {
                AnalyticsManager2.instance.logEvent("reset_default_home_dialog_dismissed", GamesActionDispatcher(13))
                Unit
            }
            13 -> SearchParams(3)
            15 -> Int.MAX_VALUE
            // Kinds 17 and 18 differ in first argument (600 and 1700) and in repeat mode: 17
            // reverses, 18 restarts.
            17 -> androidx.compose.animation.core.b_2.j(
                androidx.compose.animation.core.b_2.o(600, 200, null, 4),
                RepeatMode.Reverse, 0L, 4,
            )
            18 -> androidx.compose.animation.core.b_2.j(
                androidx.compose.animation.core.b_2.o(1700, 200, null, 4),
                RepeatMode.Restart, 0L, 4,
            )
            19 -> Qualifiers.named("search:news")
            // Kinds 19 and 20 return the same qualifier.
            20 -> Qualifiers.named("search:news")
            21 -> Qualifiers.named("search:main")
            22 -> 3
            24 -> {
                androidx.lifecycle.Y_2(12)
                EventSink.send(EventBuilder.build(ConfigureAction(1), false))
                Unit
            }
            26 -> {
                Timber.d("onCreate: app open ad loaded")
                Unit
            }
            27 -> {
                EventSink.send(com.bumptech.glide.c_2.B(WeatherEvent()))
                Unit
            }
            else -> Unit
        }
    }
}
