package com.ralvolia.feature.games

import androidx.browser.customtabs.CustomTabsSession
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The LaunchedEffect block of the web games screen (WebGamesContent): once the custom tabs
 * session result is in [sessionState], opens the games page with it (see [LaunchWebGamesAction]).
 */
class LaunchWebGamesEffect(
    private val sessionState: MutableState<Result<CustomTabsSession>?>,
    private val activity: GamesLauncherActivity,
    private val onSuccess: (Any?) -> Unit,
    private val onFailure: (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LaunchWebGamesAction(sessionState, activity, onSuccess, onFailure).invoke()
    }
}
