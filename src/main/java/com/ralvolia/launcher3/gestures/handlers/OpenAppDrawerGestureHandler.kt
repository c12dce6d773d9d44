/*
 * A gesture handler that runs the parent handler's step first and then asks the launcher to show
 * all apps.
 */
package com.ralvolia.launcher3.gestures.handlers

import android.content.Context
import com.ralvolia.news.launcher.NewsLauncher

/** Opens the launcher's app drawer (all apps). */
class OpenAppDrawerGestureHandler(context: Context) : SuspendGestureHandler(context) {
    override suspend fun handle(launcher: NewsLauncher) {
        super.handle(launcher)
        launcher.showAllApps()
    }
}
