package com.ralvolia.launcher3.search.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Registered at run time for the weather-update action: refreshes the search bar notification,
 * which shows the current temperature.
 */
class SearchNotificationReceiver : BroadcastReceiver() {
    /** Set by the application once the receiver is registered, so it is registered only once. */
    var registered: Boolean = false

    override fun onReceive(context: Context, intent: Intent?) {
        Timber.d("onReceive: intent = $intent")
        val pendingResult = goAsync()
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            updateSearchNotification(context.applicationContext, pendingResult)
        }
    }
}
