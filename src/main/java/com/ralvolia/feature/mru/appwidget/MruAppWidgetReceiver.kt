/*
 * Hosts MruAppWidget and logs an analytics event when the system reports that the widget was
 * enabled, which happens when its first instance is added.
 */
package com.ralvolia.feature.mru.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.ralvolia.core.analytics.AnalyticsManager

class MruAppWidgetReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = MruAppWidget()

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_ENABLED) {
            AnalyticsManager
                .logEvent("appwidget_enabled") { }
        }
        // Every broadcast, including the enabled one, still reaches Glance so the widget keeps
        // updating.
        super.onReceive(context, intent)
    }
}
