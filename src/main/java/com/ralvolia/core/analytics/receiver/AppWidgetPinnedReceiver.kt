package com.ralvolia.core.analytics.receiver

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.analytics

class AppWidgetPinnedReceiver : BroadcastReceiver() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    override fun onReceive(context: Context?, intent: Intent) {
        // Any failure while reading the extras is swallowed so a malformed broadcast cannot crash
        // the receiver.
        runCatching {
            intent.getStringExtra("component_name")?.let { name->
                val id = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, DEFAULT_VALUE)
                // also, not let: an unparseable component name is still logged, as "none".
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
