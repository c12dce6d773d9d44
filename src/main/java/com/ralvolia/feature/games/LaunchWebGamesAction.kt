/*
 * Opens the daily-games URL using the custom tabs session result held in state, and passes the
 * outcome to onSuccess or onFailure. A successful session launches a Trusted Web Activity with
 * fallbacks, and a failed session opens a plain view intent. While the state is still null nothing
 * happens, so invoke has to run again once the session resolves.
 */
package com.ralvolia.feature.games

import androidx.browser.customtabs.CustomTabsSession
import androidx.compose.runtime.MutableState
import com.ralvolia.core.customtabs.TwaHelper
import timber.log.Timber

class LaunchWebGamesAction(
    private val customTabsSession: MutableState<Result<CustomTabsSession>?>,
    private val activity: GamesLauncherActivity,
    val onSuccess: (Unit) -> Unit,
    val onFailure: (Throwable) -> Any?
) {
    fun invoke() {
        // Use the custom tabs session once it is available
        val session = customTabsSession.value
        // A Result runs only one of onSuccess and onFailure, so each call makes at most one
        // launch.
        session?.onSuccess { nonNullSession ->
            TwaHelper.launchTrustedWebActivityWithFallbacks(
                activity,
                "https://games.example/games/daily-games?source=app",
                nonNullSession
            )
                .onSuccess(onSuccess)
                .onFailure { onFailure(it) }
        }

        // If the custom tabs session failed, open the URL with a plain ACTION_VIEW intent
        session?.onFailure { sessionError ->
            Timber.w(sessionError, "launchGamesWebUrl: custom tabs session error, ${sessionError.message}")
            TwaHelper.launchActionViewIntent(activity, "https://games.example/games/daily-games?source=app")
                .onSuccess(onSuccess)
                .onFailure { onFailure(it) }
        }
    }
}
