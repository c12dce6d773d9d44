/*
 * Handles a gesture by expanding the notification shade through a reflective call on the system
 * status bar service.
 */
package com.ralvolia.launcher3.gestures.handlers

import android.content.Context
import com.ralvolia.news.launcher.NewsLauncher
import timber.log.Timber

class ExpandNotificationsHandler(context: Context) : GestureHandler(context) {

    override suspend fun handle(launcher: NewsLauncher) {
        // Access hidden API to expand the notifications panel
        try {
            val statusBarManagerClass = Class.forName("android.app.StatusBarManager")
            // If the class or method is missing, or the call itself throws, the Throwable is
            // caught below and only logged, so the gesture does nothing.
            val statusBarService = launcher.getSystemService("statusbar")

            val expandMethod = statusBarManagerClass.getMethod("expandNotificationsPanel")
            expandMethod.invoke(statusBarService)
        } catch (t: Throwable) {
            Timber.d(t, "expandNotificationsPanel: ${t.message}")
        }
    }
}
