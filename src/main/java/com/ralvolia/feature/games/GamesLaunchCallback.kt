/*
 * Handles the result of launching the web games. Both paths end by finishing the owning activity,
 * so the launcher closes whether or not the launch worked. The success path ignores its argument,
 * while the failure path needs a Throwable.
 */
package com.ralvolia.feature.games

import android.net.Uri
import com.ralvolia.core.analytics.AnalyticsManager2
import app.extensions.showToast
import resources.AdStrings
import timber.log.Timber

/**
 * Web games launch callbacks: kind 0 handles success, any other kind handles failure.
 */
class GamesLaunchCallback(
    private val activity: GamesLauncherActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                AnalyticsManager2.instance.logEvent("leaving_app") {
                    put("destination", "web_games")
                    // Only the host of the URL is logged, not its path or query.
                    put("domain", Uri.parse("https://games.example/games/daily-games?source=app").host)
                }
                activity.finish()
            }
            else -> {
                // An argument that is not a Throwable throws here, before anything is logged or
                // the activity finishes.
                val e = p1 as Throwable
                Timber.e(e, "launchGamesWebUrl: failed to launch web games url, ${e.message}")
                com.bytedance.sdk.openadsdk.ac.a_2.v("failed to launch web games url", e)

                activity.showToast(AdStrings.toast_activity_not_found)
                activity.finish()
            }
        }
    }
}
