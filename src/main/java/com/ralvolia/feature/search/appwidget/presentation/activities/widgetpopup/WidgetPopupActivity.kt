/*
 * Opens a popup that lets the user ask the launcher to pin a given app widget. The widget's
 * ComponentName comes from an intent extra, and without it the activity finishes at once. The
 * Compose screen records the popup as shown through the ViewModel. A pin tap calls
 * requestPinAppWidget and sets a flag, so the activity finishes the next time it resumes, for
 * example after the system pin dialog. requestPinAppWidget checks pin support, sends the request
 * with a callback PendingIntent, and logs any failure to Timber and to analytics.
 */
package com.ralvolia.feature.search.appwidget.presentation.activities.widgetpopup

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.LaunchedEffect

import base.BaseActivity

import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.analytics.receiver.AppWidgetPinnedReceiver

import app.extensions.toSnakeCase

import timber.log.Timber

import util.IntentUtils

class WidgetPopupActivity : BaseActivity() {
    private val viewModel: WidgetPopupViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // From Koin, with the repository single that the wizard asked: one DataStore per file.
        WidgetPopupViewModelProvider(this).invoke() as WidgetPopupViewModel
    }
    /**
     * Assigned only after the extra is found, so later code can read it without a null check.
     */
    private lateinit var widgetComponent: ComponentName
    /**
     * Set by a pin tap and read in onResume, so the activity closes once it comes back to the
     * foreground.
     */
    private var shouldFinish: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val componentName = intent?.let {
            IntentUtils.getParcelableExtraCompat(it, "extra_widget_component", ComponentName::class.java)
        }

        if (componentName == null) {
            Timber.d("onCreate: must provider widget component extra")
            finish()
            return
        }

        widgetComponent = componentName
        enableEdgeToEdge()
        setContent {
            // The Unit key runs this once when the content enters composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                viewModel.onWidgetPopupShown()
            }
            WidgetPopupScreen(
                onPinSearchWidget = {
                    requestPinAppWidget(this@WidgetPopupActivity, widgetComponent)
                    shouldFinish = true
                },
                onNavigateBack = {
                    finish()
                },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // For WidgetPopupActivity the suffix removal leaves "WidgetPopup" before toSnakeCase is
        // applied.
        AnalyticsManager.logScreenSimple(
            javaClass.simpleName
                .removePrefix("Eet")
                .removeSuffix("Activity")
                .removeSuffix("Fragment")
                .removeSuffix("Screen")
                .toSnakeCase()
        )
        if (shouldFinish) finish()
    }
}

fun requestPinAppWidget(context: Context, componentName: ComponentName) {
    runCatching {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        if (!appWidgetManager.isRequestPinAppWidgetSupported) {
            Timber.d("requestPinAppWidget: request pin not supported")
            // runCatching is inline, so this return leaves requestPinAppWidget itself and skips
            // the final "pinned" log.
            return
        }

        appWidgetManager.requestPinAppWidget(
            componentName, null,
            AppWidgetPinnedReceiver.createPendingIntent(context, componentName)
        )
        // The success marker; a thrown exception turns into false through getOrDefault.
        true
    }
        .onFailure {
            Timber.e(it, "requestPinAppWidget: error. ${it.message}")
            AnalyticsManager.logException(it, mapOf("message" to "appwidget pin failure"))
        }
        .getOrDefault(false)
        .let { success -> Timber.d("requestPinAppWidget: appwidget pinned = [$success]") }
}
