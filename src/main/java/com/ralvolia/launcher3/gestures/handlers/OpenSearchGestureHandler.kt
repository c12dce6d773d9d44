/*
 * After the parent handler's step, starts the launcher's search activity, tagged as started from a
 * gesture.
 */
package com.ralvolia.launcher3.gestures.handlers

import android.content.Context
import app.feature.AppFeatureResolver
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFrom
import com.ralvolia.news.launcher.NewsLauncher
import timber.log.Timber

/** Opens the app's search screen, tagged as started from a gesture. */
class OpenSearchGestureHandler(context: Context) : SuspendGestureHandler(context) {
    override suspend fun handle(launcher: NewsLauncher) {
        super.handle(launcher)
        // A failure while building or starting the intent is logged, and the gesture then does
        // nothing.
        runCatching {
            val intent = AppFeatureResolver.createSearchIntent(launcher).apply { putStartFrom("gesture") }
            launcher.startActivity(intent)
        }.onFailure { Timber.e(it, "handle: couldn't open search") }
    }
}
