/*
 * Base gesture handler whose handle only records the gesture through Analytics, and which
 * subclasses may extend because it is open.
 */
package com.ralvolia.launcher3.gestures.handlers

import analytics.Analytics
import android.content.Context
import com.ralvolia.news.launcher.NewsLauncher

open class SuspendGestureHandler(context: Context) : GestureHandler(context) {

    override suspend fun handle(launcher: NewsLauncher) {
        Analytics.logGestureHandled(launcher)
    }
}
