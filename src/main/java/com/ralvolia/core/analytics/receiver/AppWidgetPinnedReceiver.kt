/*
 * Logs an appwidget_added event once a widget has been pinned. The companion builds the
 * PendingIntent that carries the widget's flattened component name, and onReceive reads that name
 * back together with the widget id and reports both.
 */
package com.ralvolia.core.analytics.receiver

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import tracking.analytics

class AppWidgetPinnedReceiver : BroadcastReceiver() {
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * The broadcast sent to this receiver once the widget [cn] is pinned. Request code 0 with
         * FLAG_UPDATE_CURRENT: every call shares one PendingIntent carrying the latest component.
         */
        @JvmStatic
        fun createPendingIntent(context: Context, cn: ComponentName): PendingIntent =
            PendingIntent.getBroadcast(
                context,
                0,
                Intent(context, AppWidgetPinnedReceiver::class.java).putExtra("component_name", cn.flattenToString()),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
    }
    override fun onReceive(context: Context?, intent: Intent) {
        runCatching {
            // Without the component_name extra nothing is logged, and runCatching swallows any
            // exception from parsing or logging.
            intent.getStringExtra("component_name")?.let { name->
                val id = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, DEFAULT_VALUE)
                // A name that does not unflatten gives a null class name, which is logged as
                // "none". A missing widget id extra falls back to DEFAULT_VALUE, so it is logged
                // as "0".
                ComponentName.unflattenFromString(name)?.className.also { simpleName->
                    context?.analytics?.logEvent(
                        eventName = "appwidget_added",
                        params = mapOf(
                            "id" to id.toString(),
                            "class_name" to (simpleName ?: "none")
                        ),
                    )
                }
            }
        }
    }
}
