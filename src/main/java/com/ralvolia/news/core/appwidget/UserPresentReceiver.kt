package com.ralvolia.news.core.appwidget

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import timber.log.Timber

/**
 * Refreshes the lists of all news clock widgets when the user unlocks the device.
 *
 * Registered dynamically in [NewsClockAppwidgetFactory.onCreate] and unregistered in
 * [NewsClockAppwidgetFactory.onDestroy].
 */
class UserPresentReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent?,
    ) {
        Timber.d("onReceive: action=${intent?.action}")
        // A null intent or any other action is ignored.
        if (intent?.action != Intent.ACTION_USER_PRESENT) return

        val viewId = R.id.appwidget_list
        // Only widgets of NewsClockAppwidgetProvider; takeIf turns an empty array into null.
        val appWidgetIds =
            AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, NewsClockAppwidgetProvider::class.java))
                .takeIf { it.isNotEmpty() }
        if (appWidgetIds == null) {
            // ids 为 null 意味着没有可刷新的widget实例（所有桌面widget都被移除了），属于预期场景。
            return
        }
        // One call reloads the list of every such widget at once.
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetIds, viewId)
    }
}
