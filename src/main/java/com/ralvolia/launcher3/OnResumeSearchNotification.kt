package com.ralvolia.launcher3

import com.ralvolia.feature.search.notification.SearchBarNotifier
import app.settings.search.SearchSettingsPreferences
import res.SearchNotificationResources

/**
 * Shows the search bar notification on resume, only when the preference allows it.
 */
internal suspend fun AbstractEetLauncher.onResumeSearchNotification() {
    SearchSettingsPreferences.getInstance(this)
        .takeIf { settings ->
            settings.get(
                "pref_search_notification",
                settings.context.resources.getBoolean(SearchNotificationResources.search_notification_enabled)
            )
        }
        ?.run {
            SearchBarNotifier.show(this@onResumeSearchNotification)
        }
}
