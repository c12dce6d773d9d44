package com.ralvolia.launcher3.search.notification

import android.content.BroadcastReceiver
import android.content.Context

import app.settings.search.SearchSettingsPreferences

import res.SearchNotificationResources

import com.ralvolia.feature.search.notification.SearchBarNotifier

suspend fun updateSearchNotification(context: Context, pendingResult: BroadcastReceiver.PendingResult) {
    try {
        val preferences = SearchSettingsPreferences.getInstance(context);
        val prefNotificationKey = "pref_search_notification"
        if (preferences[prefNotificationKey, preferences.context.resources.getBoolean(SearchNotificationResources.search_notification_enabled)]) {
            SearchBarNotifier.show(context)
        }
    } finally {
        pendingResult.finish()
    }
}
