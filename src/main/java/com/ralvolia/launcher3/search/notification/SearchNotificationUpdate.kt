/*
 * Shows the search bar notification when the "pref_search_notification" setting is on, then
 * completes the broadcast's pending result.
 */
package com.ralvolia.launcher3.search.notification

import android.content.BroadcastReceiver
import android.content.Context

import app.settings.search.SearchSettingsPreferences

import searchnotification.SearchNotificationBooleans

import com.ralvolia.feature.search.notification.SearchBarNotificationDelegate

suspend fun updateSearchNotification(context: Context, pendingResult: BroadcastReceiver.PendingResult) {
    try {
        val preferences = SearchSettingsPreferences.settingsFactory.getInstance(context) as SearchSettingsPreferences
        val prefNotificationKey = "pref_search_notification"
        if (preferences[prefNotificationKey, context.resources.getBoolean(SearchNotificationBooleans.search_notification_enabled)]) {
            SearchBarNotificationDelegate.show(context)
        }
    } finally {
        // This runs in finally, so the pending result is finished even if reading preferences or
        // showing the notification throws.
        pendingResult.finish()
    }
}
