/*
 * Picks how to open games when the activity is created. It first tries the installed package's
 * launch intent. Failing that, it shows WebGamesContent for deep links and shortcut starts, and
 * otherwise starts a referrer intent for inline install, falling back to the web content if that
 * throws. Direct hand-offs log leaving_app and finish here, while the web path leaves finishing to
 * GamesLaunchCallback.
 */
package com.ralvolia.feature.games

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.adapters.BaseActivity2
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import com.ralvolia.core.ui.recyclerview.loop.helpers.getStartFrom
import androidx.compose.runtime.currentComposer
import app.extensions.startActivitySafely
import org.slf4j.helpers.g_2
import app.feature.ReferrerIntentFactory
import timber.log.Timber

/**
 * Activity that handles launching the games package, web fallback, or inline install.
 */
class GamesLauncherActivity : BaseActivity2() {
    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launch intent is looked up only when this check returns true.
        val isGamesPackageInstalled = g_2.Z(
            packageManager,
            "com.ralvolia.kmp.minigames"
        )

        if (isGamesPackageInstalled) {
            var gamePackageIntent =
                packageManager.getLaunchIntentForPackage("com.ralvolia.kmp.minigames")

            // A null launch intent skips straight to the deep-link and inline-install handling
            // below.
            if (gamePackageIntent != null) {
                // Copies every extra of the incoming intent onto the game's intent.
                gamePackageIntent.putExtras(intent)

                gamePackageIntent.addNewTaskClearTopFlags()

                // A failure is only logged, and control falls through to the fallback paths below.
                startActivitySafely(gamePackageIntent).onFailure { e ->
                    Timber.e(e, "onCreate: failed to launch intent for package, ${e.message}")
                }.onSuccess {
                    Timber.d("onCreate: successfully started games package with intent: ${intent.extras}")
                    AnalyticsManager2.instance.logEvent("leaving_app") {
                        put(
                            "destination",
                            "games_package"
                        )
                        put(
                            "package_name",
                            "com.ralvolia.kmp.minigames"
                        )
                    }
                    finish()
                    // onSuccess is inline, so this returns from onCreate and keeps the fallback
                    // paths from running after finish.
                    return
                }
            }
        }

        // Deep links and shortcut launches open the web games directly
        val isDeepLink = intent?.getBooleanExtra("is_deeplink", false) ?: false
        // Any start source ending in "shortcut" counts, and a null intent or null source counts as
        // false.
        val isLauncher = (intent?.getStartFrom()?.endsWith("shortcut") ?: false)
        if (isDeepLink || isLauncher) {
            val onSuccess = GamesLaunchCallback(this, 0)
            val onFailure = GamesLaunchCallback(this, 1)
            // Both callbacks are made once per onCreate and captured by the content lambda.
            setContent {
                WebGamesContent(this@GamesLauncherActivity, onSuccess, onFailure)
                    .invoke(currentComposer, 0)
            }
        } else {
            // Neither a deep link nor a shortcut start, so inline install is tried.
            launchGamesLaunchers(intent)
        }
    }

    private fun launchGamesLaunchers(intent: Intent?) {
        runCatching {
            // Pass game_uri as a direct Map entry if present
            val gameUri = intent?.getStringExtra("game_uri").orEmpty()

            // game_uri is passed on only when it is non-empty; a missing extra gives empty params.
            ReferrerIntentFactory.createReferrerIntent(
                activity = this,
                params = if (gameUri.isNotEmpty()) mapOf("game_uri" to gameUri) else emptyMap()
            ).apply {
                addNewTaskClearTopFlags()
                // An exception from building or starting the intent goes to onFailure.
                startActivity(this)
            }
        }.onFailure { e ->
            Timber.e(e, "launchGamesPackage: failed to launch inline install, ${e.message}")
            AnalyticsManager.logExceptionSimple(
                RuntimeException(
                    "failed to launch inline install",
                    e
                )
            )
            // Falls back to the same web content as the deep-link path.
            val onSuccess = GamesLaunchCallback(this, 0)
            val onFailure = GamesLaunchCallback(this, 1)
            setContent {
                WebGamesContent(this@GamesLauncherActivity, onSuccess, onFailure)
                    .invoke(currentComposer, 0)
            }
        }.onSuccess {
            AnalyticsManager2.instance.logEvent("leaving_app") {
                put("destination", "inline_install")
                put("package_name", "com.ralvolia.kmp.minigames")
            }
            // Runs only after startActivity returned without throwing.
            finish()
        }
    }
}
