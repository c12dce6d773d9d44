/*
 * Receives a widget click and logs an appwidget_clicked event that describes the wrapped target.
 * It then finishes and forwards the Intent wrapped in EXTRA_INTENT, but only when that intent
 * belongs to this app.
 */
package com.ralvolia.core.ui.appwidget

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.extensions.toSnakeCase
import com.bytedance.sdk.openadsdk.ac.a_2
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import androidx.core.content.IntentCompat as IntentUtils
import timber.log.Timber

public class AppWidgetTrampolineActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate: ")
        val intent = this.intent?.let { IntentUtils.getParcelableExtra(it, Intent.EXTRA_INTENT, Intent::class.java) }
        // For example, component a.b.EETSearchActivity trims to Search before toSnakeCase. With no
        // component, action android.intent.action.VIEW gives "view", and ACTION_MAIN uses its
        // first category, so the launcher category gives "launcher". With neither a component nor
        // an action, the type is an empty string.
        if (intent != null) {
            // Event type: the target activity's short name, else the last part of its action (or launcher category)
            val type = intent.component?.className
                ?.substringAfterLast('.')
                ?.removePrefix(prefix = "EET")
                ?.removeSuffix(suffix = "Activity")
                ?.toSnakeCase()
                ?: when (intent.action) {
                Intent.ACTION_MAIN -> {
                    intent.categories?.firstOrNull()
                }
                else -> {
                    intent.action
                }
            }?.substringAfterLast('.')
                ?.lowercase() ?: ""
            val appWidgetId = this.intent?.getIntExtra("appWidgetId", 0)
            // Both suffix spellings are stripped, so SearchAppWidgetProvider and
            // SearchAppwidgetProvider both reduce to Search before toSnakeCase.
            val appWidgetProvider = this.intent?.getStringExtra("appWidgetProvider")
                ?.removeSuffix(suffix = "AppwidgetProvider")
                ?.removeSuffix(suffix = "AppWidgetProvider")
                ?.toSnakeCase()
            AnalyticsManager2.registry.logEvent("appwidget_clicked") {
                put(key = "type", value = type)
                put(key = "app_widget_provider", value = appWidgetProvider)
            }
            // finish runs first. The intent is started only if the caller is this package or the
            // intent names this package or a component in it, and any thrown error is logged
            // instead of crashing the activity.
            val result = kotlin.runCatching {
                finish()
                val intentToStart = when {
                    callingPackage == packageName || intent.`package` == packageName || intent.component?.packageName == packageName -> intent
                    else -> null
                }
                if (intentToStart != null) {
                    intentToStart.addNewTaskClearTopFlags()
                    startActivity(intentToStart)
                }
            }
            result.onFailure {
                Timber.e(it, "onCreate: failed to start activity, ${it.message}")
                a_2.v("failed to start activity", it)
            }
        }
        // This also finishes the activity when no wrapped intent was supplied, without calling
        // finish a second time on the forwarding path.
        if (!isFinishing) {
            finish()
        }
    }
}
