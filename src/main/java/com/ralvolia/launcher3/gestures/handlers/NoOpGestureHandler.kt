package com.ralvolia.launcher3.gestures.handlers

import android.content.Context
import com.ralvolia.news.launcher.NewsLauncher

/** The gesture is switched off: nothing happens. */
class NoOpGestureHandler(context: Context) : GestureHandler(context) {
    override suspend fun handle(launcher: NewsLauncher) = Unit
}
