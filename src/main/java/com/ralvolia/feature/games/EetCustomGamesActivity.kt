/*
 * Game details screen that logs a push-click analytics event when launched with is_deep_link_flag,
 * using the URI host as category and a path segment as item id. It then requires a non-blank
 * Gamezop property id. Without one it throws in debug builds, and otherwise records the error,
 * shows a toast and finishes. With the id, it tracks a screen open and sets Compose content
 * showing GamezopScreen.
 */
package com.ralvolia.feature.games

import android.os.Bundle
import androidx.activity.compose.setContent
import base.BaseGamesActivity
import callbacks.Callbacks
import com.airbnb.deeplinkdispatch.DeepLink
import extensions.getAnalytics
import helpers.isDebugBuild
import helpers.showToast
import logging.AppLogger
import webpush.WebPush

@DeepLink("app://%s.%s/gameDetails/{gameId}")
class EetCustomGamesActivity : BaseGamesActivity() {
	private val callbacks = Callbacks()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Check if the activity was launched via a deep link
		if (intent?.getBooleanExtra("is_deep_link_flag", false) == true) {
			val uri = getIntent().data
			val screen = uri?.host
			// Get the gameId (assuming it's the second path element).
			val gameId = uri?.pathSegments?.getOrNull(1)
			// track feature push click
			getAnalytics(this).logEvent(
				"feature_push_clicked",
				mapOf(
					"uri" to getIntent().data.toString(),
					"item_category" to (screen ?: ""),
					"item_id" to (gameId ?: "")
				)
			)
		}
		val gamezopPropertyId = getString(R.string.gamezop_property_id)
		if (gamezopPropertyId.isBlank()) {
			AppLogger.logError("onCreate: missing gamezop property id, unable to show games")
			// Fail fast in debug builds
			if (isDebugBuild(this)) {
				throw IllegalStateException("missing gamezop property id")
			}
			getAnalytics(this).recordException(IllegalStateException("missing gamezop property id"))
			showToast(this, R.string.toast_an_error_occurred)
			finish()
			// This return keeps screen tracking and setContent from running after finish().
			return
		}

		val instance = WebPush.getInstance(this@EetCustomGamesActivity)
		instance.trackScreenOpen(getString(R.string.app_open_game_details), "Game Details", emptyMap())

		setContent {
			ComposeContent({ },
				{ { } }) {
				GamezopScreen(gamezopPropertyId, {})
			}
		}
	}
}
